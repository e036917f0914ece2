package BelraRa;

/**
 * A column of a table's primary key.
 */
public class zpb {
	public final String table;
	public final String column;
	public final String name;

	zpb(String[] row) {
		this.table = row[0];
		this.column = row[1];
		this.name = row[2];
	}
}
