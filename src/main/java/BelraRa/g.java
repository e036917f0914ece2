package BelraRa;

/**
 * A lookup constraint. With a column, the column takes the key values of the parent table's rows
 * (those matching the WHERE text, when there is one). Without one, the WHERE text is a condition on
 * the child's rows, such as "WHERE (productid) IN (SELECT productid FROM ProductOptions)".
 */
public class g {
	private final String column;
	private final String table;
	private final String key;
	private final String where;

	public g(String column, String table, String key) {
		this(column, table, key, null);
	}

	public g(String column, String table, String key, String where) {
		this.column = column;
		this.table = table;
		this.key = key;
		this.where = where;
	}

	public String getColumn() {
		return column;
	}

	public String getTable() {
		return table;
	}

	public String getKey() {
		return key;
	}

	public String getWhere() {
		return where;
	}
}
