package BelraRa;

/**
 * A schema and its catalog.
 */
public class nqb {
	public final String name;
	public final String catalog;

	nqb(String[] row) {
		this.name = row[0];
		this.catalog = row[1];
	}
}
