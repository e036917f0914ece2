package BelraRa;

/**
 * Log categories.
 */
public final class jif {
	/**
	 * Connection and sign-in messages.
	 */
	public static final String g = "Connection";
}
