package BelraRa;

/**
 * A procedure or function of a schema.
 */
public class rqb {
	public final String schema;
	public final String name;

	rqb(String[] row) {
		this.schema = row[0];
		this.name = row[1];
	}
}
