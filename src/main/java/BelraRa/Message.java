package BelraRa;

/**
 * A message; the type that Http3Frame extends.
 */
public interface Message
{
}
