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

	/**
	 * Reads a written name such as "Brands#TEMP", "[dbo].[Brands]" or "sales.dbo.Brands": the last
	 * part is the table, the one before it the schema, the first of three the catalog.
	 */
	public static ztb b(String name) {
		java.util.List<String> parts = new java.util.ArrayList<String>();
		StringBuilder part = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (quoted && c == ']' && i + 1 < name.length() && name.charAt(i + 1) == ']') {
				part.append(']');
				i++;
			} else if (c == '[' || c == ']') {
				quoted = c == '[';
			} else if (c == '.' && !quoted) {
				parts.add(part.toString());
				part.setLength(0);
			} else {
				part.append(c);
			}
		}
		parts.add(part.toString());
		int n = parts.size();
		return new ztb(n > 2 ? parts.get(n - 3) : null, n > 1 ? parts.get(n - 2) : null, parts.get(n - 1));
	}
}
