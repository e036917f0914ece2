/*
 * Holds a catalog's name, read from a row's first field.
 */
package BelraRa;

/**
 * A catalog.
 */
public class tmb {
	public final String name;

	tmb(String[] row) {
		// Any later fields are ignored; an empty row throws an index error.
		this.name = row[0];
	}
}
