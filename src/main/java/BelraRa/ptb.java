package BelraRa;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a SELECT over one table: the select list, the table, the WHERE condition, the
 * criteria added to it (such as a parent key from a lookup constraint), ORDER BY, LIMIT and OFFSET.
 */
public class ptb implements RestRequestBuilder.Statement {
    private final List<SelectItem> items;
    private final ztb table;
    private final Expression where;
    private final List<Expression> added = new ArrayList<Expression>();
    private final List<OrderByItem> orderBy;
    private final Expression limit;
    private final Expression offset;

    public ptb(List<SelectItem> items, ztb table, Expression where, List<OrderByItem> orderBy, Expression limit, Expression offset) {
        this.items = items;
        this.table = table;
        this.where = where;
        this.orderBy = orderBy;
        this.limit = limit;
        this.offset = offset;
    }

    public List<SelectItem> a() {
        return items;
    }

    /**
     * Criteria added to the WHERE condition; they hold as if joined to it by AND.
     */
    public List<Expression> b() {
        return added;
    }

    public Expression ad_() {
        return where;
    }

    public ztb s() {
        return table;
    }

    public Expression i() {
        return offset;
    }

    public List<OrderByItem> getOrderBy() {
        return orderBy;
    }

    public Expression getLimit() {
        return limit;
    }

    /**
     * The WHERE condition and the added criteria, joined by AND.
     */
    @Override
    public Expression getWhereClause() {
        Expression all = where;
        for (Expression criterion : added) {
            all = all == null ? criterion : new jrb(all, rsb.And, criterion);
        }
        return all;
    }
}
