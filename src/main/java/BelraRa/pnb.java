package BelraRa;

/**
 * A column that identifies a table's row, with its SQL type (java.sql.Types).
 */
public class pnb {
	public final String column;
	public final int type;

	pnb(String[] row) {
		this.column = row[0];
		this.type = Integer.parseInt(row[1]);
	}
}
