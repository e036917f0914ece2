package BelraRa;

import java.util.Map;
import java.util.TreeMap;

/**
 * A table's properties from its catalog row ("title", "other:apiVersion", "other:select" ...),
 * looked up by name without regard to case.
 */
public class TableInfo {
	private final Map<String, String> properties = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * Reads a catalog row: the kind ("TABLE" or "VIEW"), then name/value pairs.
	 */
	public TableInfo(String[] row) {
		for (int i = 1; i + 1 < row.length; i += 2) {
			this.properties.put(row[i], row[i + 1]);
		}
	}

	public String getProperty(String key) {
		return this.properties.get(key);
	}

	/**
	 * The table's name: its "title".
	 */
	public String getTableName() {
		return getProperty("title");
	}
}
