/*
 * Checks how a query is split between what the translator sends to the store API in the request
 * path and what it leaves for local evaluation. Each case parses SQL with gff.read, gives a fresh
 * translator the settings and column metadata, and inspects the plan's paths, local WHERE
 * criteria, pushed sort and count flags and row limit.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Types;
import java.util.List;

import org.junit.jupiter.api.Test;

class ApiQueryTranslatorTest {

	/**
	 * Builds a new translator for each plan, so nothing carries over from the previous case.
	 */
	private static pob plan(String sql, use settings, ColumnInfo... columns) throws Exception {
		ApiQueryTranslator translator = new ApiQueryTranslator();
		translator.setSettings(settings);
		translator.setMetadata(new TableMetadata(columns));
		return translator.prepare(gff.read(sql));
	}

	private static pob plan(String sql, ColumnInfo... columns) throws Exception {
		return plan(sql, new use(), columns);
	}

	/**
	 * ID may send IN lists and inequalities; NAME may only be sorted on. Both are filterable
	 * through column().
	 */
	private static final ColumnInfo ID = BigCommerceUrlBuilderTest.column("Id", Types.INTEGER, "id", "other:supportsIn", "true", "other:inequalitysupport", "true");
	private static final ColumnInfo NAME = BigCommerceUrlBuilderTest.column("Name", Types.VARCHAR, "name", "other:supportsorderby", "true");

	@Test
	void prepareSendsFiltersSortAndLimitAndKeepsNothingLocal() throws Exception {
		// Every clause can be sent, so nothing stays local and LIMIT 10 goes with the request.
		pob plan = plan("SELECT * FROM Brands WHERE Id IN (1,2) ORDER BY Name LIMIT 10", ID, NAME);
		// The query parameters come out ordered by name: direction, id:in, sort.
		assertEquals(List.of("/v3/catalog/brands?direction=asc&id:in=1,2&sort=name"), plan.getPaths());
		assertTrue(plan.getLocalWhere().isEmpty());
		assertTrue(plan.isSortPushed());
		assertEquals(10, plan.getRowLimit());
	}

	@Test
	void inIsSentOnlyForColumnsThatSupportIt() throws Exception {
		ColumnInfo sku = BigCommerceUrlBuilderTest.column("Sku", Types.VARCHAR, "sku");
		// Sku has no other:supportsIn, so its IN stays local; the Id equality becomes the
		// /products/5 path segment instead of a parameter.
		pob plan = plan("SELECT * FROM ProductsInternal WHERE Sku IN ('a','b') AND Id = 5 LIMIT 3", ID, sku);
		assertEquals(1, plan.getLocalWhere().size());
		assertEquals("Sku", plan.getLocalWhere().get(0).getColumn());
		assertTrue(plan.getPaths().get(0).startsWith("/v3/catalog/products/5?"));
		assertFalse(plan.getPaths().get(0).contains("sku"));
		// Rows are filtered locally, so no row limit goes with the request.
		assertNull(plan.getRowLimit());

		// Flagging the same column object makes its IN list go out under the filter name sku:in.
		sku.setProperty("other:supportsIn", "true").setProperty("other:filtername", "sku:in");
		plan = plan("SELECT * FROM ProductsInternal WHERE Sku IN ('a','b')", ID, sku);
		assertTrue(plan.getLocalWhere().isEmpty());
		assertTrue(plan.getPaths().get(0).contains("sku:in=a,b"));
	}

	@Test
	void notInIsKeptLocalWhenLongOrASubQuery() throws Exception {
		assertTrue(plan("SELECT * FROM Brands WHERE Id NOT IN (1,2)", ID).getPaths().get(0).contains("id:not_in=1,2"));
		// Builds 0..100, 101 values, one past the 100-value slice seen in the slice test; this NOT
		// IN is not sliced but kept local, leaving the plain path.
		StringBuilder values = new StringBuilder("0");
		for (int i = 1; i <= 100; i++) {
			values.append(',').append(i);
		}
		pob plan = plan("SELECT * FROM Brands WHERE Id NOT IN (" + values + ")", ID);
		assertEquals(1, plan.getLocalWhere().size());
		assertEquals("/v3/catalog/brands", plan.getPaths().get(0));
		assertEquals(1, plan("SELECT * FROM Brands WHERE Id NOT IN (SELECT Id FROM Products)", ID).getLocalWhere().size());
	}

	@Test
	void countIsSentOnlyAloneWithoutOtherCriteria() throws Exception {
		// A bare COUNT(*), or a COUNT of the Id column, is sent; a COUNT of another column, one
		// beside other select items, or one with any WHERE criterion is not.
		pob plan = plan("SELECT COUNT(*) FROM Brands", ID);
		assertTrue(plan.isCountPushed());
		assertEquals("/v3/catalog/brands", plan.getPaths().get(0));
		assertTrue(plan("SELECT COUNT(Id) FROM Brands", ID).isCountPushed());
		assertFalse(plan("SELECT COUNT(Name) FROM Brands", ID, NAME).isCountPushed());
		assertFalse(plan("SELECT COUNT(*), Name FROM Brands", ID, NAME).isCountPushed());
		assertFalse(plan("SELECT COUNT(*) FROM Brands WHERE Id = 1", ID).isCountPushed());
		// OrderShipments counts only with an equality on its countRequiredColumn.
		ColumnInfo orderId = BigCommerceUrlBuilderTest.column("OrderId", Types.INTEGER, "order_id");
		// OrderShipments reverses this: its count is sent only with an equality on OrderId and no
		// other criterion.
		assertTrue(plan("SELECT COUNT(*) FROM OrderShipments WHERE OrderId = 7", orderId).isCountPushed());
		assertFalse(plan("SELECT COUNT(*) FROM OrderShipments WHERE OrderId = 7 AND Id = 1", orderId, ID).isCountPushed());
	}

	@Test
	void limitIsSentUpToThePageSize() throws Exception {
		// With no PageSize setting a LIMIT of 300 is not sent; with PageSize 500 it is. LIMIT 5
		// with OFFSET 2 is not sent either.
		assertNull(plan("SELECT * FROM Brands LIMIT 300").getRowLimit());
		use settings = new use();
		settings.setProperty("PageSize", "500");
		assertEquals(300, plan("SELECT * FROM Brands LIMIT 300", settings).getRowLimit());
		assertNull(plan("SELECT * FROM Brands LIMIT 5 OFFSET 2").getRowLimit());
	}

	@Test
	void longInListsAndKeyColumnsAreSentInSlices() throws Exception {
		// Values 1..150 give two paths: the first ends at 100, the second holds 101 through 150.
		StringBuilder values = new StringBuilder("1");
		for (int i = 2; i <= 150; i++) {
			values.append(',').append(i);
		}
		pob plan = plan("SELECT * FROM Brands WHERE Id IN (" + values + ")", ID);
		assertEquals(2, plan.getPaths().size());
		assertTrue(plan.getPaths().get(0).endsWith(",100"));
		// substring from ",104" yields the rest of the list, so the second path must end with
		// id:in=101,102,...,150.
		assertTrue(plan.getPaths().get(1).endsWith("id:in=101,102,103" + values.substring(values.indexOf(",104"))));

		// ProductId fills a path segment, so each IN value becomes its own request: 111 and 112
		// give two paths.
		ColumnInfo productId = BigCommerceUrlBuilderTest.column("ProductId", Types.INTEGER, "product_id", "other:supportsIn", "true");
		plan = plan("SELECT * FROM ProductCustomFields WHERE ProductId IN (111, 112)", productId);
		assertEquals(2, plan.getPaths().size());
		assertTrue(plan.getPaths().get(0).startsWith("/v3/catalog/products/111/custom-fields"));
		assertTrue(plan.getPaths().get(1).startsWith("/v3/catalog/products/112/custom-fields"));
	}

	@Test
	void anIdWithoutProductIdIsAPartialKey() throws Exception {
		ColumnInfo productId = BigCommerceUrlBuilderTest.column("ProductId", Types.INTEGER, "product_id");
		// Id alone is a partial key here: it stays local and the limit is dropped. With ProductId
		// 111 added, both go into the request and LIMIT 5 is sent.
		pob plan = plan("SELECT * FROM ProductBulkPricingRules WHERE Id = 3 LIMIT 5", ID, productId);
		assertEquals("Id", plan.getLocalWhere().get(0).getColumn());
		assertNull(plan.getRowLimit());
		plan = plan("SELECT * FROM ProductBulkPricingRules WHERE Id = 3 AND ProductId = 111 LIMIT 5", ID, productId);
		assertTrue(plan.getLocalWhere().isEmpty());
		assertEquals(5, plan.getRowLimit());
	}

	@Test
	void adminApiTablesGetTheAdminPlan() throws Exception {
		// Locales gets no request path at all, so even its InputChannelId criterion is kept for
		// local evaluation.
		pob plan = plan("SELECT * FROM Locales WHERE InputChannelId = 1");
		assertTrue(plan.getPaths().isEmpty());
		assertEquals(1, plan.getLocalWhere().size());
	}
}
