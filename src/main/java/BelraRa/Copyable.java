package BelraRa;

/**
 * An object that makes a copy of itself.
 */
public interface Copyable {
	Object clone();
}
