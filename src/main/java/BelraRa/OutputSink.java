package BelraRa;

/**
 * Takes a status flag and raw byte data. Every method may throw CryptoException.
 */
interface OutputSink {

    void writeFlag(boolean ok) throws CryptoException;

    void flush() throws CryptoException;

    void writeBytes(byte[] data, int numBytesToWrite) throws CryptoException;
}
