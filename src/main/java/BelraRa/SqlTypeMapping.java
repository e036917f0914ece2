package BelraRa;

import java.util.Hashtable;

/**
 * Maps SQL type names to provider type names and provides a simple value holder
 * for column definitions such as name, default, nullability and constraints.
 */
public class SqlTypeMapping implements SchemaObject {
	/**
	 * Maps SQL type names to provider type names; filled on first use.
	 */
	private static final Hashtable<String, String> typeMappings = new Hashtable<>();

	public String name = "";
	public String description = "";
	public String defaultValue = null;
	public String sqlType = "";
	public String format = "";
	public boolean nullable = true;
	public boolean primaryKey = false;
	public boolean autoIncrement = false;
	public String comment = "";
	public String separator = null;
	public String alias = null;

	/**
	 * Returns the mapped type name for this column's SQL type.
	 *
	 * @return provider type name
	 * @throws Exception if the SQL type is unknown
	 */
	public String getJavaType() throws Exception {
		// The default sqlType is empty, which is not in the map, so calling this before a type is
		// set throws.
		return mapType(sqlType);
	}

	/**
	 * Initializes the static mapping the first time it is accessed.
	 *
	 * @return map from SQL type to provider type
	 */
	private static Hashtable<String, String> getTypeMap() {
		// The emptiness check runs under the map's lock, so only one caller fills it. Later
		// callers find it full and skip the fill.
		synchronized(typeMappings) {
			if (typeMappings.size() == 0) {
				typeMappings.put("BIT", "bool");
				typeMappings.put("TINYINT", "int");
				typeMappings.put("SMALLINT", "int");
				typeMappings.put("INT", "int");
				typeMappings.put("INTEGER", "int");
				typeMappings.put("DOUBLE", "double");
				typeMappings.put("BIGINT", "long");
				typeMappings.put("FLOAT", "double");
				typeMappings.put("DECIMAL", "decimal");
				// NUMERIC maps to double, while DECIMAL keeps its own decimal type.
				typeMappings.put("NUMERIC", "double");

				typeMappings.put("DATE", "datetime");
				typeMappings.put("TIME", "datetime");
				typeMappings.put("TIMESTAMP", "datetime");
				typeMappings.put("DATETIME", "datetime");

				typeMappings.put("VARCHAR", "string");
				typeMappings.put("TEXT", "string");
				typeMappings.put("NVARCHAR", "string");
				typeMappings.put("LONGTEXT", "string");
				typeMappings.put("CHAR", "string");
				typeMappings.put("UUID", "string");

				typeMappings.put("BINARY", "binary");
				typeMappings.put("VARBINARY", "varbinary");
			}
		}

		return typeMappings;
	}

	/**
	 * Maps a raw SQL type (case-insensitive) to a provider type name.
	 *
	 * @param sqlType raw SQL type
	 * @return mapped provider type name
	 * @throws Exception if the SQL type is unknown
	 */
	private static String mapType(String sqlType) throws Exception {
		// Keys are upper-case, so "varchar" finds "string". A null type throws
		// NullPointerException.
		String sqlTypeUpper = sqlType.toUpperCase();

		if (getTypeMap().containsKey(sqlTypeUpper)) {
			return getTypeMap().get(sqlTypeUpper);
		} else {
			throw ErrorFactory.create("The value [{0}] is not valid as a data type.", sqlTypeUpper);
		}
	}

    /**
     * Creates a copy of this column definition (the alias is not copied).
     */
    @Override
    public Object clone() {
		// Every copied field is a primitive or an immutable String, so the copy shares nothing
		// mutable; its alias stays null.
		SqlTypeMapping type = new SqlTypeMapping();
		type.name = this.name;
		type.description = this.description;
		type.defaultValue = this.defaultValue;
		type.sqlType = this.sqlType;
		type.format = this.format;
		type.nullable = this.nullable;
		type.primaryKey = this.primaryKey;
		type.autoIncrement = this.autoIncrement;
		type.comment = this.comment;
		type.separator = this.separator;
		return type;
	}

}
