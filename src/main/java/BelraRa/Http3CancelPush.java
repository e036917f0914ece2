package BelraRa;

/**
 * HTTP/3 CANCEL_PUSH frame (type 3); its payload is the body.
 */
class Http3CancelPush extends BinaryMessage
{
	public Http3CancelPush()
	{
		type = 3L;
	}
}
