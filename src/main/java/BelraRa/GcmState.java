package BelraRa;

/**
 * Everything one GCM operation holds between GcmEngine's calls.
 */
public class GcmState {
	/** The AES key, which the JDK's AES expands into its round keys. */
	byte[] roundKeys;
	/** The AES round count of the key: 10, 12 or 14. */
	int rounds;
	byte[] hash;
	byte[] counter;
	byte[] initialCounter;
	byte[] block;
	int blockLength;
	int phase;
	boolean shortIv;
	long headerBits;
	long dataBits;
	long[] tableLow;
	long[] tableHigh;
	byte[] pendingData;
	long blocksLeft;
}
