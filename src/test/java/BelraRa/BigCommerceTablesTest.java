/*
 * Checks the table rows kept for each schema name. The default rows are the same list object as
 * the store schema's. Lookup ignores case, and an unknown name gives an empty list and is not
 * registered.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class BigCommerceTablesTest {

	/**
	 * Finds a row by the title in column 2; returns null when none matches.
	 */
	private static String[] row(List<String[]> rows, String title) {
		for (String[] row : rows) {
			if (row[2].equals(title)) {
				return row;
			}
		}
		return null;
	}

	@Test
	void eachSchemaGivesItsRowsAndAnUnknownNameGivesNone() throws Exception {
		List<String[]> store = BigCommerceTables.forName("BigCommerce").getRows();
		assertSame(store, BigCommerceTables.getDefault().getRows());
		String[] brands = row(store, "Brands");
		// Column 0 holds the type, 7 a property name and 8 its path templates, joined by commas
		// when there are several.
		assertEquals("TABLE", brands[0]);
		assertEquals("other:select", brands[7]);
		assertEquals("catalog/brands", brands[8]);
		assertEquals("wishlists,wishlists/{id}", row(store, "Wishlists")[8]);

		List<String[]> account = BigCommerceTables.forName("accountapi").getRows();
		// The account schema has exactly 9 tables, some of them views.
		assertEquals(9, account.size());
		assertEquals("VIEW", row(account, "Account")[0]);
		assertEquals("/app/createEventSource", row(account, "AppEventSources")[8]);

		assertTrue(BigCommerceTables.isRegistered("bigcommerce"));
		assertTrue(BigCommerceTables.isRegistered("AccountAPI"));
		assertFalse(BigCommerceTables.isRegistered("shop"));
		assertTrue(BigCommerceTables.forName("shop").getRows().isEmpty());
	}
}
