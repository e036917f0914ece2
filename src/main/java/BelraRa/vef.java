package BelraRa;

import java.util.ArrayList;
import java.util.List;

/**
 * The query planner: prepare(query) decides which parts of a SELECT go to the store API through
 * the URL builder and which stay for local evaluation, asking the overridable methods at each step.
 * The base pushes plain column criteria and nothing else.
 */
public abstract class vef {
    protected RestRequestBuilder urlBuilder;
    protected use H;
    protected TableMetadata S;
    /** The statement being prepared. */
    protected aob J;
    /** The query of the statement being prepared. */
    protected fob I;

    private pob plan;
    private List<Expression> criteria;

    public void setSettings(use settings) {
        H = settings;
    }

    /**
     * The columns of the table queried; without them every criterion stays local.
     */
    public void setMetadata(TableMetadata metadata) {
        S = metadata;
    }

    /**
     * Sets up urlBuilder for the query's table.
     */
    public abstract void initialize() throws DriverException;

    /**
     * Runs initialize(), then walks the query: admin-API tables through createAdminQuery, each
     * WHERE criterion through canPushCriteria and getColumnRestriction, ORDER BY through
     * supportsOrderBy, COUNT through canPushCount, LIMIT through canPushPage, then adjustPartialKey.
     */
    public pob prepare(aob query) throws Exception {
        J = query;
        I = query.e();
        ptb sql = I.a().h();
        if (H == null) {
            H = new use();
        }
        if (S == null) {
            S = new TableMetadata();
        }
        initialize();
        pob admin = createAdminQuery(sql);
        if (admin != null) {
            return admin;
        }
        plan = new pob();
        urlBuilder.setStatementType(StatementType.SELECT);
        urlBuilder.setMetadata(S);
        urlBuilder.setRequestContext(H);
        urlBuilder.setStatement(sql);

        criteria = new ArrayList<Expression>();
        addConjuncts(sql.getWhereClause(), criteria);
        boolean sliced = false;
        Operand slicedColumn = null;
        List<String> slicedValues = null;
        zge slicedBy = null;
        for (Expression criterion : criteria) {
            boolean pushed = false;
            if (canPushCriteria(criterion, I) && criterion instanceof trb) {
                trb column = (trb) criterion;
                Operand columnOperand = new Operand();
                Operand valueOperand = new Operand();
                try {
                    ExpressionUtil.resolveOperands(column, columnOperand, valueOperand, S, column.k(), "other:internalname");
                    Object restriction = getColumnRestriction(column, sql.s(), column.i());
                    if (restriction instanceof zge && column.k() == Operator.IN && !sliced
                            && (((zge) restriction).getKind() == zge.a.Ultimate || valueOperand.values.size() > ((zge) restriction).getSize())) {
                        // An Ultimate column's values go one by one, a RestrictedIn list in slices
                        // of its size; the first slice is put now, the others once the rest is in place.
                        slicedColumn = columnOperand;
                        slicedValues = valueOperand.values;
                        slicedBy = (zge) restriction;
                        sliced = applySlice(slicedColumn, slicedValues, slicedBy, 0);
                        pushed = sliced;
                    } else {
                        pushed = urlBuilder.applyFilter(column.k(), columnOperand, valueOperand, false);
                    }
                } catch (DriverException e) {
                    pushed = false;
                }
            }
            if (!pushed) {
                a(criterion, tpb.Where);
            }
        }

        List<OrderByItem> order = sql.getOrderBy();
        boolean sorted = !order.isEmpty();
        for (OrderByItem item : order) {
            sorted = sorted && supportsOrderBy(item, I) && urlBuilder.applySort(item);
        }
        // The builder sends one sort column, so a longer ORDER BY is sorted locally.
        plan.setSortPushed(sorted && order.size() == 1);

        // Rows that are filtered or sorted locally are read whole.
        boolean whole = !plan.getLocalWhere().isEmpty() || !(order.isEmpty() || plan.isSortPushed());
        boolean countLocal = false;
        for (SelectItem item : sql.a()) {
            if (item instanceof FunctionSelectItem && TextUtil.equalsIgnoreCase(item.getItemName(), "COUNT")) {
                if (canPushCount(item, I)) {
                    urlBuilder.handleSelectField(item);
                    plan.setCountPushed(true);
                } else {
                    // Counted locally over every row read.
                    urlBuilder.handleSelectField(new WildcardMatcher());
                    countLocal = true;
                }
            } else if (whole || S.getColumn(item.getItemName()) == null) {
                urlBuilder.handleSelectField(new WildcardMatcher());
            } else {
                urlBuilder.handleSelectField(item);
            }
        }

        if (sliced) {
            for (int i = 0; i < slicedValues.size(); i += sliceSize(slicedBy)) {
                applySlice(slicedColumn, slicedValues, slicedBy, i);
                plan.addRequest(urlBuilder.buildRequestPath(), urlBuilder.getParameters());
            }
        }
        if (plan.getPaths().isEmpty()) {
            plan.addRequest(urlBuilder.buildRequestPath(), urlBuilder.getParameters());
        }

        Expression limit = sql.getLimit();
        if (limit != null && plan.getLocalWhere().isEmpty() && (order.isEmpty() || plan.isSortPushed()) && !countLocal
                && canPushPage(limit)) {
            plan.setRowLimit(TextUtil.toInt(limit.getValue(), 0));
        }
        adjustPartialKey(sql);
        return plan;
    }

    private static int sliceSize(zge restriction) {
        return restriction.getKind() == zge.a.Ultimate ? 1 : restriction.getSize();
    }

    /**
     * Puts the slice of values from start on: a single value as an equality, else an IN list.
     */
    private boolean applySlice(Operand column, List<String> values, zge restriction, int start) throws DriverException {
        List<String> slice = values.subList(start, Math.min(start + sliceSize(restriction), values.size()));
        if (restriction.getKind() == zge.a.Ultimate) {
            return urlBuilder.applyFilter(Operator.EQUAL, column, new Operand(slice.get(0)), false);
        }
        return urlBuilder.applyFilter(Operator.IN, column, new Operand(slice), false);
    }

    private static void addConjuncts(Expression where, List<Expression> conjuncts) {
        if (where instanceof jrb && ((jrb) where).e() == rsb.And) {
            addConjuncts(((jrb) where).c(), conjuncts);
            addConjuncts(((jrb) where).d(), conjuncts);
        } else if (where != null) {
            conjuncts.add(where);
        }
    }

    protected boolean supportsOrderBy(OrderByItem item, fob query) {
        return false;
    }

    protected boolean canPushCount(SelectItem expression, fob query) {
        return false;
    }

    /**
     * A zge when the column limits the values sent for it, else null.
     */
    protected Object getColumnRestriction(trb criterion, ztb table, String key) throws DriverException {
        return null;
    }

    protected boolean canPushPage(Expression limit) {
        return false;
    }

    /**
     * A criterion on one column compared with a value or a list can go to the builder; an OR, a
     * tuple or a sub-query stays local.
     */
    protected boolean canPushCriteria(Expression where, fob query) {
        return where instanceof trb && !(((trb) where).f() instanceof ytb);
    }

    /**
     * A plan for a table that the REST API does not serve, or null.
     */
    protected pob createAdminQuery(ptb query) {
        return null;
    }

    protected void adjustPartialKey(ptb query) {
    }

    /**
     * Moves an expression to local evaluation in that part of the query. The right side of a
     * criterion moves the criterion.
     */
    protected void a(Expression expression, tpb part) {
        Expression moved = expression;
        for (Expression criterion : criteria) {
            if (criterion instanceof lrb && ((lrb) criterion).f() == expression) {
                moved = criterion;
            }
        }
        if (moved != null && !plan.getLocalWhere().contains(moved)) {
            plan.getLocalWhere().add(moved);
        }
    }

    protected void a(jqb kind) {
        plan.setKind(kind);
    }
}
