package BelraRa;

/**
 * The table lookup that every caller uses: builds a table's {@link TableInfo} from its
 * {@link BigCommerceTables} row.
 */
public class ProviderUtils {
	/**
	 * Finds the row whose title is the table name, in any case, in the schema ("BigCommerce" when
	 * null), else its "Internal" row. An unknown name throws "Invalid table name".
	 */
	public static TableInfo resolveTable(String schema, String tableName) throws DriverException {
		try {
			String[] internal = null;
			for (String[] row : BigCommerceTables.forName(schema == null ? "BigCommerce" : schema).getRows()) {
				TableInfo table = new TableInfo(row);
				if (TextUtil.equalsIgnoreCase(table.getProperty("title"), tableName)) {
					return table;
				}
				if (TextUtil.equalsIgnoreCase(table.getProperty("title"), tableName + "Internal") && TextUtil.toBoolean(table.getProperty("other:isinternal"), false)) {
					internal = row.clone();
				}
			}
			// A table the code names without "Internal" (Products, Customers ...) has only its
			// "other:isinternal" row "<name>Internal"; it is read under the name asked for.
			if (internal != null) {
				for (int i = 1; i + 1 < internal.length; i += 2) {
					internal[i + 1] = internal[i].equals("title") ? tableName : internal[i + 1];
				}
				return new TableInfo(internal);
			}
		} catch (SchemaException e) {
			throw ErrorFactory.create(0x60004, ErrorSource.DATA_SOURCE, e.getMessage());
		}
		throw ErrorFactory.create(0x60004, ErrorSource.DATA_SOURCE, TextUtil.format("Invalid table name '{0}'", tableName));
	}
}
