/*
 * Runs SQL against an in-process store API server and compares one column of the result, in row
 * order. Each test starts the server on port 0, so it takes any free port, and points ApiOrigin at
 * the port it returns; the AfterEach stops the server again.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * gff.a: SQL run on the driver itself against the store API replacement.
 */
class DriverQueryTest {

	/**
	 * The seed file in the third test lists this same store id under stores.
	 */
	private static use settings(int port) {
		use settings = new use();
		settings.setProperty("storeId", "s1k9z");
		settings.setProperty("ApiOrigin", "http://127.0.0.1:" + port);
		return settings;
	}

	private static List<String> values(DataRow[] rows, String column) {
		List<String> values = new ArrayList<String>();
		for (DataRow row : rows) {
			values.add(row.getValue(column));
		}
		return values;
	}

	@AfterEach
	void stop() {
		StoreApiServer.stop();
	}

	@Test
	void runsTheDriversOwnSelects() throws Exception {
		use settings = settings(StoreApiServer.start(0));
		assertEquals(List.of("Ember"), values(gff.a("SELECT * FROM [Brands] WHERE Id = '5'", settings), "Name"));
		// DeleteRequest's check of the keys still present.
		assertEquals(List.of("1", "4"), values(gff.a("SELECT Id FROM [Brands] WHERE Id IN ('1','4','9')", settings), "Id"));
		// COUNT(*) comes back as one row in a column named COUNT; with Id > 2 three of the five
		// brands count.
		assertEquals(List.of("5"), values(gff.a("SELECT COUNT(*) FROM Brands", settings), "COUNT"));
		assertEquals(List.of("3"), values(gff.a("SELECT COUNT(*) FROM Brands WHERE Id > 2", settings), "COUNT"));
		// Names containing u, or Id 3, are sorted by name descending, and LIMIT keeps the first
		// two.
		assertEquals(List.of("Dune", "Cobalt"),
				values(gff.a("SELECT Name FROM Brands WHERE Name LIKE '%u%' OR Id = 3 ORDER BY Name DESC LIMIT 2", settings), "Name"));
		// The inner select picks Ids 1 and 2, and the outer query returns those two brands' names.
		assertEquals(List.of("Acme", "Birch & Co"),
				values(gff.a("SELECT Name FROM Brands WHERE Id IN (SELECT Id FROM Brands WHERE Id < 3)", settings), "Name"));
	}

	@Test
	void aPushedSortComesBackSorted() throws Exception {
		use settings = settings(StoreApiServer.start(0));
		// Marking Name with other:supportsorderby lets the sort go to the server, and the rows
		// must still arrive in descending order.
		settings.setTableMetadata("Brands", new TableMetadata(BigCommerceUrlBuilderTest.column("Id", java.sql.Types.INTEGER, "id"),
				BigCommerceUrlBuilderTest.column("Name", java.sql.Types.VARCHAR, "name", "other:supportsorderby", "true")));
		assertEquals(List.of("Ember", "Dune"), values(gff.a("SELECT Id, Name FROM Brands ORDER BY Name DESC LIMIT 2", settings), "Name"));
	}

	@Test
	void aParentConstraintQueriesTheChildForEachParentKey(@TempDir Path dir) throws Exception {
		Path seed = dir.resolve("seed.json");
		// The seed gives incomplete and completed orders, one payment method per order, and two
		// products, each with its own options path.
		Files.writeString(seed, "{\"stores\": [\"s1k9z\"], \"records\": {"
				+ "\"v2/orders\": [{\"id\": 1, \"status\": \"Incomplete\"}, {\"id\": 2, \"status\": \"Completed\"}, {\"id\": 3, \"status\": \"Incomplete\"}],"
				+ "\"v3/payments/methods\": [{\"id\": \"card\", \"orderid\": 1}, {\"id\": \"cash\", \"orderid\": 2}, {\"id\": \"bank\", \"orderid\": 3}],"
				+ "\"v3/catalog/products\": [{\"id\": 1}, {\"id\": 2}], \"v3/catalog/products/1/options\": [{\"id\": 7}], \"v3/catalog/products/2/options\": [{\"id\": 8}]}}");
		use settings = settings(StoreApiServer.start(0, seed.toString()));
		// The host's columns of the child: its parent key goes into the child's path.
		ColumnInfo productId = new ColumnInfo("ProductOptions", "ProductId", java.sql.Types.INTEGER, false);
		// With product_id as internal name and filterable set, the options are fetched once for
		// each parent product key, 1 and 2, giving options 7 and 8.
		settings.setTableMetadata("ProductOptions", new TableMetadata(productId.setProperty("internalname", "product_id").setProperty("other:filterable", "true")));
		assertEquals(List.of("7", "8"), values(gff.a("SELECT * FROM ProductOptions", settings), "Id"));
		// Without OrderId or CheckoutId, the methods are those of the incomplete orders.
		assertEquals(List.of("card", "bank"), values(gff.a("SELECT * FROM PaymentMethods", settings), "Id"));
		// With OrderId given, only that order's method comes back, here cash for order 2, even
		// though that order is completed.
		assertEquals(List.of("cash"), values(gff.a("SELECT * FROM PaymentMethods WHERE OrderId = 2", settings), "Id"));
	}
}
