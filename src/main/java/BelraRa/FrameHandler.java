/*
 * Callback contract for consuming a single Frame; failures surface as ProcessingException.
 */
package BelraRa;

public interface FrameHandler {

    public void handle(Frame frame) throws ProcessingException;
}
