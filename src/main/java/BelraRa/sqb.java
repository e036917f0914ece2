package BelraRa;

/**
 * A parameter of a procedure or function, with its SQL type (java.sql.Types).
 */
public class sqb {
	public final String routine;
	public final String name;
	public final int type;

	sqb(String[] row) {
		this.routine = row[0];
		this.name = row[1];
		this.type = Integer.parseInt(row[2]);
	}
}
