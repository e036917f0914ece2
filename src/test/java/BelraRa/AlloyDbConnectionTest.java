/*
 * Runs the PostgreSQL-backed data access end to end: the live test creates a table, inserts a row,
 * reads the table and column metadata back and queries the row. It then calls T_() and expects e()
 * to turn false. The second test checks which driver names accepts() takes.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.net.Socket;
import java.util.HashMap;
import org.junit.jupiter.api.Test;

/**
 * Runs against PostgreSQL on 127.0.0.1:5432 (user, password and database "belrara"), which .ci/run
 * starts; outside CI it is skipped when no server listens there.
 */
class AlloyDbConnectionTest {
	/**
	 * A successful connect means a server listens; when the connect fails, the test still runs if
	 * the CI variable is set, so a missing server there fails the test instead of skipping it.
	 */
	private static boolean serverUp() {
		try (Socket socket = new Socket("127.0.0.1", 5432)) {
			return true;
		} catch (Exception e) {
			return System.getenv("CI") != null;
		}
	}

	@Test
	void listsTablesAndRunsStatementsOnTheServer() throws Exception {
		assumeTrue(serverUp(), "no PostgreSQL on 127.0.0.1:5432");
		HashMap<String, String> props = new HashMap<String, String>();
		props.put("url", "jdbc:postgresql://127.0.0.1:5432/belrara");
		props.put("user", "belrara");
		props.put("password", "belrara");
		AlloyDbConnection access = new AlloyDbConnection(new ynb(props));
		// d() comes first: the statements below run on the connection it sets up.
		access.d();
		// Dropping first lets the test rerun against a database that still holds the previous
		// run's table.
		access.a(access.a(new lqb("DROP TABLE IF EXISTS brands")), null, 0);
		access.a(access.a(new lqb("CREATE TABLE brands (id INT PRIMARY KEY, name TEXT)")), null, 0);
		// An update count of 1 shows that both values, 7 and "Acme", were bound to the two
		// placeholders.
		assertEquals(1, access.a(access.a(new lqb("INSERT INTO brands VALUES (?, ?)")), new cqb(7, "Acme"), 0).getUpdateCount());

		// The schema is the lowercase public, as PostgreSQL stores unquoted names in lowercase.
		TableInfo[] tables = access.a(null, "public", "brands", new String[] { "TABLE" });
		assertEquals(1, tables.length);
		assertEquals("brands", tables[0].getProperty("title"));
		// The columns come in CREATE TABLE order: id (the primary key) at index 0, then name.
		ColumnInfo[] columns = access.a(null, "public", "brands", (String) null);
		assertTrue(columns[0].isPrimaryKey());
		assertEquals("name", columns[1].getColumnName());

		qwb reader = access.a(access.a(access.a(new lqb("SELECT name FROM brands WHERE id = ?")), new cqb(7), 0), null, new exd());
		assertTrue(reader.next());
		assertEquals("Acme", reader.get(1));
		assertFalse(reader.next());
		access.T_();
		assertFalse(access.e());
	}

	@Test
	void acceptsTheAliasAndTheDriverClassName() {
		assertTrue(AlloyDbConnection.accepts("alloydb"));
		assertTrue(AlloyDbConnection.accepts("AlloyDB"));
		assertTrue(AlloyDbConnection.accepts("cdata.jdbc.alloydb.AlloyDBDriver"));
		assertFalse(AlloyDbConnection.accepts("postgresql"));
		assertFalse(AlloyDbConnection.accepts(""));
		// Matching ignores case, an empty or null name is refused, and a plain postgresql name is
		// not taken as this driver.
		assertFalse(AlloyDbConnection.accepts(null));
	}
}
