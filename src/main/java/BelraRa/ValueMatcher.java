package BelraRa;

/**
 * Tells whether a value matches.
 */
public interface ValueMatcher {
	boolean matches(String value);
}
