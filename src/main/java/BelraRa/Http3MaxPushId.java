package BelraRa;

/**
 * HTTP/3 MAX_PUSH_ID frame (type 13); its payload is the body.
 */
class Http3MaxPushId extends BinaryMessage
{
	public Http3MaxPushId()
	{
		type = 13L;
	}
}
