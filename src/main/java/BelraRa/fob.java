package BelraRa;

/**
 * A query as the planner walks it: the source it reads.
 */
public class fob {
    private final vpb source;

    public fob(vpb source) {
        this.source = source;
    }

    public vpb a() {
        return source;
    }
}
