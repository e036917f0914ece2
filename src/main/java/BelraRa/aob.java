package BelraRa;

/**
 * A parsed statement: its SQL text, and its prepared form once prepared.
 */
public class aob {
	final String sql;
	ypb prepared;

	aob(String sql) {
		this.sql = sql;
	}
}
