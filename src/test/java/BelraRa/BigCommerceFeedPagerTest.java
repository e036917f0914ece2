package BelraRa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BigCommerceFeedPagerTest {
	private static String origin;

	@BeforeAll
	static void startStoreApi() throws Exception {
		origin = "http://127.0.0.1:" + StoreApiServer.start(0);
	}

	@AfterAll
	static void stopStoreApi() {
		StoreApiServer.stop();
	}

	/** The README example's context for the table, with the settings given as name/value pairs. */
	private static ComponentContext context(String table, SelectItem select, Integer rowLimit, String... settings) throws DriverException {
		use properties = new use();
		properties.setProperty("storeId", "s1k9z");
		properties.setProperty("ApiOrigin", origin);
		for (int i = 0; i < settings.length; i += 2)
			properties.setProperty(settings[i], settings[i + 1]);
		TableMetadata fields = new TableMetadata(new ColumnInfo(table, "FirstName", Types.VARCHAR, false).setProperty("internalname", "first_name"),
				new ColumnInfo(table, "LastName", Types.VARCHAR, false).setProperty("internalname", "last_name"));
		return ReadTableExample.context(table, properties, fields, select, rowLimit);
	}

	private static List<DataRow> read(ComponentContext context) throws DriverException {
		BigCommerceFeedPager pager = new BigCommerceFeedPager();
		pager.initialize(context);
		pager.read();
		return context.getRows();
	}

	private static List<DataRow> read(String table, String... settings) throws DriverException {
		return read(context(table, new WildcardMatcher(), null, settings));
	}

	private static List<String> column(List<DataRow> rows, String name) {
		List<String> values = new ArrayList<String>();
		rows.forEach(row -> values.add(row.getValue(name)));
		return values;
	}

	@Test
	void readsEveryPageOfATable() throws DriverException {
		// Several threads queue numbered pages; one thread follows the next links.
		for (String threads : new String[] { "5", "1" }) {
			List<DataRow> rows = read("Brands", "PageSize", "2", "MaxThreads", threads);
			assertEquals(List.of("1", "2", "3", "4", "5"), column(rows, "id"), threads);
			assertEquals("/birch-co/", rows.get(1).getValue("ItemURL"));
			assertEquals("[\"tools\",\"hardware\"]", rows.get(0).getValue("MetaKeywords"));
		}
		// v2 pages have no links: numbered pages until a short (here empty) one.
		assertEquals(List.of("41", "42", "43"), column(read("Coupons", "PageSize", "1", "MaxThreads", "1"), "id"));
		DriverException wrongStore = assertThrows(DriverException.class, () -> read("Brands", "storeId", "nosuchstore"));
		assertEquals("404", wrongStore.getCode());
		assertTrue(wrongStore.getMessage().contains("Store not found"), wrongStore.getMessage());
	}

	@Test
	void processRowRules() throws DriverException {
		List<DataRow> products = read("Products");
		assertEquals("Red", products.get(0).getValue("Color"));
		assertEquals("Steel", products.get(0).getValue("material"));
		assertEquals("https://www.youtube.com/watch?v=dQw4w9WgXcQ", products.get(0).getValue("VideoURL"));
		// An empty custom field value makes no column.
		assertNull(products.get(1).getValue("Color"));
		assertNull(products.get(1).getValue("VideoURL"));
		assertEquals("Red", read("Products", "CustomFieldDiscovery", "ByID").get(0).getValue("Color_7"));

		assertEquals(List.of("Ada Lovelace", "Alan Turing", "Grace Hopper"), column(read("Customers"), "FullName"));
		// RowId is the prefix of the order filtered on, then the id.
		ComponentContext payments = context("PaymentMethods", new WildcardMatcher(), null);
		BigCommerceUrlBuilder builder = (BigCommerceUrlBuilder) payments.lookup("urlbuilder");
		builder.setTableInfo(ProviderUtils.resolveTable(null, "PaymentMethods"));
		ColumnInfo orderId = new ColumnInfo("PaymentMethods", "OrderId", Types.INTEGER, false).setProperty("internalname", "order_id").setProperty("other:filterable", "true");
		builder.applyFilter(Operator.EQUAL, new Operand(orderId), new Operand("100"), false);
		assertEquals(List.of("O_100_braintree.card", "O_100_testgateway.card"), column(read(payments), "RowId"));

		// The empty-row filter (videos_id, one row per video) drops the products without a video.
		List<DataRow> videos = read("ProductVideos");
		assertEquals(List.of("111"), column(videos, "id"));
		assertEquals("https://www.youtube.com/watch?v=dQw4w9WgXcQ", videos.get(0).getValue("VideoURL"));

		// A count copies "total" (v3) or "count" (v2 count endpoint) into the COUNT column.
		for (String table : new String[] { "Brands", "Coupons" }) {
			FunctionSelectItem count = new FunctionSelectItem("COUNT");
			count.setAlias("Total");
			List<DataRow> rows = read(context(table, count, null));
			assertEquals(1, rows.size());
			assertEquals(table.equals("Brands") ? "5" : "3", rows.get(0).getValue("Total"));
		}
	}

	@Test
	void pageSizeIsHeldTo1Through250AndToTheRowLimit() throws DriverException {
		String[][] cases = { { "0", null, "limit=250" }, { "500", null, "limit=250" }, { "40", null, "limit=40" }, { "40", "3", "limit=3" }, { "2", "30", "limit=2" } };
		for (String[] c : cases) {
			BigCommerceFeedPager pager = new BigCommerceFeedPager();
			pager.initialize(context("Brands", new WildcardMatcher(), c[1] == null ? null : Integer.valueOf(c[1]), "PageSize", c[0]));
			pager.prepare();
			assertEquals(origin + "/stores/s1k9z/v3/catalog/brands?" + c[2], pager.url, c[0]);
		}
	}

	@Test
	void pagingStopsAtTheLastPage() throws DriverException {
		// A full last page queues nothing once the response says it is the last one.
		ComponentContext context = context("Brands", new WildcardMatcher(), null, "PageSize", "5");
		assertEquals(5, read(context).size());
		assertNull(((StateStore) context.lookup("statestore")).load("lastToken"));
		assertNull(((PageProvider) context.lookup("pageprovider")).nextPage());

		context = context("Brands", new WildcardMatcher(), null, "PageSize", "2");
		assertEquals(5, read(context).size());
		assertEquals(3, ((PageToken) ((StateStore) context.lookup("statestore")).load("lastToken")).getPage());
	}

	@Test
	void resumesAtTheStartPage() throws DriverException {
		// Several threads: pages 3 to threadCount + 1 are queued up front, later ones as pages come.
		ComponentContext context = context("Brands", new WildcardMatcher(), null, "PageSize", "1", "MaxThreads", "3");
		context.register("startpage", "2");
		assertEquals(List.of("2", "3", "4", "5"), column(read(context), "id"));
		// One thread: the start page is a next link's query string.
		context = context("Brands", new WildcardMatcher(), null, "PageSize", "2", "MaxThreads", "1");
		context.register("startpage", "?page=2&limit=2");
		assertEquals(List.of("3", "4", "5"), column(read(context), "id"));
	}

	@Test
	void adminApiTablesGiveAnEmptyResultWithoutARequest() throws DriverException {
		// Nothing listens on port 1, so a request would fail.
		assertEquals(0, read("Locales", "ApiOrigin", "http://127.0.0.1:1").size());
	}
}
