package BelraRa;

/**
 * Makes the reader of a result's rows.
 */
public interface ffc {
	qwb a(tob result, ztb query, exd context) throws Exception;
}
