/*
 * Runs a SELECT inside the driver from its SQL text to its result rows. select() reads the text
 * with the eub tokenizer into a query, using or, and, factor, comparison, list, value and column
 * to read the WHERE. run() then takes one of two paths. A table's lookup constraints can turn the
 * query into one child query per parent key, through expand. Otherwise resolve swaps each IN
 * (SELECT ...) for its values, ApiQueryTranslator prepares the query, fetch pages the rows in and
 * matches applies the plan's local WHERE. finish() then sorts, counts, pages and cuts the rows to
 * the selected columns. Sub-queries and child queries go back through a() and run(), so the work
 * is recursive.
 */
package BelraRa;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Runs SQL on the driver itself: reads the statement, applies the table's lookup constraints,
 * prepares it with ApiQueryTranslator, reads the rows from the store API, evaluates what stayed
 * local and returns the rows. It reads the forms the project's own SQL writes: SELECT of columns,
 * * or COUNT from one table, a WHERE of comparisons, IN lists and sub-queries joined by AND and
 * OR, (column, ...) IN (SELECT ...), ORDER BY and LIMIT [OFFSET].
 */
public class gff {
    /**
     * Kept so that list() can cut a sub-query's text out of it by the start offsets of its tokens.
     */
    private final String sql;
    private final eub parser;
    /**
     * Set by select() once FROM is read; column() stamps it on each column it reads after that
     * point.
     */
    private ztb table;

    /**
     * The whole text is split into tokens here, so an unclosed quote throws before any reading
     * starts.
     */
    private gff(String sql) throws DriverException {
        this.sql = sql;
        this.parser = new eub(sql);
    }

    /**
     * Sub-queries and parent key queries come back through here, each read and run on its own.
     */
    public static DataRow[] a(String sql, use connection) throws DriverException {
        List<DataRow> rows = run(read(sql), connection);
        return rows.toArray(new DataRow[0]);
    }

    /**
     * Reads a SELECT into the statement that the planner prepares.
     */
    public static aob read(String sql) throws DriverException {
        // A new reader is needed for each text, because select() uses up the tokenizer's position.
        gff reader = new gff(sql);
        return new aob(sql, new fob(new vpb(reader.select())));
    }

    /**
     * Returns at the first constraint that acts. When f is unset, or each parent constraint is
     * skipped, it falls through to the plain path.
     */
    private static List<DataRow> run(aob statement, use connection) throws DriverException {
        ptb query = statement.e().a().h();
        String tableName = query.s().c();
        // The base agf constructor reads neither argument, so nulls are passed.
        LookupConstraints constraints = new LookupConstraints(null, null);
        // Records the WHERE's column criteria into constraints.d, which is checked against each
        // parent constraint below.
        constraints.linkReference(query.getWhereClause(), query.s());
        if (constraints.f) {
            for (g constraint : constraints.buildConstraints(tableName)) {
                if (!TextUtil.isEmpty(constraint.getColumn())) {
                    // A parent constraint: the parent's keys, when the criteria do not give the column.
                    if (constraints.d.b(constraint.getColumn())) {
                        continue;
                    }
                    // For example, column productid, table Products, key id and no WHERE give
                    // "SELECT id FROM [Products]".
                    String parents = "SELECT " + constraint.getKey() + " FROM [" + constraint.getTable() + "]"
                            + (TextUtil.isEmpty(constraint.getWhere()) ? "" : " " + constraint.getWhere());
                    // The plan is null, so finish does the sorting, COUNT and LIMIT itself over
                    // the combined child rows.
                    return finish(query, expand(query, Collections.singletonList(constraint.getColumn()),
                            Collections.singletonList(constraint.getKey()), a(parents, connection), connection), null);
                }
                // A WHERE text: (columns) IN (SELECT keys ...), one query of the child per row of keys.
                lrb tuple = (lrb) read("SELECT * FROM [" + tableName + "] " + constraint.getWhere()).e().a().h().ad_();
                // The sub-query's select list is read only for its key names: key column i is
                // paired with tuple column i.
                ptb keys = read(((ytb) tuple.f()).c()).e().a().h();
                List<String> columns = new ArrayList<String>();
                List<String> keyColumns = new ArrayList<String>();
                for (int i = 0; i < tuple.columns().size(); i++) {
                    columns.add(tuple.columns().get(i).getItemName());
                    keyColumns.add(keys.a().get(i).getItemName());
                }
                return finish(query, expand(query, columns, keyColumns, a(((ytb) tuple.f()).c(), connection), connection), null);
            }
        }

        // Same items, table, order, limit and offset, with each sub-query in the WHERE swapped for
        // its values; the extra conditions in b() are carried over.
        ptb resolved = new ptb(query.a(), query.s(), resolve(query.ad_(), connection), query.getOrderBy(), query.getLimit(), query.i());
        resolved.b().addAll(query.b());
        ApiQueryTranslator translator = new ApiQueryTranslator();
        translator.setSettings(connection);
        translator.setMetadata(connection.getTableMetadata(tableName));
        pob plan;
        // Driver errors pass through unchanged; any other failure becomes SQL error 0x60004, and
        // String.valueOf turns a missing message into "null".
        try {
            plan = translator.prepare(new aob(statement.sql, new fob(new vpb(resolved))));
        } catch (DriverException e) {
            throw e;
        } catch (Exception e) {
            throw ErrorFactory.create(0x60004, ErrorSource.SQL, String.valueOf(e.getMessage()));
        }
        List<DataRow> rows = new ArrayList<DataRow>();
        // Only rows that meet every condition of the plan's local WHERE are kept; an empty list
        // keeps all rows.
        for (DataRow row : fetch(translator, plan, resolved, connection)) {
            if (matches(plan.getLocalWhere(), row)) {
                rows.add(row);
            }
        }
        // The plan is passed so finish skips the sorting and counting it already did.
        return finish(resolved, rows, plan);
    }

    /**
     * The rows of the child for each row of keys: the child's own criteria and each column equal
     * to its key's value.
     */
    private static List<DataRow> expand(ptb query, List<String> columns, List<String> keyColumns, DataRow[] keys, use connection) throws DriverException {
        // For each key row, one child query is run. For example, parent rows with id 1 and 2 give
        // two runs, one with productid = 1 and one with productid = 2, and their rows are joined
        // in order.
        List<DataRow> rows = new ArrayList<DataRow>();
        for (DataRow key : keys) {
            // It selects * with no order or limit, so each matching row comes back and the outer
            // finish orders and cuts the union.
            ptb child = new ptb(Collections.<SelectItem>singletonList(new WildcardMatcher()), query.s(), query.ad_(),
                    Collections.<OrderByItem>emptyList(), null, null);
            child.b().addAll(query.b());
            for (int i = 0; i < columns.size(); i++) {
                // The value is read from the key row under the paired key column's name.
                child.b().add(new trb(column(columns.get(i), query.s()), Operator.EQUAL, new Expression(null, null, key.getValue(keyColumns.get(i)))));
            }
            rows.addAll(run(new aob(null, new fob(new vpb(child))), connection));
        }
        return rows;
    }

    /**
     * The condition with each IN (SELECT ...) replaced by the list of the sub-query's values.
     */
    private static Expression resolve(Expression where, use connection) throws DriverException {
        // AND and OR nodes are rebuilt with the same operator and both sides resolved.
        if (where instanceof jrb) {
            jrb clause = (jrb) where;
            return new jrb(resolve(clause.c(), connection), clause.e(), resolve(clause.d(), connection));
        }
        if (where instanceof trb && ((trb) where).f() instanceof ytb) {
            trb criterion = (trb) where;
            ytb subquery = (ytb) criterion.f();
            // The key is the sub-query's first select item. For example, "SELECT productid FROM
            // ProductOptions" returning three rows gives a three-value list.
            String key = read(subquery.c()).e().a().h().a().get(0).getItemName();
            List<Expression> values = new ArrayList<Expression>();
            for (DataRow row : a(subquery.c(), connection)) {
                values.add(new Expression(null, null, row.getValue(key)));
            }
            // The column and operator (IN or NOT IN) are kept; a sub-query with no rows gives an
            // empty list.
            return new trb(criterion.e(), criterion.k(), new Expression(values.toArray(new Expression[0])));
        }
        return where;
    }

    /**
     * Reads each request of the plan with the paged reader, the builder holding that request's
     * parameters.
     */
    private static List<DataRow> fetch(ApiQueryTranslator translator, pob plan, ptb query, use connection) throws DriverException {
        // The translator's urlBuilder is shared by every request, so its parameters are cleared
        // and refilled before each read.
        List<DataRow> rows = new ArrayList<DataRow>();
        for (Hashtable<String, RequestParameter> request : plan.getRequests()) {
            translator.urlBuilder.getParameters().clear();
            translator.urlBuilder.getParameters().putAll(request);
            ComponentContext context = new ComponentContext();
            context.register("settings", connection);
            context.register("table", query.s().c());
            context.register("fields", translator.S);
            context.register("urlbuilder", translator.urlBuilder);
            // A new page provider and state store for each request keep one request's page state
            // from carrying into the next.
            context.register("pageprovider", new PageProvider());
            context.register("statestore", new StateStore());
            // The plan's row limit goes to the pager through the read metadata.
            context.register("metadata", new ReadMetadata(plan.getRowLimit()));
            BigCommerceFeedPager pager = new BigCommerceFeedPager();
            pager.initialize(context);
            pager.read();
            rows.addAll(context.getRows());
        }
        return rows;
    }

    // --- Local evaluation ---------------------------------------------------

    private static boolean matches(List<Expression> criteria, DataRow row) throws DriverException {
        // Every criterion must hold; an empty list matches.
        for (Expression criterion : criteria) {
            if (!matches(criterion, row)) {
                return false;
            }
        }
        return true;
    }

    private static boolean matches(Expression condition, DataRow row) throws DriverException {
        // AND needs both sides; OR reads the right side only when the left one fails.
        if (condition instanceof jrb) {
            jrb clause = (jrb) condition;
            return clause.e() == rsb.And ? matches(clause.c(), row) && matches(clause.d(), row) : matches(clause.c(), row) || matches(clause.d(), row);
        }
        // Sub-queries are resolved into lists before this point; anything other than a simple
        // comparison cannot be evaluated here.
        if (!(condition instanceof trb) || ((trb) condition).f() instanceof ytb) {
            throw ErrorFactory.create(0x60004, ErrorSource.SQL, "The condition cannot be evaluated locally");
        }
        trb criterion = (trb) condition;
        String value = row.getValue(criterion.i());
        Expression right = criterion.f();
        // A missing value fails every operator, NOT_EQUAL and NOT_IN included.
        if (value == null) {
            return false;
        }
        switch (criterion.k()) {
        case IN:
        case NOT_IN:
            boolean found = false;
            // A right side holding one value is treated as a one-item list.
            for (Expression item : right.getValue() != null ? Collections.singletonList(right) : right.getParts()) {
                found = found || compare(value, item.getValue()) == 0;
            }
            // For example, value "5" with list ('3', '5') is found, so IN is true and NOT_IN
            // false.
            return found == (criterion.k() == Operator.IN);
        case LIKE:
            // The pattern is quoted as literal text, with % turned into .* and _ into a single
            // any-character. For example 'ab%' matches "ABC" without regard to case, and the whole
            // value must match.
            String regex = ("\\Q" + right.getValue() + "\\E").replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
            return Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
        case EQUAL:
            return compare(value, right.getValue()) == 0;
        case NOT_EQUAL:
            return compare(value, right.getValue()) != 0;
        case BIGGER:
            return compare(value, right.getValue()) > 0;
        case BIGGER_EQUAL:
            return compare(value, right.getValue()) >= 0;
        case SMALLER:
            return compare(value, right.getValue()) < 0;
        case SMALLER_EQUAL:
            return compare(value, right.getValue()) <= 0;
        default:
            return false;
        }
    }

    /**
     * Numbers compare by value, other text without regard to case.
     */
    private static int compare(String value, String other) {
        // A missing other value sorts below any present one.
        if (other == null) {
            return value == null ? 0 : 1;
        }
        try {
            // Numbers compare by value, so "10" > "9" and "1.0" equals "1". If either side is not
            // a number, the case-insensitive text order is used.
            return new BigDecimal(value.trim()).compareTo(new BigDecimal(other.trim()));
        } catch (NumberFormatException e) {
            return value.compareToIgnoreCase(other);
        }
    }

    /**
     * The rows sorted, limited, counted and cut to the selected columns, each where the plan did
     * not do it already.
     */
    private static List<DataRow> finish(ptb query, List<DataRow> rows, pob plan) {
        List<OrderByItem> order = query.getOrderBy();
        // Sorting happens only when ORDER BY is given and the plan did not push it, and it works
        // on a copy of the list.
        if (!order.isEmpty() && (plan == null || !plan.isSortPushed())) {
            rows = new ArrayList<DataRow>(rows);
            rows.sort((first, second) -> {
                for (OrderByItem item : order) {
                    String x = first.getValue(item.getColumnName());
                    String y = second.getValue(item.getColumnName());
                    // Missing values sort first ascending; Desc negates the whole result, so they
                    // come last.
                    int result = x == null ? (y == null ? 0 : -1) : y == null ? 1 : compare(x, y);
                    if (result != 0) {
                        return item.getDirection() == SortDirection.Desc ? -result : result;
                    }
                }
                return 0;
            });
        }
        // The first select item decides the result shape: a COUNT, all columns, or the named
        // columns.
        SelectItem first = query.a().get(0);
        if (first instanceof FunctionSelectItem) {
            String count;
            // A pushed count is read from the first row under the alias; with no rows it is "0".
            if (plan != null && plan.isCountPushed()) {
                count = rows.isEmpty() ? "0" : rows.get(0).getValue(first.getAlias());
            } else {
                SelectItem argument = ((FunctionSelectItem) first).o().get(0);
                int counted = 0;
                for (DataRow row : rows) {
                    // COUNT(*) counts each row; COUNT(col) counts only rows where col has a value.
                    counted += argument instanceof WildcardMatcher || row.getValue(argument.getItemName()) != null ? 1 : 0;
                }
                count = TextUtil.intText(counted);
            }
            DataRow result = new DataRow();
            result.setValue(first.getAlias(), count);
            rows = Collections.singletonList(result);
        }
        // The offset is capped at the row count, and text that is not a number gives 0. For
        // example, 10 rows with LIMIT 5 OFFSET 8 give subList(8, 10), which is 2 rows.
        int offset = query.i() == null ? 0 : Math.min(rows.size(), TextUtil.toInt(query.i().getValue(), 0));
        // LIMIT text that is not a number gives 0, so no rows.
        int limit = query.getLimit() == null ? rows.size() : TextUtil.toInt(query.getLimit().getValue(), 0);
        rows = rows.subList(offset, Math.min(rows.size(), offset + limit));
        // Rows for * and COUNT are returned as they are.
        if (first instanceof WildcardMatcher || first instanceof FunctionSelectItem) {
            return rows;
        }
        // Each row is cut down to the selected item names; aliases are not applied.
        List<DataRow> selected = new ArrayList<DataRow>();
        for (DataRow row : rows) {
            DataRow columns = new DataRow();
            for (SelectItem item : query.a()) {
                columns.setValue(item.getItemName(), row.getValue(item.getItemName()));
            }
            selected.add(columns);
        }
        return selected;
    }

    // --- Reading ------------------------------------------------------------

    private ptb select() throws DriverException {
        parser.b("SELECT");
        List<SelectItem> items = new ArrayList<SelectItem>();
        do {
            if (!items.isEmpty()) {
                // Consumes the comma that ended the item before.
                parser.c();
            }
            if (parser.b().b("*")) {
                parser.c();
                items.add(new WildcardMatcher());
            } else if (parser.b().b("COUNT")) {
                parser.c();
                FunctionSelectItem count = new FunctionSelectItem("COUNT");
                count.setAlias("COUNT");
                parser.c("(");
                // For COUNT(*) the star is added as a wildcard and consumed on the next line;
                // otherwise column() consumes the name.
                count.o().add(parser.b().b("*") ? new WildcardMatcher() : column());
                if (parser.b().b("*")) {
                    parser.c();
                }
                parser.c(")");
                items.add(count);
            } else {
                items.add(column());
            }
        } while (parser.b().b(","));
        parser.b("FROM");
        // The table name is read by opc.c from the tokenizer's current position.
        table = opc.c(parser, null);
        Expression where = null;
        if (parser.b().b("WHERE")) {
            parser.c();
            where = or(and(factor()));
        }
        List<OrderByItem> order = new ArrayList<OrderByItem>();
        if (parser.b().b("ORDER")) {
            parser.c();
            parser.b("BY");
            do {
                if (!order.isEmpty()) {
                    parser.c();
                }
                // Whatever token follows is taken as the column name.
                String name = parser.c().b;
                boolean descending = parser.b().b("DESC");
                if (descending || parser.b().b("ASC")) {
                    parser.c();
                }
                order.add(new OrderByItem(name, descending ? SortDirection.Desc : SortDirection.Asc));
            } while (parser.b().b(","));
        }
        Expression limit = null;
        Expression offset = null;
        if (parser.b().b("LIMIT")) {
            parser.c();
            limit = value();
            if (parser.b().b("OFFSET")) {
                parser.c();
                offset = value();
            }
        }
        // A trailing semicolon is optional; any other token left after it is a syntax error.
        if (parser.b().b(";")) {
            parser.c();
        }
        if (!parser.a()) {
            throw parser.a(TextUtil.format("Syntax error near [{0}]", parser.e()));
        }
        return new ptb(items, table, where, order, limit, offset);
    }

    private Expression or(Expression first) throws DriverException {
        Expression condition = first;
        while (parser.b().b("OR")) {
            parser.c();
            // The chain is built left to right, each OR wrapping the condition built so far.
            condition = new jrb(condition, rsb.Or, and(factor()));
        }
        return condition;
    }

    private Expression and(Expression first) throws DriverException {
        Expression condition = first;
        while (parser.b().b("AND")) {
            parser.c();
            condition = new jrb(condition, rsb.And, factor());
        }
        return condition;
    }

    /**
     * A parenthesis opens either a column tuple compared with IN (SELECT ...) or a grouped
     * condition. The token after the first column tells which.
     */
    private Expression factor() throws DriverException {
        if (!parser.b().b("(")) {
            return comparison(column());
        }
        parser.c();
        ColumnSelectItem first = column();
        Expression condition;
        // "(a)" followed by ")" is read as a one-column tuple, so it must be followed by IN and a
        // sub-query.
        if (parser.b().b(",") || parser.b().b(")")) {
            List<SelectItem> columns = new ArrayList<SelectItem>();
            columns.add(first);
            while (parser.b().b(",")) {
                parser.c();
                columns.add(column());
            }
            parser.c(")");
            parser.b("IN");
            condition = new lrb(columns, Operator.IN, list());
            if (!(((lrb) condition).f() instanceof ytb)) {
                throw parser.a("A column tuple is compared only with a sub-query.");
            }
            return condition;
        }
        // A grouped condition starting with a comparison on the column already read, with its own
        // AND and OR.
        condition = or(and(comparison(first)));
        parser.c(")");
        return condition;
    }

    private Expression comparison(ColumnSelectItem column) throws DriverException {
        // NOT is taken only before IN; NOT LIKE or NOT = ends in the error below.
        boolean not = parser.b().b("NOT");
        if (not) {
            parser.c();
        }
        if (parser.b().b("IN")) {
            parser.c();
            return new trb(column, not ? Operator.NOT_IN : Operator.IN, list());
        }
        if (!not && parser.b().b("LIKE")) {
            parser.c();
            return new trb(column, Operator.LIKE, value());
        }
        String symbol = parser.c().b;
        String[] symbols = { "=", "<>", "!=", ">", ">=", "<", "<=" };
        Operator[] operators = { Operator.EQUAL, Operator.NOT_EQUAL, Operator.NOT_EQUAL, Operator.BIGGER, Operator.BIGGER_EQUAL, Operator.SMALLER, Operator.SMALLER_EQUAL };
        // The loop does not run when NOT was read, so "NOT =" throws.
        for (int i = 0; i < symbols.length && !not; i++) {
            if (symbols[i].equals(symbol)) {
                return new trb(column, operators[i], value());
            }
        }
        throw parser.a(TextUtil.format("Unexpected token encountered: [{0}].", symbol));
    }

    /**
     * A parenthesized list of values, or a sub-query kept as its SQL text.
     */
    private Expression list() throws DriverException {
        parser.c("(");
        if (parser.b().b("SELECT")) {
            // Start offset of SELECT; depth counts nested parentheses so the ) of an inner list
            // does not end the sub-query. For example, in (SELECT id FROM T WHERE x IN (1,2))
            // depth rises to 1 and returns to 0, and the loop stops at the last ).
            int start = parser.b().start;
            int depth = 0;
            while (depth > 0 || !parser.b().b(")")) {
                dub token = parser.c();
                if (token.a()) {
                    throw parser.a("Expected [)] but the statement ended.");
                }
                depth += token.b("(") ? 1 : token.b(")") ? -1 : 0;
            }
            ytb subquery = new ytb(sql.substring(start, parser.b().start).trim());
            parser.c(")");
            return subquery;
        }
        List<Expression> values = new ArrayList<Expression>();
        do {
            if (!values.isEmpty()) {
                parser.c();
            }
            values.add(value());
        } while (parser.b().b(","));
        parser.c(")");
        return new Expression(values.toArray(new Expression[0]));
    }

    private Expression value() throws DriverException {
        dub token = parser.c();
        // Only string and number literals are taken; a name here is an error.
        if (token.a != avb.String && token.a != avb.Number) {
            throw parser.a(TextUtil.format("Expected value but found [{0}].", token.b));
        }
        return new Expression(null, null, token.b);
    }

    private ColumnSelectItem column() throws DriverException {
        dub token = parser.c();
        if (token.a != avb.Identifier && token.a != avb.QuotedIdentifier) {
            throw parser.a(TextUtil.format("Expected column name but found [{0}].", token.b));
        }
        ColumnSelectItem column = new ColumnSelectItem(token.b);
        column.setTable(table);
        return column;
    }

    /**
     * Used for conditions that expand adds, where there is no reader and so no parsed table.
     */
    private static ColumnSelectItem column(String name, ztb table) {
        ColumnSelectItem column = new ColumnSelectItem(name);
        column.setTable(table);
        return column;
    }
}
