/*
 * Adapts the nvd data-access contract to a wxb delegate for CSV data. The constructor wraps the
 * property table in an ovd, gives it to the delegate, and passes csv_filePath when that key is
 * present. Metadata lookups, statement preparation and execution and the other forwarded calls go
 * straight to that delegate. The driver-specific hooks (driver class, URL, connection factory,
 * value conversion) and n() return null. o() reports a fixed set of statement kinds, and result
 * resolution goes through an rud created on first use and reused afterwards.
 */
package BelraRa;

import java.util.HashMap;
import java.util.Hashtable;

public class CsvDataAccess extends nvd {
	/**
	 * Receives every forwarded call; set once in the constructor and never replaced.
	 */
	private wxb delegate;
	private ffc resolver;

	/**
	 * Matches the CSVRealDbDataAccess name via TextUtil.equalsText. Values that TextUtil.isEmpty flags never match.
	 */
	public static boolean isCsvRealDb(String s) {
	    return !TextUtil.isEmpty(s) && TextUtil.equalsText(s, "CSVRealDbDataAccess");
	}
	
	public CsvDataAccess(ynb db, Hashtable props) {
		super(db);
		wxb delegate = new wxb(null);
	    ovd opts = new ovd(props, null);
	    delegate.a(opts);
	    // props must not be null, since containsKey is called on it directly.
	    if (props.containsKey("csv_filePath")) {
	    	delegate.b((String)props.get("csv_filePath"));
	    }

	    this.delegate = delegate;
	 }

	@Override
	public Hashtable n() {
		return null;
	}

	@Override
	public fqb o() {
		fqb capabilities = new fqb();
		// These five statement kinds are the only ones reported in the capabilities array b.
		capabilities.b = new String[] { "CREATE", "DROP", "ALTER", "INSERT", "BULKINSERT" };
		return capabilities;
	}

	@Override
	public xnb d() throws Exception {
		return this.delegate.d();
	}

	@Override
	public boolean e() throws Exception {
		return this.delegate.e();
	}

	@Override
	public tmb[] f() throws Exception {
		return this.delegate.f();
	}

	@Override
	public nqb[] a(String catalog) throws Exception {
		return this.delegate.a(catalog);
	}

	@Override
	public TableInfo[] a(String catalog, String schema, String table, String[] types) throws Exception {
		return this.delegate.a(catalog, schema, table, types);
	}

	@Override
	public ColumnInfo[] a(String catalog, String schema, String table, String column) throws Exception {
		return this.delegate.a(catalog, schema, table, (String) null);
	}

	@Override
	public pnb[] a(String catalog, String schema, String table, int scope) throws Exception {
		return this.delegate.a(catalog, schema, table, scope);
	}

	@Override
	public zpb[] a(String catalog, String schema, String table) throws Exception {
		return this.delegate.a(catalog, schema, table);
	}

	@Override
	public jpb[] b(String catalog, String schema, String table) throws Exception {
		return this.delegate.b(catalog, schema, table);
	}

	@Override
	public rqb[] c(String catalog, String schema, String table) throws Exception {
		return this.delegate.c(catalog, schema, table);
	}

	@Override
	public sqb[] d(String catalog, String schema, String table) throws Exception {
		return this.delegate.d(catalog, schema, table);
	}

	@Override
	public rqb[] e(String catalog, String schema, String table) throws Exception {
		return this.delegate.e(catalog, schema, table);
	}

	@Override
	public sqb[] f(String catalog, String schema, String table) throws Exception {
		return this.delegate.f(catalog, schema, table);
	}

	@Override
	public aob a(lqb query) throws Exception {
		return this.delegate.a(query);
	}

	@Override
	public ypb a(aob statement) throws Exception {
		return this.delegate.a(statement);
	}

	@Override
	public tob a(aob statement, cqb params, int maxRows) throws Exception {
		return this.delegate.a(statement, params, maxRows);
	}

	@Override
	public void T_() throws Exception {
		this.delegate.T_();
	}

	@Override
	public String p() {
		// Gives the name "CSV" rather than a driver class name such as the AlloyDB class returns.
		return "CSV";
	}

	@Override
	protected String a(HashMap<String, String> properties) throws Exception {
		return null;
	}

	@Override
	protected pbc a(String driverClass, String url, HashMap<String, String> properties) throws Exception {
		return null;
	}

	@Override
	protected vvd q() {
		return null;
	}

	@Override
	public Object a(Object value, int sourceType, int targetType) throws Exception {
		return null;
	}

	@Override
	public void h() throws Exception {
		this.delegate.h();
	}

	@Override
	public void i() throws Exception {
		this.delegate.i();
	}

	@Override
	public void j() throws Exception {
		this.delegate.j();
	}

	@Override
	public void a(boolean enabled) throws Exception {
		this.delegate.a(enabled);
	}

	@Override
	public void k() throws Exception {
		this.delegate.k();
	}

	@Override
	public void l() throws Exception {
		this.delegate.l();
	}

	@Override
	public void m() throws Exception {
		this.delegate.m();
	}

	@Override
	public void c(int value) throws Exception {
		this.delegate.c(value);
	}

	@Override
	public void b(aob statement) throws Exception {
		this.delegate.b(statement);
	}

	@Override
	public qwb a(tob result, ztb query, exd context) throws Exception {
		// Built on the first call with this instance and kept, so every later call uses the same
		// resolver.
		if (this.resolver == null) {
			this.resolver = new rud(this);
		}

		return this.resolver.a(result, query, context);
	}
}
