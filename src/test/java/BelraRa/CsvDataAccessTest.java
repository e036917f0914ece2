/*
 * Checks the CSV-backed data access: SQL run through it creates, fills, reads and drops one CSV
 * file per table in the folder named by csv_filePath, and other csv_ properties shape the file
 * format. The helpers run a statement with bound values and read rows back as first|second column
 * strings.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsvDataAccessTest {
	@TempDir
	Path folder;

	/**
	 * Each access sits on the test's own temp folder, so tests never see each other's files.
	 */
	private CsvDataAccess open() {
		Hashtable props = new Hashtable();
		props.put("csv_filePath", this.folder.toString());
		return new CsvDataAccess(null, props);
	}

	private static tob run(nvd access, String sql, Object... values) throws Exception {
		return access.a(access.a(new lqb(sql)), new cqb(values), 0);
	}

	/**
	 * Joins the first two columns of each row as "first|second", in the order the reader yields
	 * the rows.
	 */
	private static List<String> select(nvd access, String sql) throws Exception {
		qwb reader = access.a(run(access, sql), null, new exd());
		List<String> rows = new ArrayList<String>();
		while (reader.next()) {
			rows.add(reader.get(1) + "|" + reader.get(2));
		}
		return rows;
	}

	@Test
	void tablesAreCsvFilesInTheFolder() throws Exception {
		CsvDataAccess access = open();
		run(access, "CREATE TABLE users (id INT, name VARCHAR(20))");
		// One INSERT with two value groups reports 2 rows, and the comma inside the second name
		// exercises quoting.
		assertEquals(2, run(access, "INSERT INTO users VALUES (?, ?), (?, ?)", 1, "Ann", 2, "Bo, Jr.").getUpdateCount());

		TableInfo[] tables = access.a(null, null, "%", (String[]) null);
		assertEquals(1, tables.length);
		// Table and column names come back upper-cased as USERS, ID and NAME, whatever case the
		// SQL used.
		assertEquals("USERS", tables[0].getProperty("title"));
		ColumnInfo[] columns = access.a(null, null, "USERS", "ignored");
		assertEquals(2, columns.length);
		assertEquals("ID", columns[0].getColumnName());
		assertEquals("NAME", columns[1].getColumnName());
		assertEquals(List.of("1|Ann", "2|Bo, Jr."), select(access, "SELECT * FROM users ORDER BY id"));
		access.T_();

		// Every field is written in double quotes, header first, so the comma in the second name
		// stays inside its field.
		assertEquals(List.of("\"ID\",\"NAME\"", "\"1\",\"Ann\"", "\"2\",\"Bo, Jr.\""), Files.readAllLines(this.folder.resolve("USERS.csv")));

		// A new access reads the files back, and a dropped table's file goes.
		CsvDataAccess again = open();
		assertEquals(List.of("2|Bo, Jr."), select(again, "SELECT * FROM users WHERE name LIKE 'B%'"));
		run(again, "DROP TABLE users");
		assertFalse(new File(this.folder.toFile(), "USERS.csv").exists());
	}

	@Test
	void aTransactionReachesTheFilesOnCommit() throws Exception {
		CsvDataAccess access = open();
		run(access, "CREATE TABLE t (v VARCHAR(5))");
		// Between these two calls the file holds only the header; the inserted row reaches it only
		// after the second call.
		access.h();
		run(access, "INSERT INTO t VALUES ('x')");
		assertEquals(List.of("\"V\""), Files.readAllLines(this.folder.resolve("T.csv")));
		access.i();
		assertEquals(List.of("\"V\"", "\"x\""), Files.readAllLines(this.folder.resolve("T.csv")));
	}

	@Test
	void csvOptionsComeFromCsvProperties() throws Exception {
		Hashtable props = new Hashtable();
		props.put("csv_filePath", this.folder.toString());
		// A semicolon set as csv_fieldSeparator replaces the comma between the quoted fields.
		props.put("csv_fieldSeparator", ";");
		CsvDataAccess access = new CsvDataAccess(null, props);
		run(access, "CREATE TABLE t (a INT, b INT)");
		run(access, "INSERT INTO t VALUES (1, 2)");
		assertEquals(List.of("\"A\";\"B\"", "\"1\";\"2\""), Files.readAllLines(this.folder.resolve("T.csv")));
	}

	@Test
	void isCsvRealDbMatchesOnlyItsName() {
		// The name must match whole, in any case; empty and null both give false.
		assertTrue(CsvDataAccess.isCsvRealDb("CSVRealDbDataAccess"));
		assertTrue(CsvDataAccess.isCsvRealDb("csvrealdbdataaccess"));
		assertFalse(CsvDataAccess.isCsvRealDb("CSVDataAccess"));
		assertFalse(CsvDataAccess.isCsvRealDb(""));
		assertFalse(CsvDataAccess.isCsvRealDb(null));
	}
}
