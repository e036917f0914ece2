package BelraRa;

import java.util.Collections;

/**
 * A WHERE criterion on one column: the column, the operator and the right side (a value, a list of
 * values, or a ytb sub-query).
 */
public class trb extends lrb {
    public trb(SelectItem column, Operator operator, Expression right) {
        super(Collections.singletonList(column), operator, right);
    }

    /**
     * The column's name.
     */
    public String i() {
        return e().getItemName();
    }

    /**
     * A copy holding a copy of the column and of the right side.
     */
    @Override
    public Object clone() {
        return new trb((SelectItem) e().clone(), k(), (Expression) f().clone());
    }
}
