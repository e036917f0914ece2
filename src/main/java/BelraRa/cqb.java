package BelraRa;

/**
 * The values of a statement's parameters, in order.
 */
public class cqb {
	final Object[] values;

	public cqb(Object... values) {
		this.values = values;
	}
}
