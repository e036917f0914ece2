package BelraRa;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * The data access base: a connection to a database, its catalogs, schemas, tables, columns, keys
 * and routines, statements parsed, prepared and run, transactions, and the reader of a result.
 */
public abstract class nvd {
	protected final ynb db;

	protected nvd(ynb db) {
		this.db = db;
	}

	/** The connection properties, or null when there are none. */
	public abstract Hashtable n();

	/** What the data access can do. */
	public abstract fqb o();

	/** Connects, on the first call, and gives the connection. */
	public abstract xnb d() throws Exception;

	/** Whether the connection is open. */
	public abstract boolean e() throws Exception;

	/** The catalogs. */
	public abstract tmb[] f() throws Exception;

	/** The schemas of a catalog. */
	public abstract nqb[] a(String catalog) throws Exception;

	/** The tables whose names match (SQL LIKE patterns; null matches all), of the given types. */
	public abstract TableInfo[] a(String catalog, String schema, String table, String[] types) throws Exception;

	/** The columns of the matching tables. */
	public abstract ColumnInfo[] a(String catalog, String schema, String table, String column) throws Exception;

	/** The columns that identify a table's row, within a scope (java.sql.DatabaseMetaData.bestRowXxx). */
	public abstract pnb[] a(String catalog, String schema, String table, int scope) throws Exception;

	/** A table's primary key columns. */
	public abstract zpb[] a(String catalog, String schema, String table) throws Exception;

	/** A table's foreign key columns. */
	public abstract jpb[] b(String catalog, String schema, String table) throws Exception;

	/** The procedures whose names match. */
	public abstract rqb[] c(String catalog, String schema, String table) throws Exception;

	/** The parameters of the matching procedures. */
	public abstract sqb[] d(String catalog, String schema, String table) throws Exception;

	/** The functions whose names match. */
	public abstract rqb[] e(String catalog, String schema, String table) throws Exception;

	/** The parameters of the matching functions. */
	public abstract sqb[] f(String catalog, String schema, String table) throws Exception;

	/** Parses a query. */
	public abstract aob a(lqb query) throws Exception;

	/** Prepares a parsed statement. */
	public abstract ypb a(aob statement) throws Exception;

	/** Runs a statement with its parameters, giving at most maxRows rows (0: all). */
	public abstract tob a(aob statement, cqb params, int maxRows) throws Exception;

	/** Closes the connection. */
	public abstract void T_() throws Exception;

	/** The JDBC driver class name. */
	public abstract String p();

	/** The JDBC URL made from the connection properties. */
	protected abstract String a(HashMap<String, String> properties) throws Exception;

	/** The JDBC driver of the class name driverClass, for the URL url. */
	protected abstract pbc a(String driverClass, String url, HashMap<String, String> properties) throws Exception;

	/** The value converters, or null for none. */
	protected abstract vvd q();

	/** A value of one SQL type (java.sql.Types) in another. */
	public abstract Object a(Object value, int sourceType, int targetType) throws Exception;

	/** Begins a transaction. */
	public abstract void h() throws Exception;

	/** Commits the transaction. */
	public abstract void i() throws Exception;

	/** Rolls the transaction back. */
	public abstract void j() throws Exception;

	/** Turns auto-commit on or off. */
	public abstract void a(boolean enabled) throws Exception;

	/** Sets a savepoint. */
	public abstract void k() throws Exception;

	/** Releases the savepoint. */
	public abstract void l() throws Exception;

	/** Rolls back to the savepoint. */
	public abstract void m() throws Exception;

	/** Sets the transaction isolation level (java.sql.Connection.TRANSACTION_XXX). */
	public abstract void c(int value) throws Exception;

	/** Frees a statement's prepared form. */
	public abstract void b(aob statement) throws Exception;

	/** A reader of the rows of a result. */
	public abstract qwb a(tob result, ztb query, exd context) throws Exception;
}
