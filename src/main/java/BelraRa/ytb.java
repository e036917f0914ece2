package BelraRa;

/**
 * A sub-query on the right side of a condition, kept as its SQL text.
 */
public class ytb extends Expression {
    private final String sql;

    public ytb(String sql) {
        super(null, null, null);
        this.sql = sql;
    }

    public String c() {
        return sql;
    }

    @Override
    public Object clone() {
        return new ytb(sql);
    }
}
