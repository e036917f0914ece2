package BelraRa;

/**
 * A component that appends raw data to its log files.
 */
public interface LogFileTarget {
	void appendLog(String logName, byte[] buffer, int offset, int length);

	void appendLogCopy(String logName, byte[] buffer, int offset, int length);

	boolean isSupported();
}
