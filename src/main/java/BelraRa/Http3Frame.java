/*
 * Marker type that groups messages into a frame category without adding members.
 */
package BelraRa;

public interface Http3Frame extends Message {
}
