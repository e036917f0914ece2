package BelraRa;

/**
 * The table lookup that every caller uses: builds a table's {@link TableInfo} from its
 * {@link BigCommerceTables} row.
 */
public class ProviderUtils {
	/**
	 * Finds the row whose title is the table name, in any case, in the schema ("BigCommerce" when
	 * null). An unknown name throws "Invalid table name".
	 */
	public static TableInfo resolveTable(String schema, String tableName) throws DriverException {
		try {
			for (String[] row : BigCommerceTables.forName(schema == null ? "BigCommerce" : schema).getRows()) {
				TableInfo table = new TableInfo(row);
				if (TextUtil.equalsIgnoreCase(table.getProperty("title"), tableName)) {
					return table;
				}
			}
		} catch (SchemaException e) {
			throw ErrorFactory.create(0x60004, ErrorSource.DATA_SOURCE, e.getMessage());
		}
		throw ErrorFactory.create(0x60004, ErrorSource.DATA_SOURCE, TextUtil.format("Invalid table name '{0}'", tableName));
	}
}
