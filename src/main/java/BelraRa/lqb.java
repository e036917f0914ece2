package BelraRa;

/**
 * A query: its SQL text, with ? for each parameter.
 */
public class lqb {
	final String sql;

	public lqb(String sql) {
		this.sql = sql;
	}
}
