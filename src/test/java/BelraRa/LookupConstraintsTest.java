/*
 * Checks which lookup constraints LookupConstraints builds for a query's table. Each case parses
 * SQL, links the query's WHERE clause, builds the constraints, and reads their column, table, key
 * and WHERE text. The WHERE text takes the form WHERE (columns) IN (SELECT ...). A column given by
 * equality in the query drops out of that tuple and becomes a condition in the subquery. When
 * every column is given this way the list is empty, and some tables, such as Brands here, yield no
 * constraint at all.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class LookupConstraintsTest {

	/**
	 * The constraints of the query's table, its WHERE linked first as the query path does.
	 */
	private static List<g> constraints(String sql) throws DriverException {
		ptb query = gff.read(sql).e().a().h();
		LookupConstraints constraints = new LookupConstraints(null, null);
		// Linking comes before buildConstraints, in the order the query path uses, so that
		// building sees the criteria of the WHERE clause.
		constraints.linkReference(query.getWhereClause(), query.s());
		return constraints.buildConstraints(query.s().c());
	}

	/**
	 * Helper for tables expected to give exactly one constraint: it fails the test on any other
	 * count and returns that constraint's WHERE text.
	 */
	private static String where(String sql) throws DriverException {
		List<g> list = constraints(sql);
		assertEquals(1, list.size());
		return list.get(0).getWhere();
	}

	@Test
	void parentConstraintsApplyOnlyWhenTheCriteriaLackTheKey() throws DriverException {
		// CouponCodes with no WHERE gets a constraint on Promotions.Id filtered by RedemptionType;
		// an equality on PromotionId removes it.
		g coupon = constraints("SELECT * FROM CouponCodes").get(0);
		assertEquals("promotionid", coupon.getColumn());
		assertEquals("Promotions", coupon.getTable());
		assertEquals("Id", coupon.getKey());
		assertEquals("WHERE RedemptionType = 'COUPON'", coupon.getWhere());
		assertTrue(constraints("SELECT * FROM CouponCodes WHERE PromotionId = 4").isEmpty());
		// ProductOptions keeps its Products constraint even with a ProductId criterion.
		assertEquals("Products", constraints("SELECT * FROM ProductOptions WHERE ProductId = 1").get(0).getTable());
		assertTrue(constraints("SELECT * FROM Brands").isEmpty());
	}

	@Test
	void pairLookupsFollowTheGivenColumn() throws DriverException {
		// With optionid given, only productid stays free: the value 7 moves into the subquery as
		// id= '7', quoted as text. An IN list moves over with each value quoted and the inner
		// quote doubled, as in 'O''Neil'.
		assertEquals("WHERE (productid) IN (SELECT productid FROM ProductOptions WHERE id= '7' )",
				where("SELECT * FROM ProductOptionValues WHERE optionid = 7"));
		assertEquals("WHERE (optionid) IN (SELECT id FROM ProductOptions WHERE productid IN ('1','O''Neil'))",
				where("SELECT * FROM ProductOptionValues WHERE ProductId IN (1, 'O''Neil')"));
		// A subquery in the criteria can't be matched value by value, so both columns stay in the
		// tuple and the subquery becomes the inner filter; with no WHERE the tuple is the same but
		// without a filter.
		assertEquals("WHERE (productid, optionid) IN (SELECT productid, id FROM ProductOptions WHERE productid IN (SELECT Id FROM ProductsInternal))",
				where("SELECT * FROM ProductOptionValues WHERE ProductId IN (SELECT Id FROM ProductsInternal)"));
		assertEquals("WHERE (productid, optionid) IN (SELECT productid, id FROM ProductOptions)", where("SELECT * FROM ProductOptionValues"));
		assertTrue(constraints("SELECT * FROM ProductOptionValues WHERE ProductId = 1 AND OptionId = 2").isEmpty());
	}

	@Test
	void compositeLookupsLeaveFreeTheColumnsNotGiven() throws DriverException {
		assertEquals("WHERE (channelid) IN (SELECT channelid FROM ProductBasicInformationLocales WHERE productid= '5' AND localeid= 'en' )",
				where("SELECT * FROM ProductCustomFieldsLocales WHERE productid = 5 AND localeid = 'en'"));
		assertEquals("WHERE (localeid, channelid) IN (SELECT localeid, channelid FROM ProductBasicInformationLocales WHERE productid= '5' )",
				where("SELECT * FROM ProductCustomFieldsLocales WHERE productid = 5"));
		// A column given by other than an equality frees all three.
		assertEquals("WHERE (productid, localeid, channelid) IN (SELECT productid, localeid, channelid FROM ProductBasicInformationLocales)",
				where("SELECT * FROM ProductCustomFieldsLocales WHERE productid > 5 AND localeid = 'en' AND channelid = 1"));
		// All three columns given by equality leave nothing to constrain.
		assertTrue(constraints("SELECT * FROM ProductCustomFieldsLocales WHERE productid = 5 AND localeid = 'en' AND channelid = 1").isEmpty());
		// Locales gives one constraint that has no WHERE text, so getWhere returns null rather
		// than an empty string.
		assertNull(constraints("SELECT * FROM Locales").get(0).getWhere());
	}
}
