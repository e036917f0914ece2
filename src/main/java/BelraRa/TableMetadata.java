package BelraRa;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A table's columns, looked up by name without regard to case.
 */
public class TableMetadata {
	private final Map<String, ColumnInfo> columns = new TreeMap<String, ColumnInfo>(String.CASE_INSENSITIVE_ORDER);

	public TableMetadata(ColumnInfo... columns) {
		for (ColumnInfo column : columns) {
			this.columns.put(column.getColumnName(), column);
		}
	}

	/**
	 * The column of that name, or null when the table has none.
	 */
	public ColumnInfo getColumn(String name) {
		return this.columns.get(name);
	}

	/**
	 * The columns in name order.
	 */
	public List<ColumnInfo> all() {
		return new ArrayList<ColumnInfo>(this.columns.values());
	}

	public int count() {
		return this.columns.size();
	}

	public ColumnInfo get(int index) {
		return all().get(index);
	}

	/**
	 * The column of that name; an unknown name throws "Invalid column name".
	 */
	public ColumnInfo findColumn(String name) throws DriverException {
		ColumnInfo column = getColumn(name);
		if (column == null) {
			throw ErrorFactory.create(0x60004, ErrorSource.SQL, TextUtil.format("Invalid column name '{0}'", name));
		}
		return column;
	}

	/**
	 * A column's property; null when the table has no such column.
	 */
	public String getColumnProperty(String column, String key) {
		ColumnInfo info = getColumn(column);
		return info == null ? null : info.getProperty(key);
	}

	/**
	 * A column's SQL type (java.sql.Types); OTHER when the table has no such column.
	 */
	public int getColumnType(String column) {
		ColumnInfo info = getColumn(column);
		return info == null ? java.sql.Types.OTHER : info.getDataType();
	}
}
