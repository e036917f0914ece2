package BelraRa;

import java.util.ArrayList;
import java.util.List;

/**
 * A relational condition: a column, or a tuple of columns such as (a, b), compared with a value, a
 * value list or a ytb sub-query. The right side's value is the condition's value when it is one.
 */
public class lrb extends Expression {
    private final List<SelectItem> columns;
    private final Operator operator;
    private final Expression right;

    public lrb(List<SelectItem> columns, Operator operator, Expression right) {
        super(columns.get(0).getItemName(), operator, right.getValue());
        this.columns = columns;
        this.operator = operator;
        this.right = right;
    }

    /**
     * The left side: the column, or the first of the tuple.
     */
    public SelectItem e() {
        return columns.get(0);
    }

    public Expression f() {
        return right;
    }

    public Operator k() {
        return operator;
    }

    /**
     * Every column of the left side, in order.
     */
    public List<SelectItem> columns() {
        return columns;
    }

    /**
     * A copy holding copies of the columns and of the right side.
     */
    @Override
    public Object clone() {
        List<SelectItem> copies = new ArrayList<SelectItem>();
        for (SelectItem column : columns) {
            copies.add((SelectItem) column.clone());
        }
        return new lrb(copies, operator, (Expression) right.clone());
    }
}
