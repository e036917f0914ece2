package BelraRa;

/**
 * Takes a status flag and raw byte data. Every method may throw vla.
 */
interface OutputSink {

    void writeFlag(boolean ok) throws vla;

    void flush() throws vla;

    void writeBytes(byte[] data, int numBytesToWrite) throws vla;
}
