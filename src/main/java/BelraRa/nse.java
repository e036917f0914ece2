package BelraRa;

import java.io.IOException;

/**
 * Input of bytes read one at a time or into an array.
 */
public abstract class nse
{
	/** The number of bytes left to read. */
	public abstract int a() throws IOException;

	/** Whether a byte is left to read. */
	public abstract boolean b() throws IOException;

	/** Reads one byte, 0 to 255. */
	public abstract int c() throws IOException;

	/** Reads length bytes into dest at offset and returns the count read. */
	public abstract int a(byte[] dest, int offset, int length) throws IOException;
}
