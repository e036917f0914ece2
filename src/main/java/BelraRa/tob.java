package BelraRa;

import java.sql.ResultSet;

/**
 * The result of running a statement: an update count, or the rows of a query.
 */
public class tob {
	private final int updateCount;

	tob(int updateCount) {
		this.updateCount = updateCount;
	}

	public int getUpdateCount() {
		return this.updateCount;
	}

	private ResultSet rows;

	/**
	 * The result of a query: its rows, and no update count (-1).
	 */
	tob(ResultSet rows) {
		this(-1);
		this.rows = rows;
	}

	/**
	 * The rows of a query's result, or null.
	 */
	public ResultSet getRows() {
		return this.rows;
	}
}
