/*
 * Declares an empty interface with no methods to implement.
 */
package BelraRa;

public interface Tag {
}
