/*
 * Implements AES-GCM as static functions over a GcmState, moving through phases 0, 1 and 2. init
 * sets the key, and initState clears the state and builds two 16-entry nibble tables from the hash
 * key. absorbAad collects the IV in phase 0. decryptUpdate turns the IV into the initial counter,
 * moves to phase 1 and hashes the associated data. processData moves to phase 2, produces
 * keystream from the counter and hashes the cipher text. doFinal hashes the bit lengths, produces
 * the tag and returns the state to phase 0.
 */
package BelraRa;

public class GcmEngine extends CipherMode {
	/**
	 * Sixteen constants indexed by the four bits multiplyH shifts out of the low word; each is
	 * shifted left by 48 and folded into the high word.
	 */
	private static final long[] REDUCTION_TABLE = { 0x0000L, 0x1C20L, 0x3840L,
			0x2460L, 0x7080L, 0x6CA0L, 0x48C0L, 0x54E0L,
			0xE100L, 0xFD20L, 0xD940L, 0xC560L, 0x9180L,
			0x8DA0L, 0xA9C0L, 0xB5E0L };
	/**
	 * Resets the state and derives the hash tables from the key.
	 * 
	 * @param state The GCM engine state.
	 */
	static void initState(GcmState state) {
		state.hash = new byte[16];
		state.counter = new byte[16];
		state.initialCounter = new byte[16];
		state.block = new byte[16];
		state.blockLength = 0;
		state.phase = 0;
		state.shortIv = true;
		state.headerBits = 0;
		state.dataBits = 0;
		state.tableLow = new long[16];
		state.tableHigh = new long[16];
		state.pendingData = null;
		// Starting at -1, the decrement in incrementCounter moves away from zero, so "Too many
		// blocks" is raised only if something sets a non-negative block budget.
		state.blocksLeft = -1;
		initHashTables(state);
	}

	private static void initHashTables(GcmState state) {
		byte[] temp = new byte[16];
		// encryptBlock writes its result back into temp, so temp becomes the cipher of the
		// all-zero block, the multiplier used by multiplyH.
		AesCipher.encryptBlock(temp, state.roundKeys, state.rounds);

		long v1 = (readInt(temp, 0) << 32) | readInt(temp, 4);
		long v0 = (readInt(temp, 8) << 32) | readInt(temp, 12);

		// Entry 8 holds the multiplier itself, and entries 4, 2 and 1 are made from it by one-bit
		// right shifts with a conditional reduction mask.
		state.tableLow[8] = v0;
		state.tableHigh[8] = v1;
		for (int i = 4; i > 0; i >>>= 1) {
			long mask = (v0 & 1L) * (-520093696);
			v0 = (v1 << 63) | (v0 >>> 1);
			v1 = (v1 >>> 1) ^ (mask << 32);
			state.tableLow[i] = v0;
			state.tableHigh[i] = v1;
		}
		// Because the multiplication is linear, each remaining entry i+j is the XOR of entries i
		// and j, e.g. entry 3 from 2 and 1, entry 13 from 8 and 5; entry 0 stays zero.
		for (int i = 2; i <= 8; i += i) {
			v1 = state.tableLow[i];
			v0 = state.tableHigh[i];
			for (int j = 0; j < i; j++) {
				state.tableLow[i + j] = v1 ^ state.tableLow[j];
				state.tableHigh[i + j] = v0 ^ state.tableHigh[j];
			}
		}
	}

	public static void absorbAad(GcmState state,byte[] iv) throws CryptoException {
		
		// The IV may only be added before the first decryptUpdate call, and may be passed in
		// several pieces.
		if (state.phase != 0) throw new CryptoException("Invalid call.");
		if ((state.blockLength < 0) || (state.blockLength >= 16)) throw new CryptoException("Invalid arguments.");
		int offset = 0;
		int length = 0;
		if (iv == null) iv = new byte[0];
		// shortIv survives only while the total IV bytes stay at 12 or fewer; e.g. 8 then 4 bytes
		// keeps it, while a single 16-byte IV clears it.
		if (iv.length + state.blockLength > 12) state.shortIv = false;
		if (state.blockLength == 0) {
			// Fast path
			for (length = 0; length < (iv.length & ~15); length += 16) {
				for (int i = 0; i < 16; i++)
					state.hash[i] ^= iv[length + i];
				multiplyH(state, state.hash);
				state.headerBits += 16L * 8L;
			}
			offset += length;
		}
		// Leftover bytes are buffered in block and hashed each time 16 have gathered.
		for (; length < iv.length; length++) {
			state.block[state.blockLength] = iv[offset];
			offset++;
			state.blockLength++;
			if (state.blockLength == 16) {
				for (int i = 0; i < 16; i++)
					state.hash[i] ^= state.block[i];
				multiplyH(state, state.hash);
				state.blockLength = 0;
				state.headerBits += 16L * 8L;
			}
		}

	}

	public static void decryptUpdate(GcmState state,byte[] data) throws CryptoException {
		if ((state.blockLength > 16) || (state.blockLength < 0)) throw new CryptoException("Invalid arguments.");
		if (state.phase == 0) {
			// An IV of exactly 12 bytes becomes the counter directly, as IV followed by 0,0,0,1.
			if (state.shortIv && (state.blockLength == 12)) {
				System.arraycopy(state.block, 0, state.counter, 0, 12);
				state.counter[12] = 0;
				state.counter[13] = 0;
				state.counter[14] = 0;
				state.counter[15] = 1;
			} else {
				// Any other IV length is hashed, and the length block holds the IV bit count; e.g.
				// an 8-byte IV is zero-padded and gives headerBits 64.
				for (int i = 0; i < state.blockLength; i++)
					state.hash[i] ^= state.block[i];
				if (state.blockLength > 0) {
					state.headerBits += 8 * state.blockLength;
					multiplyH(state, state.hash);
				}
				for (int i = 0; i < 8; i++)
					state.block[i] = 0;
				writeInt((int) (state.headerBits >>> 32), state.block, 8);
				writeInt((int) state.headerBits, state.block, 12);
				for (int i = 0; i < 16; i++)
					state.hash[i] ^= state.block[i];
				multiplyH(state, state.hash);
				System.arraycopy(state.hash, 0, state.counter, 0, 16);
				// The hash is cleared so the associated data starts from zero.
				state.hash = new byte[16];
			}
			System.arraycopy(state.counter, 0, state.initialCounter, 0, 16);
			state.block = new byte[16];
			state.blockLength = 0;
			// headerBits is reused from here on to count the bits passed to decryptUpdate.
			state.headerBits = 0;
			state.phase = 1;
		}
		// A partial block left at 16 bytes must be multiplied before more data comes, so 16 is
		// rejected here.
		if ((state.phase != 1) || (state.blockLength >= 16)) throw new CryptoException("Invalid arguments.");
		int offset = 0;
		int length = 0;
		if (data == null) data = new byte[0];
		if (state.blockLength == 0) {
			// Fast path
			for (length = 0; length < (data.length & ~15); length += 16) {
				for (int i = 0; i < 16; i++)
					state.hash[i] ^= data[length + i];
				multiplyH(state, state.hash);
				state.headerBits += 16L * 8L;
			}
			offset += length;
		}
		for (; length < data.length; length++) {
			// Associated-data bytes are XORed straight into the hash; block only holds bytes in
			// the IV phase.
			state.hash[state.blockLength] ^= data[offset];
			offset++;
			state.blockLength++;
			if (state.blockLength == 16) {
				multiplyH(state, state.hash);
				state.blockLength = 0;
				state.headerBits += 16L * 8L;
			}
		}

	}

	public static void processData(GcmState state,byte[] input,byte[] output,boolean encryption) throws CryptoException {
		if ((state.blockLength > 16) || (state.blockLength < 0)) throw new CryptoException("Invalid arguments.");
		// On the first call, any partial associated-data block is multiplied, the counter is
		// stepped past the initial value and the first keystream block is made.
		if (state.phase == 1) {
			if (state.blockLength > 0) {
				state.headerBits += 8 * state.blockLength;
				multiplyH(state, state.hash);
			}
			incrementCounter(state);
			System.arraycopy(state.counter, 0, state.block, 0, 16);
			AesCipher.encryptBlock(state.block, state.roundKeys, state.rounds);
			state.blockLength = 0;
			state.phase = 2;
		}
		if (state.phase != 2) throw new CryptoException("Invalid arguments.");
		int length = 0;
		if (input == null) input = new byte[0];
		if (state.blockLength == 0) {
			// Fast path
			if (encryption) {
				// Encryption reads plain text from input, writes cipher text to output and hashes
				// output.
				for (length = 0; length < (input.length & ~15); length += 16) {
					for (int i = 0; i < 16; i++) {
						output[length + i] = (byte) (input[length + i] ^ state.block[i]);
						state.hash[i] ^= output[length + i];
					}
					state.dataBits += 16L * 8L;
					multiplyH(state, state.hash);
					incrementCounter(state);
					System.arraycopy(state.counter, 0, state.block, 0, 16);
					AesCipher.encryptBlock(state.block, state.roundKeys, state.rounds);
				}
			} else {
				// Decryption reads cipher text from output, hashes it, and writes plain text back
				// into input, so output is the cipher text in both directions.
				for (length = 0; length < (input.length & ~15); length += 16) {
					for (int i = 0; i < 16; i++) {
						state.hash[i] ^= output[length + i];
						input[length + i] = (byte) (output[length + i] ^ state.block[i]);
					}
					state.dataBits += 16L * 8L;
					multiplyH(state, state.hash);
					incrementCounter(state);
					System.arraycopy(state.counter, 0, state.block, 0, 16);
					AesCipher.encryptBlock(state.block, state.roundKeys, state.rounds);
				}
			}
		}
		// A full keystream block is multiplied and replaced only when the next byte needs it, so
		// blockLength can stay at 16 between calls.
		for (; length < input.length; length++) {
			if (state.blockLength == 16) {
				state.dataBits += 16L * 8L;
				multiplyH(state, state.hash);
				incrementCounter(state);
				System.arraycopy(state.counter, 0, state.block, 0, 16);
				AesCipher.encryptBlock(state.block, state.roundKeys, state.rounds);
				state.blockLength = 0;
			}
			if (encryption) {
				output[length] = (byte) (input[length] ^ state.block[state.blockLength]);
				state.hash[state.blockLength++] ^= output[length];
			} else {
				input[length] = (byte) (output[length] ^ state.block[state.blockLength]);
				state.hash[state.blockLength++] ^= output[length];
			}
		}

	}

	public static void doFinal(GcmState state,byte[] mac) throws CryptoException {
		if ((state.blockLength > 16) || (state.blockLength < 0)) throw new CryptoException("Invalid arguments.");
		if (state.phase != 2) throw new CryptoException("Invalid arguments.");
		// A pending block counts 8 bits per byte, including a full 16-byte block left by the lazy
		// step above.
		if (state.blockLength > 0) {
			state.dataBits += 8 * state.blockLength;
			multiplyH(state, state.hash);
		}
		// The length block holds the associated-data bits in the high eight bytes and the data
		// bits in the low eight bytes.
		writeInt((int) (state.headerBits >>> 32), state.block, 0);
		writeInt((int) state.headerBits, state.block, 4);
		writeInt((int) (state.dataBits >>> 32), state.block, 8);
		writeInt((int) state.dataBits, state.block, 12);
		for (int i = 0; i < 16; i++)
			state.hash[i] ^= state.block[i];
		multiplyH(state, state.hash);
		System.arraycopy(state.initialCounter, 0, state.block, 0, 16);
		AesCipher.encryptBlock(state.block, state.roundKeys, state.rounds);
		// Writes at most 16 tag bytes and stops early when mac is shorter, which truncates the
		// tag.
		for (int i = 0; i < 16; i++) {
			if (i >= mac.length) break;
			mac[i] = (byte) (state.block[i] ^ state.hash[i]);
		}
		state.phase = 0;

	}

	private static long readInt(byte[] bs,int offset) {
		// The masks keep each byte unsigned, e.g. byte 0xFF gives 0xFF000000L rather than a
		// negative long.
		return (((long) bs[offset] << 24) & 0xff000000L) | (((long) bs[offset + 1] << 16) & 0xff0000L)
				| (((long) bs[offset + 2] << 8) & 0xff00L) | ((long) bs[offset + 3] & 0xffL);
	}

	private static void writeInt(int i,byte[] bs,int offset) {
		bs[offset] = (byte) (i >>> 24);
		bs[offset + 1] = (byte) (i >>> 16);
		bs[offset + 2] = (byte) (i >>> 8);
		bs[offset + 3] = (byte) i;
	}

	private static void multiplyH(GcmState state,byte[] bs) {
		// Walks the 16 bytes from last to first, low nibble then high nibble; each step shifts the
		// 128-bit value (z0 high, z1 low) right by 4, folds back the dropped bits, and XORs in the
		// table entry for the nibble.
		byte lls = (byte) (bs[15] & 0xf);
		long z1 = state.tableLow[lls];
		long z0 = state.tableHigh[lls];
		for (int i = 15; i >= 0; i--) {
			lls = (byte) (bs[i] & 0xf);
			byte lms = (byte) ((bs[i] & 0xff) >>> 4);
			if (i != 15) {
				int rem = (int) (z1 & 0xf);
				z1 = (z0 << 60) | (z1 >>> 4);
				z0 = (z0 >>> 4) ^ (REDUCTION_TABLE[rem] << 48);
				z1 = z1 ^ state.tableLow[lls];
				z0 = z0 ^ state.tableHigh[lls];
			}
			int rem = (int) (z1 & 0xf);
			z1 = (z0 << 60) | (z1 >>> 4);
			z0 = (z0 >>> 4) ^ (REDUCTION_TABLE[rem] << 48);
			z1 = z1 ^ state.tableLow[lms];
			z0 = z0 ^ state.tableHigh[lms];
		}
		// The product replaces bs in big-endian order, high word first.
		writeInt((int) (z0 >>> 32), bs, 0);
		writeInt((int) z0, bs, 4);
		writeInt((int) (z1 >>> 32), bs, 8);
		writeInt((int) z1, bs, 12);
	}

	private static void incrementCounter(GcmState state) throws CryptoException {
		if (state.blocksLeft == 0) throw new CryptoException("Too many blocks.");
		state.blocksLeft--;
		// Only the last four bytes are counted, so the counter wraps at 2^32 without touching the
		// IV part.
		for (int i = 15; i >= 12; i--) {
			state.counter[i]++;
			if ((state.counter[i] & 0xff) != 0) break;
		}
	}

	public GcmEngine() throws CryptoException {
	}

	/**
	 * Sets the AES key (16, 24 or 32 bytes) into the state, then runs initState. Next come
	 * absorbAad with the IV, decryptUpdate with the AAD, processData (input is the plain text and
	 * output the cipher text, whichever way it runs), and doFinal for the tag.
	 */
	public static void init(GcmState state, byte[] key) throws CryptoException {
		state.roundKeys = key.clone();
		// Ten rounds for a 16-byte key, 12 for 24 bytes and 14 for 32 bytes.
		state.rounds = key.length / 4 + 6;
		initState(state);
	}
}
