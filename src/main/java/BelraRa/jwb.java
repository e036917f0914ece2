package BelraRa;

/**
 * A connection link that holds credentials; b() resets them.
 */
public abstract class jwb extends xnb {
	protected jwb(xnb next) {
		super(next);
	}

	public abstract void b() throws Exception;
}
