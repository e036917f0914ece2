/*
 * Declares text output calls by severity, a numbered-entry call, and flush and close.
 */
package BelraRa;

public interface MessageSink {

	void writeEntry(int lineNumber, String message);

	void writeText(String txt);

	void writeWarning(String text);

	void writeError(String message);
	
	void writeDebug(String text);
	
	void writeFatal(String text);
	
	void flush();
	
	void close();
}
