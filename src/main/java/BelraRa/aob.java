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

	private fob query;

	/**
	 * A statement read from its SQL text into the query that the planner walks.
	 */
	aob(String sql, fob query) {
		this(sql);
		this.query = query;
	}

	/**
	 * The query of the statement, or null when it was not read into one.
	 */
	public fob e() {
		return this.query;
	}
}
