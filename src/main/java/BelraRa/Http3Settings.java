package BelraRa;

/**
 * HTTP/3 SETTINGS frame (type 4); its payload is the body.
 */
class Http3Settings extends BinaryMessage
{
	public Http3Settings()
	{
		type = 4L;
	}
}
