package BelraRa;

import java.util.HexFormat;

/**
 * Byte array helpers.
 */
final class Bytes
{
	static final byte[] EMPTY = new byte[0];

	private Bytes() {}

	/** A copy of the array; null gives the empty array. */
	static byte[] copy(byte[] bs)
	{
		return bs == null ? EMPTY : bs.clone();
	}

	/** The bytes in hex, two digits each. */
	static String toDisplayString(byte[] bs)
	{
		return HexFormat.of().formatHex(bs);
	}
}
