package BelraRa;

/**
 * A query that copies itself.
 */
public interface vob extends Copyable {
}
