package BelraRa;

/**
 * The source a query reads: the SELECT over one table.
 */
public class vpb {
    private final ptb select;

    public vpb(ptb select) {
        this.select = select;
    }

    public ztb b() {
        return select.s();
    }

    public ptb h() {
        return select;
    }
}
