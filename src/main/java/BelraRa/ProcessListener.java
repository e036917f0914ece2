/*
 * LogTarget extends this and adds getLogLevel to filter events; details come as text through
 * logDetail or as bytes through logBinaryDetail.
 */
package BelraRa;

/**
 * Receives a component's log events.
 */
public interface ProcessListener {
	void logMessage(int resultCode, String text);

	void logDetail(String level, String detailCode, String message, String details);

	void logBinaryDetail(String level, String detailCode, String message, byte[] details);

	void logWithLevel(int level, String message, String details);
}
