package BelraRa;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The temp tables of a connection (such as "ProductVariants#TEMP"): rows that a later write names
 * by the table's name, for nested values or batch keys.
 */
public class TempTableStore {
	private final Map<String, List<DataRow>> tables = new TreeMap<String, List<DataRow>>(String.CASE_INSENSITIVE_ORDER);

	public void addRow(String table, DataRow row) {
		this.tables.computeIfAbsent(ztb.b(table).a(), name -> new ArrayList<DataRow>()).add(row);
	}

	/**
	 * The rows of the table, in the order added; null when there is no such table. "X#TEMP" and
	 * "[X#TEMP]" name one table.
	 */
	public DataRow[] getRows(String table) {
		List<DataRow> rows = this.tables.get(ztb.b(table).a());
		return rows == null ? null : rows.toArray(new DataRow[0]);
	}

	/**
	 * The rows of the temp table that a column's value names.
	 *
	 * @param schema put before the name with a dot, when not empty
	 * @param trim the name is taken without surrounding blanks
	 * @param required a table that does not exist is an error naming the column; otherwise it
	 *        has no rows
	 */
	public static DataRow[] readRows(TempTableStore store, String table, String column, String schema, boolean trim, boolean required) throws DriverException {
		String name = (TextUtil.isEmpty(schema) ? "" : schema + ".") + (trim ? table.trim() : table);
		DataRow[] rows = store.getRows(name);
		if (rows == null && required) {
			throw ErrorFactory.create("Temp table {0} named by column {1} does not exist.", name, column);
		}
		return rows == null ? new DataRow[0] : rows;
	}
}
