/*
 * A JDBC-backed data access that opens one java.sql.Connection lazily and shares it among every
 * metadata query, statement run and transaction call. d() builds the URL from the database
 * properties with a(properties), gets the driver from a(p(), url, properties) and connects; T_()
 * closes and clears the connection, so the next d() reconnects. Metadata methods go through
 * meta(), which connects first, and turn each result set into string rows with rows(...).
 * Statements are wrapped by a(lqb), prepared by a(aob), run by a(aob, cqb, int) and freed by
 * b(aob).
 */
package BelraRa;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Savepoint;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

/**
 * The data access over JDBC: a connection made with the driver (a(...)) of the class p() and the
 * URL a(properties) that the subclass gives, from the database's connection properties.
 */
public abstract class hvd extends nvd {
	/**
	 * Null until d() connects, and null again after T_(); every other method depends on this.
	 */
	protected Connection connection;
	/**
	 * Set by k() and used by l() and m(); l() does not clear it.
	 */
	private Savepoint savepoint;

	protected hvd(ynb db) {
		super(db);
	}

	/**
	 * A missing db gives an empty map, so d() still builds a URL and properties from it.
	 */
	private HashMap<String, String> properties() {
		return this.db != null ? this.db.properties : new HashMap<String, String>();
	}

	@Override
	public Hashtable n() {
		return this.db != null ? new Hashtable(this.db.properties) : null;
	}

	/**
	 * Lists no statement kinds: the database takes them all.
	 */
	@Override
	public fqb o() {
		return new fqb();
	}

	/**
	 * The connection, as a link that holds the database's credentials: resetting them closes it,
	 * so that the next call connects anew.
	 */
	@Override
	public xnb d() throws Exception {
		// Connects only once; later calls reuse the open connection.
		if (this.connection == null) {
			HashMap<String, String> properties = properties();
			String url = this.a(properties);
			Properties info = new Properties();
			info.putAll(properties);
			// The driver gets every property except "url", which is passed separately.
			info.remove("url");
			this.connection = this.a(this.p(), url, properties).connect(url, info);
		}
		// Each call returns a new link; its b() calls T_(), closing the shared connection.
		return new jwb(null) {
			@Override
			public void b() throws Exception {
				T_();
			}
		};
	}

	@Override
	public boolean e() throws Exception {
		return this.connection != null && !this.connection.isClosed();
	}

	/**
	 * The "url" property.
	 */
	@Override
	protected String a(HashMap<String, String> properties) throws Exception {
		return properties.get("url");
	}

	/**
	 * A Blob becomes its binary stream.
	 */
	@Override
	protected vvd q() {
		// A new converter map is built on each call.
		return new vvd().put(Types.BLOB, new BlobStreamConverter());
	}

	/**
	 * A value whose type differs from the target is converted by the converter for its own type,
	 * if there is one.
	 */
	@Override
	public Object a(Object value, int sourceType, int targetType) throws Exception {
		// Example: a BLOB value read for a VARBINARY target goes through BlobStreamConverter.
		// Equal types, or a source type with no converter, return the value unchanged.
		gxd converter = sourceType == targetType ? null : this.q().get(sourceType);
		return converter == null ? value : converter.a(value, new exd());
	}

	private DatabaseMetaData meta() throws Exception {
		// Connects first, so metadata queries work on a fresh instance.
		this.d();
		return this.connection.getMetaData();
	}

	/**
	 * The named columns of each row, as text.
	 */
	private static List<String[]> rows(ResultSet result, String... columns) throws Exception {
		List<String[]> rows = new ArrayList<String[]>();
		// The result set is closed even when reading fails; a SQL NULL stays null in the row.
		try (ResultSet r = result) {
			while (r.next()) {
				String[] row = new String[columns.length];
				for (int i = 0; i < columns.length; i++) {
					row[i] = r.getString(columns[i]);
				}
				rows.add(row);
			}
		}
		return rows;
	}

	@Override
	public tmb[] f() throws Exception {
		return rows(meta().getCatalogs(), "TABLE_CAT").stream().map(tmb::new).toArray(tmb[]::new);
	}

	@Override
	public nqb[] a(String catalog) throws Exception {
		return rows(meta().getSchemas(catalog, null), "TABLE_SCHEM", "TABLE_CATALOG").stream().map(nqb::new).toArray(nqb[]::new);
	}

	@Override
	public TableInfo[] a(String catalog, String schema, String table, String[] types) throws Exception {
		// The TableInfo array holds the table type first, then "title" followed by the table name,
		// then "schema" followed by the schema.
		return rows(meta().getTables(catalog, schema, table, types), "TABLE_TYPE", "TABLE_NAME", "TABLE_SCHEM").stream()
				.map(r -> new TableInfo(new String[] { r[0], "title", r[1], "schema", r[2] })).toArray(TableInfo[]::new);
	}

	@Override
	public ColumnInfo[] a(String catalog, String schema, String table, String column) throws Exception {
		List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
		for (String[] r : rows(meta().getColumns(catalog, schema, table, column), "TABLE_SCHEM", "TABLE_NAME", "COLUMN_NAME", "DATA_TYPE")) {
			// The keys are looked up with the row's actual schema and table, because the arguments
			// may be patterns. This runs one primary-key query per column.
			boolean key = rows(meta().getPrimaryKeys(catalog, r[0], r[1]), "COLUMN_NAME").stream().anyMatch(k -> k[0].equals(r[2]));
			columns.add(new ColumnInfo(r[1], r[2], Integer.parseInt(r[3]), key));
		}
		return columns.toArray(new ColumnInfo[0]);
	}

	@Override
	public pnb[] a(String catalog, String schema, String table, int scope) throws Exception {
		// The final true asks for nullable columns too.
		return rows(meta().getBestRowIdentifier(catalog, schema, table, scope, true), "COLUMN_NAME", "DATA_TYPE").stream().map(pnb::new).toArray(pnb[]::new);
	}

	@Override
	public zpb[] a(String catalog, String schema, String table) throws Exception {
		return rows(meta().getPrimaryKeys(catalog, schema, table), "TABLE_NAME", "COLUMN_NAME", "PK_NAME").stream().map(zpb::new).toArray(zpb[]::new);
	}

	@Override
	public jpb[] b(String catalog, String schema, String table) throws Exception {
		return rows(meta().getImportedKeys(catalog, schema, table), "FKTABLE_NAME", "FKCOLUMN_NAME", "PKTABLE_NAME", "PKCOLUMN_NAME").stream().map(jpb::new).toArray(jpb[]::new);
	}

	@Override
	public rqb[] c(String catalog, String schema, String table) throws Exception {
		return rows(meta().getProcedures(catalog, schema, table), "PROCEDURE_SCHEM", "PROCEDURE_NAME").stream().map(rqb::new).toArray(rqb[]::new);
	}

	@Override
	public sqb[] d(String catalog, String schema, String table) throws Exception {
		return rows(meta().getProcedureColumns(catalog, schema, table, null), "PROCEDURE_NAME", "COLUMN_NAME", "DATA_TYPE").stream().map(sqb::new).toArray(sqb[]::new);
	}

	@Override
	public rqb[] e(String catalog, String schema, String table) throws Exception {
		return rows(meta().getFunctions(catalog, schema, table), "FUNCTION_SCHEM", "FUNCTION_NAME").stream().map(rqb::new).toArray(rqb[]::new);
	}

	@Override
	public sqb[] f(String catalog, String schema, String table) throws Exception {
		return rows(meta().getFunctionColumns(catalog, schema, table, null), "FUNCTION_NAME", "COLUMN_NAME", "DATA_TYPE").stream().map(sqb::new).toArray(sqb[]::new);
	}

	@Override
	public aob a(lqb query) throws Exception {
		// Only wraps the SQL; preparing is left to a(aob).
		return new aob(query.sql);
	}

	@Override
	public ypb a(aob statement) throws Exception {
		this.d();
		// The prepared form is kept on the statement, so later runs reuse it until b(aob) clears
		// it.
		statement.prepared = new ypb(this.connection.prepareStatement(statement.sql));
		return statement.prepared;
	}

	/**
	 * Prepares the statement first if it is not prepared yet.
	 */
	@Override
	public tob a(aob statement, cqb params, int maxRows) throws Exception {
		java.sql.PreparedStatement prepared = (statement.prepared != null ? statement.prepared : this.a(statement)).statement;
		// JDBC parameters are 1-based: values[0] binds to the first ?, values[1] to the second. A
		// null params binds nothing.
		for (int i = 0; params != null && i < params.values.length; i++) {
			prepared.setObject(i + 1, params.values[i]);
		}
		// Under JDBC, 0 means no row limit.
		prepared.setMaxRows(maxRows);
		// execute() returns true for a result set; otherwise the statement's update count is kept.
		return prepared.execute() ? new tob(prepared.getResultSet()) : new tob(prepared.getUpdateCount());
	}

	@Override
	public void T_() throws Exception {
		if (this.connection != null) {
			this.connection.close();
			// Clearing the field lets the next d() open a new connection.
			this.connection = null;
		}
	}

	@Override
	public void h() throws Exception {
		// A transaction begins by turning auto-commit off, which also connects.
		this.a(false);
	}

	@Override
	public void i() throws Exception {
		// Unlike h() and c(int), this and the savepoint methods do not connect, so they expect a
		// connection that is already open.
		this.connection.commit();
	}

	@Override
	public void j() throws Exception {
		this.connection.rollback();
	}

	@Override
	public void a(boolean enabled) throws Exception {
		this.d();
		this.connection.setAutoCommit(enabled);
	}

	@Override
	public void k() throws Exception {
		this.savepoint = this.connection.setSavepoint();
	}

	@Override
	public void l() throws Exception {
		this.connection.releaseSavepoint(this.savepoint);
	}

	@Override
	public void m() throws Exception {
		this.connection.rollback(this.savepoint);
	}

	@Override
	public void c(int value) throws Exception {
		this.d();
		this.connection.setTransactionIsolation(value);
	}

	@Override
	public void b(aob statement) throws Exception {
		if (statement.prepared != null) {
			statement.prepared.statement.close();
			// Clearing it makes the next run prepare the statement again.
			statement.prepared = null;
		}
	}

	@Override
	public qwb a(tob result, ztb query, exd context) throws Exception {
		// A new reader is made for each result.
		return new rud(this).a(result, query, context);
	}
}
