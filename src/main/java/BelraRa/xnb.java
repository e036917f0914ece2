package BelraRa;

/**
 * A link in a connection's chain; d() is the link it hands on to, or null at the end.
 */
public class xnb {
	private final xnb next;

	public xnb(xnb next) {
		this.next = next;
	}

	public xnb d() {
		return this.next;
	}
}
