package BelraRa;

/**
 * HTTP/3 GOAWAY frame (type 7); its payload is the body.
 */
class Http3GoAway extends BinaryMessage
{
	public Http3GoAway()
	{
		type = 7L;
	}
}
