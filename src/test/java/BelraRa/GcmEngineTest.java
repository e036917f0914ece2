/*
 * Checks the GCM engine against the JDK's AES/GCM cipher over 128, 192 and 256-bit keys, IVs of
 * 12, 16 and 20 bytes, partial blocks, and input fed in pieces. A state takes its calls in a fixed
 * order: init with the key, absorbAad with the IV, decryptUpdate with the additional data,
 * processData for the text, then doFinal for the tag. The last test checks that calls out of that
 * order throw CryptoException, as does a key of the wrong length.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.jupiter.api.Test;

class GcmEngineTest {
	/**
	 * Both sides get identical, repeatable inputs; the values wrap as bytes past 127.
	 */
	private static byte[] bytes(int length, int seed) {
		byte[] b = new byte[length];
		for (int i = 0; i < length; i++)
			b[i] = (byte) (seed + i * 7);
		return b;
	}

	/** Cipher text followed by the 16-byte tag, as the JDK's AES/GCM gives it. */
	private static byte[] jdk(byte[] key, byte[] iv, byte[] aad, byte[] plain) throws Exception {
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
		c.updateAAD(aad);
		return c.doFinal(plain);
	}

	/**
	 * Feeds the IV before the additional data, the order the engine requires.
	 */
	private static GcmState start(byte[] key, byte[] iv, byte[] aad) {
		GcmState state = new GcmState();
		GcmEngine.init(state, key);
		GcmEngine.absorbAad(state, iv);
		GcmEngine.decryptUpdate(state, aad);
		return state;
	}

	/** Encrypts in pieces of the given size and returns cipher text plus tag. */
	private static byte[] encrypt(byte[] key, byte[] iv, byte[] aad, byte[] plain, int piece) {
		GcmState state = start(key, iv, aad);
		byte[] out = new byte[plain.length + 16];
		int at = 0;
		// The do-while runs at least once, so empty plain text still makes one zero-length
		// processData call before doFinal.
		do {
			// The last piece is cut to what is left: 21 bytes in pieces of 5 go as 5, 5, 5, 5 and
			// 1.
			int n = Math.min(piece, plain.length - at);
			byte[] part = new byte[n];
			GcmEngine.processData(state, Arrays.copyOfRange(plain, at, at + n), part, true);
			System.arraycopy(part, 0, out, at, n);
			at += n;
		} while (at < plain.length);
		byte[] tag = new byte[16];
		GcmEngine.doFinal(state, tag);
		System.arraycopy(tag, 0, out, plain.length, 16);
		return out;
	}

	@Test
	void encryptsAndDecryptsAsTheJdk() throws Exception {
		// Key lengths of 16 and 32 bytes select AES-128 and AES-256.
		for (int keyLength : new int[] { 16, 32 }) {
			byte[] key = bytes(keyLength, 3), iv = bytes(12, 5), aad = bytes(20, 9), plain = bytes(48, 11);
			byte[] expected = jdk(key, iv, aad, plain);
			assertArrayEquals(expected, encrypt(key, iv, aad, plain, 48), "key " + keyLength);

			GcmState state = start(key, iv, aad);
			byte[] cipherText = Arrays.copyOf(expected, 48), decrypted = new byte[48], tag = new byte[16];
			// The first buffer is always the plain side and the second the cipher side, so here
			// decrypted is filled from cipherText, and the tag computed on the way must equal the
			// JDK's.
			GcmEngine.processData(state, decrypted, cipherText, false);
			GcmEngine.doFinal(state, tag);
			assertArrayEquals(plain, decrypted);
			assertArrayEquals(Arrays.copyOfRange(expected, 48, 64), tag);
		}
	}

	@Test
	void longIvsAndPartialBlocksMatchTheJdk() throws Exception {
		byte[] key = bytes(24, 1);
		// A 12-byte IV is used directly as the start of the first counter, while 16 and 20-byte
		// IVs are hashed first, so both paths are covered.
		for (int ivLength : new int[] { 12, 16, 20 })
			for (int length : new int[] { 0, 1, 15, 16, 17, 40 })
				for (int piece : new int[] { 5, 16, 64 }) {
					// The additional data is length/2 + 3 bytes, for example 23 bytes when the
					// text is 40.
					byte[] iv = bytes(ivLength, 2), aad = bytes(length / 2 + 3, 4), plain = bytes(length, 6);
					assertArrayEquals(jdk(key, iv, aad, plain), encrypt(key, iv, aad, plain, piece),
							"iv " + ivLength + ", length " + length + ", piece " + piece);
				}
		// IV and AAD fed in pieces too
		byte[] iv = bytes(16, 2), aad = bytes(21, 4), plain = bytes(21, 6);
		GcmState state = new GcmState();
		GcmEngine.init(state, key);
		GcmEngine.absorbAad(state, Arrays.copyOf(iv, 5));
		GcmEngine.absorbAad(state, Arrays.copyOfRange(iv, 5, 16));
		GcmEngine.decryptUpdate(state, Arrays.copyOf(aad, 7));
		GcmEngine.decryptUpdate(state, Arrays.copyOfRange(aad, 7, 21));
		byte[] out = new byte[21], tag = new byte[8];
		GcmEngine.processData(state, plain, out, true);
		GcmEngine.doFinal(state, tag);
		byte[] expected = jdk(key, iv, aad, plain);
		assertArrayEquals(Arrays.copyOf(expected, 21), out);
		assertArrayEquals(Arrays.copyOfRange(expected, 21, 29), tag, "a short mac takes the tag's first bytes");
	}

	@Test
	void callsOutOfOrderAndBadKeysFail() {
		GcmState state = start(bytes(16, 1), bytes(12, 2), new byte[0]);
		// Once decryptUpdate has moved the state past the IV, more IV is refused with the message
		// "Invalid call.".
		assertEquals("Invalid call.", assertThrows(CryptoException.class, () -> GcmEngine.absorbAad(state, new byte[1])).getMessage());
		// doFinal before any processData is refused.
		assertThrows(CryptoException.class, () -> GcmEngine.doFinal(state, new byte[16]));
		GcmEngine.processData(state, new byte[3], new byte[3], true);
		// After processData has begun, more additional data is refused.
		assertThrows(CryptoException.class, () -> GcmEngine.decryptUpdate(state, new byte[1]));
		GcmEngine.doFinal(state, new byte[16]);
		assertThrows(CryptoException.class, () -> GcmEngine.doFinal(state, new byte[16]));

		// A 10-byte key is not 16, 24 or 32 bytes long and is rejected.
		assertThrows(CryptoException.class, () -> GcmEngine.init(new GcmState(), new byte[10]));
	}
}
