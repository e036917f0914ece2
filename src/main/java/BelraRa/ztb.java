package BelraRa;

/**
 * A table name with its catalog and schema (either may be null).
 */
public class ztb {
	private final String catalog;
	private final String schema;
	private final String table;

	private ztb(String catalog, String schema, String table) {
		this.catalog = catalog;
		this.schema = schema;
		this.table = table;
	}

	public static ztb a(String catalog, String schema, String table) {
		return new ztb(catalog, schema, table);
	}

	/**
	 * The written form: each part in brackets, joined by dots, e.g. [sales].[dbo].[Brands].
	 */
	public String a() {
		StringBuilder text = new StringBuilder();
		for (String part : new String[] { this.catalog, this.schema, this.table }) {
			if (part != null) {
				text.append(text.length() > 0 ? "." : "").append('[').append(part.replace("]", "]]")).append(']');
			}
		}
		return text.toString();
	}

	public String b() {
		return this.schema;
	}

	public String c() {
		return this.table;
	}

	public String d() {
		return this.catalog;
	}

	/**
	 * Whether the name is a temporary table's: it starts with #.
	 */
	public boolean r() {
		return this.table != null && this.table.startsWith("#");
	}
}
