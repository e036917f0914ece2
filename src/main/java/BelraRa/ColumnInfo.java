package BelraRa;

import java.util.HashMap;
import java.util.Map;

/**
 * A column definition: its table, name, SQL type (java.sql.Types), key flag and properties. A
 * property reads the same with or without the "other:" prefix, so "internalname" and
 * "other:internalname" are one property.
 */
public class ColumnInfo {
	private final String tableName;
	private final String columnName;
	private final int dataType;
	private final boolean primaryKey;
	private final Map<String, String> properties = new HashMap<String, String>();

	public ColumnInfo(String tableName, String columnName, int dataType, boolean primaryKey) {
		this.tableName = tableName;
		this.columnName = columnName;
		this.dataType = dataType;
		this.primaryKey = primaryKey;
	}

	public String getTableName() {
		return this.tableName;
	}

	public String getColumnName() {
		return this.columnName;
	}

	public int getDataType() {
		return this.dataType;
	}

	public boolean isPrimaryKey() {
		return this.primaryKey;
	}

	/**
	 * A column whose value goes in the request URL under its internal name rather than in the
	 * JSON body (property "other:isUrlParameter").
	 */
	public boolean isUrlParameter() {
		return TextUtil.toBoolean(getProperty("other:isUrlParameter"), false);
	}

	public String getProperty(String key) {
		return this.properties.get(plainKey(key));
	}

	public ColumnInfo setProperty(String key, String value) {
		this.properties.put(plainKey(key), value);
		return this;
	}

	private static String plainKey(String key) {
		return TextUtil.toLowerRoot(key.startsWith("other:") ? key.substring(6) : key);
	}

	/**
	 * Whether the query being read filters on this column; set by whoever hands the fields in.
	 */
	private boolean filter;

	public boolean hasFilter() {
		return this.filter;
	}

	public ColumnInfo setFilter(boolean filter) {
		this.filter = filter;
		return this;
	}
}
