/*
 * Checks HTTP/3 frame handling: each frame is a type varint, a length varint and that many payload
 * bytes. BinaryMessage.read turns the next whole frame into a typed message, passes over types it
 * does not know, and returns null while the bytes so far do not finish a frame. Further tests
 * cover the variable-length integer at each of its four sizes and a byte-array input.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class Http3FramesTest
{
	/**
	 * Builds a frame by hand, so tests can write types that no message class covers.
	 */
	private static oaa frame(long type, byte[] payload)
	{
		oaa buffer = new oaa();
		buffer.d(type);
		buffer.d(payload.length);
		buffer.d(payload);
		return buffer;
	}

	@Test
	void writtenFramesAreReadBackInOrder()
	{
		oaa buffer = new oaa();
		Http3Headers headers = new Http3Headers();
		headers.setBytes(new byte[] {1, 2, (byte) 0xAB});
		headers.writeTo(buffer);
		buffer.d(frame(33, new byte[] {9, 9}).g());
		Http3Data data = new Http3Data();
		data.setPayload("hi".getBytes());
		data.writeTo(buffer);
		// Expected bytes: headers type 01, length 03, section 0102ab; an unknown type 0x21 frame
		// with two bytes 0909; then data type 00, length 02 and "hi".
		assertEquals("010301 02ab 2102 0909 0002 6869".replace(" ", ""), Bytes.toDisplayString(buffer.g()));

		// The unknown type 33 frame between the two known frames is passed over.
		BinaryMessage first = BinaryMessage.read(buffer);
		assertEquals("[Http3.Headers] Length(3), EncodedFieldSection(0102ab)", first.toString());
		BinaryMessage second = BinaryMessage.read(buffer);
		assertEquals("[Http3.Data] Length(2), Payload(6869)", second.toString());
		assertNull(BinaryMessage.read(buffer));
		assertEquals(0, buffer.b());
	}

	@Test
	void pushPromiseCarriesPushIdAndFieldSection()
	{
		oaa payload = new oaa();
		// The body is push id 7 as a one-byte varint followed by the field section, so the frame
		// reads type 05, length 03.
		payload.d(7);
		payload.d(new byte[] {(byte) 0xD1, (byte) 0xD7});
		PushPromiseFrame promise = new PushPromiseFrame();
		promise.setBody(payload.g());
		oaa buffer = new oaa();
		promise.writeTo(buffer);
		assertEquals("050307d1d7", Bytes.toDisplayString(buffer.g()));

		PushPromiseFrame read = (PushPromiseFrame) BinaryMessage.read(buffer);
		assertEquals(5, read.getType());
		assertArrayEquals(new byte[] {(byte) 0xD1, (byte) 0xD7}, read.getEncodedFieldSection());
		assertEquals("[Http3.PushPromiseFrame] Length(3), PushId(7), EncodedFieldSection(d1d7)", read.toString());
	}

	@Test
	void bytesInputReadsByteByByteAndIntoArrays() throws IOException
	{
		BytesInput input = new BytesInput(new byte[] {10, 20, 30, (byte) 200, 50});
		assertEquals(5, input.a());
		assertEquals(10, input.c());
		byte[] rest = new byte[6];
		assertEquals(4, input.a(rest, 1, input.a()));
		// The four bytes after the first land from index 1, leaving both end slots zero, and 200
		// is held as a signed byte.
		assertArrayEquals(new byte[] {0, 20, 30, (byte) 200, 50, 0}, rest);
		assertEquals(0, input.a());
		assertFalse(input.b());

		// A null array gives an input with nothing to read.
		BytesInput empty = new BytesInput(null);
		assertEquals(0, empty.a());
		assertFalse(empty.b());
	}

	@Test
	void varintsTakeOneTwoFourOrEightBytes()
	{
		// The top two bits of the first byte give the size: 00 one byte up to 63, 01 two up to
		// 16383, 10 four up to 2^30-1, 11 eight up to 2^62-1. Each limit and the value just above
		// it are listed; 15293 is 0x3bbd, which the 01 prefix turns into 7bbd.
		long[] values = {37, 63, 64, 15293, 16383, 16384, 494878333, (1L << 30) - 1, 1L << 30, 151288809941952652L, (1L << 62) - 1};
		String[] encoded = {"25", "3f", "4040", "7bbd", "7fff", "80004000", "9d7f3e7d", "bfffffff", "c000000040000000",
				"c2197c5eff14e88c", "ffffffffffffffff"};
		oaa all = new oaa();
		for (int i = 0; i < values.length; i++)
		{
			oaa one = new oaa();
			one.d(values[i]);
			assertEquals(encoded[i], Bytes.toDisplayString(one.g()), "value " + values[i]);
			all.d(values[i]);
		}
		// All eleven encodings sit back to back in one buffer, so each value must come back using
		// exactly its own bytes.
		for (long value : values) assertEquals(value, all.u());
		assertEquals(0, all.f());
	}

	@Test
	void unknownTypesAreSkippedAndKnownTypesMade()
	{
		oaa buffer = new oaa();
		// 0x21 + 0x1f * 3 is a reserved grease type like 33 itself, and 64 has no message class
		// either, so only 3, 4, 7 and 13 are made.
		long[] types = {3, 33, 4, 0x21 + 0x1f * 3, 64, 7, 13, 33};
		for (long type : types) buffer.d(frame(type, new byte[] {(byte) type}).g());
		// Each made message writes back exactly the frame it was read from.
		Class<?>[] made = {Http3CancelPush.class, Http3Settings.class, Http3GoAway.class, Http3MaxPushId.class};
		long[] madeTypes = {3, 4, 7, 13};
		for (int i = 0; i < made.length; i++)
		{
			BinaryMessage message = BinaryMessage.read(buffer);
			assertSame(made[i], message.getClass());
			assertEquals(madeTypes[i], message.getType());
			oaa written = new oaa();
			message.writeTo(written);
			assertArrayEquals(frame(madeTypes[i], new byte[] {(byte) madeTypes[i]}).g(), written.g());
		}
		assertNull(BinaryMessage.read(buffer));
		assertEquals(0, buffer.b());
	}

	@Test
	void manyUnknownFramesInARowAreSkippedOnASmallStack() throws Exception
	{
		oaa buffer = new oaa();
		// Each pair is an empty frame of unknown type 0x21, twenty thousand in a row before one
		// data frame.
		for (int i = 0; i < 20000; i++) buffer.d(new byte[] {0x21, 0});
		buffer.d(frame(0, new byte[] {7}).g());
		BinaryMessage[] read = new BinaryMessage[1];
		// A reader thread with a 256 KiB stack checks that passing over many unknown frames does
		// not need stack depth for each frame.
		Thread reader = new Thread(null, () -> read[0] = BinaryMessage.read(buffer), "reader", 256 * 1024);
		reader.start();
		reader.join();
		assertSame(Http3Data.class, read[0].getClass());
		assertEquals(0, buffer.b());
	}

	@Test
	void incompleteFrameWaitsForTheRest()
	{
		// A 300-byte payload needs a two-byte length varint, so whole[0] is the type and whole[1]
		// only half of the length.
		byte[] whole = frame(0, new byte[300]).g();
		oaa buffer = frame(33, new byte[] {1});
		buffer.d(new byte[] {whole[0], whole[1]});
		assertNull(BinaryMessage.read(buffer), "length varint cut in half");
		assertEquals(2, buffer.b(), "the unknown frame is dropped, the partial one kept");
		assertEquals(0, buffer.c());

		// Up to byte 100 the length is whole but the payload is not, so read still returns null.
		buffer.d(Arrays.copyOfRange(whole, 2, 100));
		assertNull(BinaryMessage.read(buffer), "payload cut short");
		assertEquals(100, buffer.b());
		assertEquals(0, buffer.c());

		// With the last bytes in place, the same partial frame now reads as a data frame of 300
		// bytes.
		buffer.d(Arrays.copyOfRange(whole, 100, whole.length));
		Http3Data data = (Http3Data) BinaryMessage.read(buffer);
		assertEquals(300, data.getPayload().length);
		assertEquals(0, buffer.b());
	}
}
