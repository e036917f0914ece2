package BelraRa;

import java.util.Map;
import java.util.TreeMap;

/**
 * The connection settings, looked up by name without regard to case.
 */
public class use implements MetadataProvider {
	/**
	 * The setting that replaces the store API's origin; without it the origin is the store's own.
	 */
	public static final String API_ORIGIN = "ApiOrigin";

	private final Map<String, String> values = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

	public String getProperty(String name) {
		return this.values.get(name);
	}

	public void setProperty(String name, String value) {
		this.values.put(name, value);
	}

	/**
	 * The origin that requests to the store API go to.
	 */
	public String getOrigin() {
		String origin = getProperty(API_ORIGIN);
		return origin != null ? origin : "https://api.bigcommerce.com";
	}

	private final TempTableStore tempStore = new TempTableStore();
	private final Map<String, TableMetadata> tables = new TreeMap<String, TableMetadata>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * The schema of the table catalog (setting "Schema"); null for the default one.
	 */
	public String getSchema() {
		return getProperty("Schema");
	}

	/**
	 * The connection's temp tables.
	 */
	public TempTableStore getTempStore() {
		return this.tempStore;
	}

	/**
	 * The columns of a table, as the host gave them.
	 */
	@Override
	public TableMetadata getTableMetadata(String tableName) {
		return this.tables.get(tableName);
	}

	public void setTableMetadata(String tableName, TableMetadata columns) {
		this.tables.put(tableName, columns);
	}
}
