/*
 * Contract for writing log messages, with or without a source name and a numeric level.
 */
package BelraRa;

public interface LogWriter {
   void a(int level, String message);

   void a(String source, String message, int level);

   void b(String source, String message, int level);

   void a(String source, String message);

   void b(String source, String message);
}
