package BelraRa;

import java.util.Arrays;
import java.util.Objects;

/**
 * Byte buffer with a read position: writes go to its end, reads take from the position. Integers
 * are the variable-length integers of QUIC (RFC 9000, section 16).
 */
class oaa
{
	private byte[] data;
	private int count;
	private int position;

	public oaa()
	{
		this(Bytes.EMPTY);
	}

	public oaa(byte[] bs)
	{
		data = bs.clone();
		count = bs.length;
	}

	/** The number of bytes held. */
	public int b()
	{
		return count;
	}

	/** The read position. */
	public int c()
	{
		return position;
	}

	/** Moves the read position to p. */
	public void e(int p)
	{
		position = p;
	}

	/** Moves the read position to the start. */
	public void e()
	{
		position = 0;
	}

	/** The bytes left to read. */
	public int f()
	{
		return count - position;
	}

	/** A copy of the bytes held. */
	public byte[] g()
	{
		return Arrays.copyOf(data, count);
	}

	/** Removes length bytes at offset. */
	public void a(int offset, int length)
	{
		System.arraycopy(data, offset + length, data, offset, count - offset - length);
		count -= length;
	}

	/** Writes a variable-length integer of 1, 2, 4 or 8 bytes. */
	public void d(long value)
	{
		if (value < 0 || value >= 1L << 62) throw new IllegalArgumentException("Not a variable-length integer: " + value);
		int size = value < 1 << 6 ? 1 : value < 1 << 14 ? 2 : value < 1 << 30 ? 4 : 8;
		byte[] bs = new byte[size];
		for (int i = size - 1; i >= 0; i--, value >>>= 8) bs[i] = (byte) value;
		bs[0] |= (byte) (Integer.numberOfTrailingZeros(size) << 6);
		d(bs);
	}

	/** Writes the bytes as they are. */
	public void d(byte[] bs)
	{
		if (count + bs.length > data.length) data = Arrays.copyOf(data, Math.max(2 * data.length, count + bs.length));
		System.arraycopy(bs, 0, data, count, bs.length);
		count += bs.length;
	}

	/** Reads a variable-length integer; IndexOutOfBoundsException when it is not all there. */
	public long u()
	{
		Objects.checkIndex(position, count);
		byte[] bs = o(1 << ((data[position] & 0xFF) >> 6));
		long value = bs[0] & 0x3F;
		for (int i = 1; i < bs.length; i++) value = value << 8 | (bs[i] & 0xFF);
		return value;
	}

	/** Reads length bytes. */
	public byte[] o(int length)
	{
		Objects.checkFromIndexSize(position, length, count);
		position += length;
		return Arrays.copyOfRange(data, position - length, position);
	}
}
