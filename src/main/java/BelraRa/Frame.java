package BelraRa;

/**
 * A frame handed to a FrameHandler.
 */
public interface Frame
{
}
