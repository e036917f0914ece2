package BelraRa;

/**
 * Two conditions joined by AND or OR. An AND holds both as its parts; an OR holds none, so a value
 * that only one side gives is not taken as the value of the whole.
 */
public class jrb extends Expression {
    private final Expression left;
    private final Expression right;
    private final rsb operator;

    public jrb(Expression left, rsb operator, Expression right) {
        super(operator == rsb.And ? new Expression[] { left, right } : new Expression[0]);
        this.left = left;
        this.operator = operator;
        this.right = right;
    }

    public Expression c() {
        return left;
    }

    public Expression d() {
        return right;
    }

    public rsb e() {
        return operator;
    }

    /**
     * A copy holding copies of both sides and the same AND/OR.
     */
    @Override
    public Object clone() {
        return new jrb((Expression) left.clone(), operator, (Expression) right.clone());
    }
}
