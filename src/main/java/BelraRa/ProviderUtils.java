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

	/**
	 * How a value of the SQL type (java.sql.Types) is written in a JSON body; other types give
	 * the default.
	 */
	public static int toJsonType(int sqlType, int defaultType) {
		switch (sqlType) {
		case java.sql.Types.TINYINT:
		case java.sql.Types.SMALLINT:
		case java.sql.Types.INTEGER:
		case java.sql.Types.BIGINT:
			return JsonType.INTEGER;
		case java.sql.Types.REAL:
		case java.sql.Types.FLOAT:
		case java.sql.Types.DOUBLE:
		case java.sql.Types.DECIMAL:
		case java.sql.Types.NUMERIC:
			return JsonType.NUMBER;
		case java.sql.Types.BIT:
		case java.sql.Types.BOOLEAN:
			return JsonType.BOOLEAN;
		case java.sql.Types.CHAR:
		case java.sql.Types.VARCHAR:
		case java.sql.Types.LONGVARCHAR:
		case java.sql.Types.DATE:
		case java.sql.Types.TIMESTAMP:
			return JsonType.STRING;
		default:
			return defaultType;
		}
	}

	/**
	 * The statement type's name, e.g. "INSERT".
	 */
	public static String operationName(StatementType type) {
		return type.name();
	}

	/**
	 * A table's columns from the provider; an unknown table is an error.
	 */
	public static TableMetadata getTableMetadata(MetadataProvider provider, String tableName) throws DriverException {
		TableMetadata columns = provider.getTableMetadata(tableName);
		if (columns == null) {
			throw ErrorFactory.create(0x60004, ErrorSource.DATA_SOURCE, TextUtil.format("No columns are known for table '{0}'", tableName));
		}
		return columns;
	}
}
