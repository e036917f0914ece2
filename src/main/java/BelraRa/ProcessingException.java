package BelraRa;

/**
 * Thrown by a FrameHandler that fails on a frame.
 */
public class ProcessingException extends Exception
{
	public ProcessingException(String message)
	{
		super(message);
	}
}
