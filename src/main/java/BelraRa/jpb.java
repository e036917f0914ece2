package BelraRa;

/**
 * A foreign key column of a table and the primary key column that it refers to.
 */
public class jpb {
	public final String table;
	public final String column;
	public final String refTable;
	public final String refColumn;

	jpb(String[] row) {
		this.table = row[0];
		this.column = row[1];
		this.refTable = row[2];
		this.refColumn = row[3];
	}
}
