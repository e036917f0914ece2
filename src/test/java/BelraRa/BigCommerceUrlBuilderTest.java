/*
 * Drives the URL builder as the translator would: set the table, statement type and column
 * metadata, feed select fields, filters and sorts, then read the request path or the parameter
 * map. Each filter call returns whether the criterion went into the request; false leaves it for
 * local evaluation. Cases cover v2 and v3 bounds and dates, IN and NOT IN lists, LIKE forms,
 * include_fields, DELETE path placeholders and tables with no path.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Types;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class BigCommerceUrlBuilderTest {

	/**
	 * A new builder for each case, so parameters and selected fields from one case never reach the
	 * next.
	 */
	private static BigCommerceUrlBuilder builder(TableInfo table, StatementType type, ColumnInfo... columns) {
		BigCommerceUrlBuilder builder = new BigCommerceUrlBuilder();
		builder.setTableInfo(table);
		builder.setStatementType(type);
		builder.setMetadata(new TableMetadata(columns));
		return builder;
	}

	/**
	 * Shared with the other tests. Every column starts filterable and only Id gets true as
	 * ColumnInfo's fourth argument. Extra properties come as name/value pairs and can override
	 * other:filterable; an odd count throws ArrayIndexOutOfBoundsException.
	 */
	static ColumnInfo column(String name, int type, String internalName, String... properties) {
		ColumnInfo column = new ColumnInfo("T", name, type, name.equals("Id"));
		column.setProperty("internalname", internalName).setProperty("other:filterable", "true");
		for (int i = 0; i < properties.length; i += 2) {
			column.setProperty(properties[i], properties[i + 1]);
		}
		return column;
	}

	private static boolean filter(BigCommerceUrlBuilder builder, ColumnInfo column, Operator operator, String... values) throws DriverException {
		// IN and NOT IN take the whole list as one operand; any other operator takes only the
		// first value.
		Operand value = operator == Operator.IN || operator == Operator.NOT_IN ? new Operand(Arrays.asList(values)) : new Operand(values[0]);
		return builder.applyFilter(operator, new Operand(column), value, false);
	}

	@Test
	void selectPushesFilterAndSortIntoThePath() throws DriverException {
		ColumnInfo id = column("Id", Types.INTEGER, "id");
		ColumnInfo name = column("Name", Types.VARCHAR, "name", "other:supportsorderby", "true");
		BigCommerceUrlBuilder builder = builder(ProviderUtils.resolveTable(null, "brands"), StatementType.SELECT, id, name);
		assertTrue(builder.handleSelectField(new ColumnSelectItem("Name")));
		assertTrue(filter(builder, id, Operator.IN, "1", "2"));
		assertTrue(builder.applySort(new OrderByItem("Name", SortDirection.Desc)));
		// Desc becomes direction=desc, and the parameters come out ordered by name.
		assertEquals("/v3/catalog/brands?direction=desc&id:in=1,2&sort=name", builder.buildRequestPath());
	}

	@Test
	void v2BoundsAreShiftedToInclusiveOnes() throws DriverException {
		ColumnInfo created = column("DateCreated", Types.TIMESTAMP, "date_created", "other:filtername", "min_date_created,max_date_created", "other:inequalitysupport", "true");
		ColumnInfo id = column("Id", Types.INTEGER, "id", "other:filtername", "min_id,max_id", "other:inequalitysupport", "true");
		BigCommerceUrlBuilder builder = builder(ProviderUtils.resolveTable(null, "Coupons"), StatementType.SELECT, created, id);
		builder.handleSelectField(new ColumnSelectItem("Id"));
		assertTrue(filter(builder, created, Operator.BIGGER, "2024-01-31"));
		assertTrue(filter(builder, id, Operator.BIGGER, "5"));
		assertTrue(filter(builder, id, Operator.SMALLER_EQUAL, "9"));
		// v2 bounds are inclusive: > 5 becomes min_id=6, <= 9 stays max_id=9, and > 2024-01-31
		// becomes a min_date_created of 2024-02-01T00:00:00+0000, URL-encoded.
		assertEquals("/v2/coupons?max_id=9&min_date_created=2024-02-01T00%3A00%3A00%2B0000&min_id=6", builder.buildRequestPath());
		// Without an exact name, a v2 date equality is sent as min and max of the same instant.
		assertTrue(filter(builder, created, Operator.EQUAL, "2024-01-31"));
		assertEquals(builder.getParameters().get("min_date_created").getValue(), builder.getParameters().get("max_date_created").getValue());
	}

	@Test
	void v3DatesAndNumbers() throws DriverException {
		TableInfo customers = new TableInfo(new String[] { "TABLE", "title", "Customers", "other:apiVersion", "3", "other:select", "customers" });
		ColumnInfo created = column("DateCreated", Types.TIMESTAMP, "date_created", "other:inequalitysupport", "true");
		BigCommerceUrlBuilder builder = builder(customers, StatementType.SELECT, created);
		// A v3 date equality becomes a one-day range: 10:00 on January 31 to 10:00 on February 1,
		// both at +0000.
		assertTrue(filter(builder, created, Operator.EQUAL, "2024-01-31 10:00:00"));
		assertEquals("2024-01-31T10:00:00+0000", builder.getParameters().get("date_created:min").getValue());
		assertEquals("2024-02-01T10:00:00+0000", builder.getParameters().get("date_created:max").getValue());
		// 2024-03-10T00:00:00+02:00 is 2024-03-09T22:00 UTC; the strict < moves it back a day to
		// 2024-03-08T22:00:00+0000.
		filter(builder, created, Operator.SMALLER, "2024-03-10T00:00:00+02:00");
		assertEquals("2024-03-08T22:00:00+0000", builder.getParameters().get("date_created:max").getValue());
		// An equality whose filter name does not list the column's own name is left to local evaluation.
		ColumnInfo modified = column("DateModified", Types.TIMESTAMP, "date_modified", "other:filtername", "date_modified:min,date_modified:max");
		builder = builder(ProviderUtils.resolveTable(null, "Brands"), StatementType.SELECT, modified);
		assertFalse(filter(builder, modified, Operator.EQUAL, "2024-01-31"));
		assertTrue(builder.getParameters().isEmpty());

		// For a number, >= 10 goes out as price:min=10 unchanged, while < 20 goes out as
		// price:less=20 instead of being shifted.
		ColumnInfo price = column("Price", Types.DOUBLE, "price", "other:inequalitysupport", "true", "other:filtername", "price:min,price:max");
		builder = builder(ProviderUtils.resolveTable(null, "Brands"), StatementType.SELECT, price);
		filter(builder, price, Operator.BIGGER_EQUAL, "10");
		filter(builder, price, Operator.SMALLER, "20");
		assertEquals("10", builder.getParameters().get("price:min").getValue());
		assertEquals("20", builder.getParameters().get("price:less").getValue());
	}

	@Test
	void inAndNotInListsAreJoined() throws DriverException {
		ColumnInfo id = column("Id", Types.INTEGER, "id", "other:inequalitysupport", "true");
		BigCommerceUrlBuilder builder = builder(ProviderUtils.resolveTable(null, "Brands"), StatementType.SELECT, id);
		// id has other:inequalitysupport, so NOT IN is taken and its values are joined by commas
		// under id:not_in.
		assertTrue(filter(builder, id, Operator.NOT_IN, "3", "4"));
		assertEquals("3,4", builder.getParameters().get("id:not_in").getValue());
		// Sku's filter name lists sku and sku:in; the IN list goes to sku:in.
		ColumnInfo sku = column("Sku", Types.VARCHAR, "sku", "other:filtername", "sku,sku:in");
		assertTrue(filter(builder, sku, Operator.IN, "a", "b"));
		assertEquals("a,b", builder.getParameters().get("sku:in").getValue());
		// NOT IN is pushed only on columns flagged other:inequalitysupport.
		assertFalse(filter(builder, sku, Operator.NOT_IN, "a"));
	}

	@Test
	void likeForms() throws DriverException {
		// Name, with no like operation set, sends %shoe% as name:like=shoe. Sku, set to
		// starts_with, sends AB% as sku=AB. %AB% on Sku, a pattern with _, or a lone % are
		// refused.
		ColumnInfo name = column("Name", Types.VARCHAR, "name");
		ColumnInfo sku = column("Sku", Types.VARCHAR, "sku", "other:supportedlikeoperation", "starts_with");
		BigCommerceUrlBuilder builder = builder(ProviderUtils.resolveTable(null, "Brands"), StatementType.SELECT, name, sku);
		assertTrue(filter(builder, name, Operator.LIKE, "%shoe%"));
		assertEquals("shoe", builder.getParameters().get("name:like").getValue());
		assertTrue(filter(builder, sku, Operator.LIKE, "AB%"));
		assertEquals("AB", builder.getParameters().get("sku").getValue());
		assertFalse(filter(builder, sku, Operator.LIKE, "%AB%"));
		assertFalse(filter(builder, name, Operator.LIKE, "sh_e%"));
		assertFalse(filter(builder, name, Operator.LIKE, "%"));
	}

	@Test
	void includeFieldsOnlyWhileEverySelectedColumnIsFlagged() throws DriverException {
		// include_fields lists each selected column once, in first-selected order, so the repeated
		// Name adds nothing.
		ColumnInfo name = column("Name", Types.VARCHAR, "name", "other:includefields", "true");
		ColumnInfo parent = column("ParentId", Types.INTEGER, "parent_id", "other:includefields", "true");
		ColumnInfo id = column("Id", Types.INTEGER, "id", "other:includefields", "true");
		ColumnInfo url = column("Url", Types.VARCHAR, "url");
		// resolveTable accepts the upper-case CATEGORIES.
		TableInfo categories = ProviderUtils.resolveTable(null, "CATEGORIES");
		BigCommerceUrlBuilder builder = builder(categories, StatementType.SELECT, name, parent, id, url);
		builder.handleSelectField(new ColumnSelectItem("Name"));
		builder.handleSelectField(new ColumnSelectItem("ParentId"));
		builder.handleSelectField(new ColumnSelectItem("Name"));
		builder.handleSelectField(new ColumnSelectItem("Id"));
		assertEquals("/v3/catalog/trees/categories?include_fields=name,parent_id,id", builder.buildRequestPath());

		// Url lacks the flag, so no include_fields parameter is sent at all.
		builder = builder(categories, StatementType.SELECT, name, url);
		builder.handleSelectField(new ColumnSelectItem("Name"));
		builder.handleSelectField(new ColumnSelectItem("Url"));
		assertEquals("/v3/catalog/trees/categories", builder.buildRequestPath());
	}

	@Test
	void primaryKeyAndPlaceholdersFillTheDeletePath() throws DriverException {
		// Id is made unfilterable, yet its equality is still taken while Note's is refused;
		// isPrimaryKeyFiltered turns true only after the Id filter.
		ColumnInfo id = column("Id", Types.VARCHAR, "id");
		id.setProperty("other:filterable", "false");
		ColumnInfo cartId = column("CartId", Types.VARCHAR, "cart_id");
		ColumnInfo note = column("Note", Types.VARCHAR, "note", "other:filterable", "false");
		BigCommerceUrlBuilder builder = builder(ProviderUtils.resolveTable(null, "CartCustomItems"), StatementType.DELETE, id, cartId, note);
		assertFalse(filter(builder, note, Operator.EQUAL, "x"));
		assertTrue(filter(builder, cartId, Operator.EQUAL, "c 1"));
		assertFalse(builder.isPrimaryKeyFiltered());
		assertTrue(filter(builder, id, Operator.EQUAL, "'i9'"));
		assertTrue(builder.isPrimaryKeyFiltered());
		// The quotes around 'i9' are dropped, and c 1 is encoded as c+1 in its path segment.
		assertEquals("/v3/carts/c+1/items/i9", builder.buildRequestPath());
	}

	@Test
	void missingTemplateOrTableIsAnInvalidTableName() throws DriverException {
		// BlogTags resolves but has no INSERT template, so building the path throws this message;
		// an unknown table already fails in resolveTable.
		BigCommerceUrlBuilder builder = builder(ProviderUtils.resolveTable(null, "BlogTags"), StatementType.INSERT);
		assertEquals("Invalid table name 'BlogTags'", assertThrows(DriverException.class, builder::buildRequestPath).getMessage());
		assertThrows(DriverException.class, () -> ProviderUtils.resolveTable(null, "NoSuchTable"));
		// A child table read without its parent's key has no path to take.
		builder = builder(ProviderUtils.resolveTable(null, "CartCoupons"), StatementType.SELECT);
		builder.handleSelectField(new WildcardMatcher());
		assertThrows(DriverException.class, builder::buildRequestPath);
	}
}
