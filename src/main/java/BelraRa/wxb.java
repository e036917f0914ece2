package BelraRa;

import java.io.File;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The CSV store: a folder whose CSV files are the tables, a file NAME.csv the table NAME. H2 runs
 * the SQL in memory: on connecting, each file is read into its table; after each change (on
 * commit, in a transaction), each table is written to its file and the files of dropped tables
 * are removed.
 */
public class wxb extends hvd {
	private String options;
	private File folder = new File(".");

	public wxb(ynb db) {
		super(db);
	}

	public void a(ovd options) {
		this.options = options.options;
	}

	public void b(String path) {
		this.folder = new File(path);
	}

	@Override
	public String p() {
		return "org.h2.Driver";
	}

	/**
	 * A private in-memory database.
	 */
	@Override
	protected String a(HashMap<String, String> properties) {
		return "jdbc:h2:mem:";
	}

	@Override
	protected pbc a(String driverClass, String url, HashMap<String, String> properties) throws Exception {
		return pbc.c(driverClass);
	}

	@Override
	public xnb d() throws Exception {
		boolean connecting = this.connection == null;
		xnb link = super.d();
		if (connecting) {
			for (File file : files()) {
				this.run("SET @f = ?", file.getPath());
				this.run("SET @o = ?", this.options);
				this.run("CREATE TABLE " + quote(file.getName().substring(0, file.getName().length() - 4)) + " AS SELECT * FROM CSVREAD(@f, NULL, @o)");
			}
		}
		return link;
	}

	/**
	 * The store's tables: those of the database's own schema, PUBLIC.
	 */
	@Override
	public TableInfo[] a(String catalog, String schema, String table, String[] types) throws Exception {
		return super.a(catalog, "PUBLIC", table, types);
	}

	/**
	 * The columns of the store's tables only, so that a table named like one of the database's own
	 * (USERS, ROLES ...) shows just its columns.
	 */
	@Override
	public ColumnInfo[] a(String catalog, String schema, String table, String column) throws Exception {
		return super.a(catalog, "PUBLIC", table, column);
	}

	@Override
	public tob a(aob statement, cqb params, int maxRows) throws Exception {
		tob result = super.a(statement, params, maxRows);
		if (result.getRows() == null && this.connection.getAutoCommit()) {
			this.save();
		}
		return result;
	}

	@Override
	public void i() throws Exception {
		super.i();
		this.save();
	}

	private File[] files() {
		File[] files = this.folder.listFiles((dir, name) -> name.endsWith(".csv"));
		return files != null ? files : new File[0];
	}

	private void save() throws Exception {
		List<String> tables = new ArrayList<String>();
		for (TableInfo table : this.a(null, null, "%", new String[] { "BASE TABLE" })) {
			String name = table.getProperty("title");
			tables.add(name + ".csv");
			this.run("CALL CSVWRITE(?, ?, ?)", new File(this.folder, name + ".csv").getPath(), "SELECT * FROM " + quote(name), this.options);
		}
		for (File file : files()) {
			if (!tables.contains(file.getName())) {
				file.delete();
			}
		}
	}

	private void run(String sql, String... values) throws Exception {
		try (PreparedStatement statement = this.connection.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				statement.setString(i + 1, values[i]);
			}
			statement.execute();
		}
	}

	private static String quote(String name) {
		return '"' + name.replace("\"", "\"\"") + '"';
	}
}
