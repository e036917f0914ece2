/*
 * Accepts indexed lines and id-name pairs, optionally with a count.
 */
package BelraRa;

public interface StringPairSink {
    void setLine(int index, String line);

    void addAt(String id, String name, int count);

    void add(String id, String name);
}
