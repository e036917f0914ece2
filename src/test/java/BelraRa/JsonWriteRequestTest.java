/*
 * Sends INSERT, UPDATE and DELETE statements through the JSON request classes to an in-process
 * store API server, then reads the records back over HTTP to check what was written. The
 * BeforeEach starts the server, points the settings at it and registers column metadata for each
 * table. Internal names map SQL columns to JSON paths, and properties such as other:collections,
 * isformfields and other:childtable change how values are shaped. The write helpers register the
 * table, the statement and a URL builder in a ComponentContext before executing, and the same
 * context carries back rows and affectedrows; the AfterEach stops the server.
 */
package BelraRa;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Writes sent to the store API replacement and read back from it.
 */
class JsonWriteRequestTest {
	/**
	 * Rebuilt before each test, so metadata and temp tables never carry over between tests.
	 */
	private use settings;

	@BeforeEach
	void start() throws Exception {
		settings = new use();
		// Port 0 lets the server take any free port, and start returns the port it got.
		settings.setProperty("ApiOrigin", "http://127.0.0.1:" + StoreApiServer.start(0));
		settings.setProperty("storeId", "s1k9z");
		// other:collections sends the value as a JSON array split at commas: "sea,ice" becomes
		// ["sea","ice"].
		table("Brands", col("Id", Types.INTEGER, "id"), col("Name", Types.VARCHAR, "name"), col("PageTitle", Types.VARCHAR, "page_title"),
				col("MetaKeywords", Types.VARCHAR, "meta_keywords").setProperty("other:collections", "true"));
		table("Categories", col("Id", Types.INTEGER, "id"), col("Name", Types.VARCHAR, "name"));
		table("Coupons", col("Id", Types.INTEGER, "id"), col("Name", Types.VARCHAR, "name"), col("Amount", Types.VARCHAR, "amount"),
				col("Enabled", Types.BOOLEAN, "enabled"), col("Expires", Types.VARCHAR, "expires"));
		// Referral and Birthday share the internal name form_fields; isformfields makes each a
		// name and value entry in that array, and Birthday's date type cuts the value down to its
		// date.
		table("CustomersInternal", col("Id", Types.INTEGER, "id"), col("FirstName", Types.VARCHAR, "first_name"),
				col("Referral", Types.VARCHAR, "form_fields").setProperty("isformfields", "true"),
				col("Birthday", Types.VARCHAR, "form_fields").setProperty("isformfields", "true").setProperty("type", "date"),
				col("StoreCredit", Types.DECIMAL, "store_credit_amounts/amount"));
		table("ProductsInternal", col("Id", Types.INTEGER, "id"), col("Name", Types.VARCHAR, "name"),
				col("Variants", Types.VARCHAR, "variants").setProperty("other:childtable", "ProductVariants"));
		table("ProductVariants", col("Id", Types.VARCHAR, "variants/id"), col("Sku", Types.VARCHAR, "variants/sku"), col("Price", Types.DECIMAL, "variants/price"),
				col("OptionValues", Types.VARCHAR, "variants/option_values").setProperty("other:childtable", "ProductVariantValues"));
		table("ProductVariantValues", col("Id", Types.VARCHAR, "option_values/id"), col("Label", Types.VARCHAR, "option_values/label"));
		// col marks a column as key only when it is named Id, so these listings have no key
		// column.
		table("ChannelListings", col("ProductId", Types.INTEGER, "product_id"), col("State", Types.VARCHAR, "state"), col("Variants", Types.VARCHAR, "variants"));
	}

	@AfterEach
	void stop() {
		StoreApiServer.stop();
	}

	@Test
	void insertPostsTheBodyAndPassesOnTheNewRecord() throws Exception {
		ComponentContext context = write(new BigCommerceJsonRequest(), "Brands", StatementType.INSERT, null, Map.of("Name", "Fjord", "MetaKeywords", "sea,ice"));
		// The new brand gets id 6, after the five seeded ones, and the created record is passed on
		// as the context's first row.
		assertEquals("6", context.getRows().get(0).getValue("id"));
		assertEquals(1, context.lookup("affectedrows"));
		JsonNode brand = get("/v3/catalog/brands/6").get("data");
		assertEquals("Fjord", brand.get("name").asText());
		assertEquals("[\"sea\",\"ice\"]", brand.get("meta_keywords").toString());
	}

	@Test
	void arrayBodyOfAnUpdateCarriesTheId() throws Exception {
		// An update by Id on categories sends an array body with the id inside; the read-back also
		// checks is_visible is false.
		write(new BigCommerceJsonRequest(), "Categories", StatementType.UPDATE, new Expression("Id", Operator.EQUAL, "3"), Map.of("Name", "Mallets"));
		JsonNode categories = get("/v3/catalog/trees/categories?id:in=3").get("data");
		assertEquals("Mallets", categories.get(0).get("name").asText());
		assertFalse(categories.get(0).get("is_visible").asBoolean());
	}

	@Test
	void couponExpiryIsRewrittenAsAnRfcDate() throws Exception {
		// Enabled, typed BOOLEAN, is sent as a JSON boolean, and Expires is rewritten as a
		// day-named date in UTC.
		write(new BigCommerceJsonRequest(), "Coupons", StatementType.INSERT, null, Map.of("Name", "Winter", "Amount", "7.5", "Enabled", "true", "Expires", "2026-12-31"));
		JsonNode coupon = get("/v2/coupons/44");
		assertEquals("Thu, 31 Dec 2026 00:00:00 UTC", coupon.get("expires").asText());
		assertTrue(coupon.get("enabled").isBoolean());
	}

	@Test
	void customerFormFieldsAndStoreCreditTakeSlots() throws Exception {
		write(new BigCommerceJsonRequest(), "CustomersInternal", StatementType.INSERT, null,
				Map.of("FirstName", "Edsger", "Referral", "radio", "Birthday", "1930-05-11 08:00:00", "StoreCredit", "12.5"));
		// The server gives the new customer id 24.
		JsonNode customer = get("/v3/customers?id:in=24").get("data").get(0);
		assertEquals("Edsger", customer.get("first_name").asText());
		Map<String, String> formFields = new HashMap<String, String>();
		customer.get("form_fields").forEach(field -> formFields.put(field.get("name").asText(), field.get("value").asText()));
		assertEquals(Map.of("Referral", "radio", "Birthday", "1930-05-11"), formFields);
		assertEquals(12.5, customer.get("store_credit_amounts").get(0).get("amount").asDouble());
	}

	@Test
	void tempTableValuesNestInsideTheirVariant() throws Exception {
		// The Variants value names the temp table in lower case, yet the rows stored under
		// ProductVariants#TEMP are found, so temp names match in any case.
		TempTableStore temp = settings.getTempStore();
		// The first variant's OptionValues names a second temp table, whose two rows become its
		// option_values in order; the second variant leaves it empty.
		temp.addRow("ProductVariants#TEMP", row("Id", "v1", "Sku", "DR-1", "Price", "30", "OptionValues", "ProductVariantValues#TEMP"));
		temp.addRow("ProductVariants#TEMP", row("Id", "v2", "Sku", "DR-2", "Price", "35", "OptionValues", ""));
		temp.addRow("ProductVariantValues#TEMP", row("Id", "v1", "Label", "Red"));
		temp.addRow("ProductVariantValues#TEMP", row("Id", "v1", "Label", "Blue"));
		write(new BigCommerceJsonRequest(), "ProductsInternal", StatementType.INSERT, null, Map.of("Name", "Drill", "Variants", "productvariants#TEMP"));
		JsonNode variants = get("/v3/catalog/products/114").get("data").get("variants");
		assertEquals(2, variants.size());
		assertEquals("DR-2", variants.get(1).get("sku").asText());
		assertEquals(35, variants.get(1).get("price").asInt());
		assertEquals("Red", variants.get(0).get("option_values").get(0).get("label").asText());
		assertEquals("Blue", variants.get(0).get("option_values").get(1).get("label").asText());
	}

	@Test
	void missingRequiredColumnsAreNamedBeforeAnythingIsSent() {
		DriverException e = assertThrows(DriverException.class, () -> write(new BigCommerceJsonRequest(), "ChannelListings", StatementType.UPDATE,
				new Expression("ProductId", Operator.EQUAL, "111"), Map.of("State", "active")));
		// The check runs before any request and names the missing required columns in this form,
		// Productid with only its first letter upper-case.
		assertEquals("Following columns are required: [Productid, Variants] to perform UPDATE on ChannelListings table.", e.getMessage());
	}

	@Test
	void errorAnswersReachTheCallerWithTheirMessageAndCode() {
		// Inserting a brand name that already exists gets a 409, and the server's text becomes the
		// exception message.
		DriverException v3 = assertThrows(DriverException.class, () -> write(new BigCommerceJsonRequest(), "Brands", StatementType.INSERT, null, Map.of("Name", "Acme")));
		assertEquals("409", v3.getCode());
		assertEquals("A record named Acme already exists.", v3.getMessage());
		// The quoted 'yes' is not valid JSON and gives an error saying so; 1 is sent and the
		// server answers 400 with its own message.
		DriverException v2 = assertThrows(DriverException.class, () -> write(new BigCommerceJsonRequest(), "Coupons", StatementType.UPDATE,
				new Expression("Id", Operator.EQUAL, "41"), Map.of("Enabled", "'yes'")));
		assertTrue(v2.getMessage().contains("not valid JSON"), v2.getMessage());
		DriverException v2Answer = assertThrows(DriverException.class, () -> write(new BigCommerceJsonRequest(), "Coupons", StatementType.UPDATE,
				new Expression("Id", Operator.EQUAL, "41"), Map.of("Enabled", "1")));
		assertEquals("400", v2Answer.getCode());
		assertEquals("The field 'enabled' is invalid.", v2Answer.getMessage());
	}

	@Test
	void deleteByIdRemovesTheRecordOnlyWhenItExists() throws Exception {
		// Deleting an existing Id counts one affected row; Id 99 counts none, and four of the five
		// brands remain.
		ComponentContext context = write(new DeleteRequest(), "Brands", StatementType.DELETE, new Expression("Id", Operator.EQUAL, "2"), Map.of());
		assertEquals(1, context.lookup("affectedrows"));
		assertEquals(0, get("/v3/catalog/brands?id:in=2").get("data").size());
		context = write(new DeleteRequest(), "Brands", StatementType.DELETE, new Expression("Id", Operator.EQUAL, "99"), Map.of());
		assertEquals(0, context.lookup("affectedrows"));
		assertEquals(4, get("/v3/catalog/brands").get("data").size());
	}

	@Test
	void batchDeleteSendsTheKeysStillPresent() throws Exception {
		// Categories 1 and 3 exist on the server, but 77 does not.
		for (String key : new String[] { "1", "3", "77" }) {
			settings.getTempStore().addRow("Categories#TEMP", row("Id", key));
		}
		ComponentContext context = new ComponentContext();
		// temptable names the temp table in brackets, so its rows supply the keys to delete when
		// no WHERE is given.
		context.register("temptable", "[Categories#TEMP]");
		write(new DeleteRequest(), "Categories", StatementType.DELETE, null, Map.of(), context);
		// Only the two keys still present are deleted, each giving a success and Id pair, and
		// categories 2 and 4 remain.
		assertEquals("[success=true, Id=1, success=true, Id=3]", context.getRows().toString());
		assertEquals(2, context.lookup("affectedrows"));
		assertEquals("[2,4]", get("/v3/catalog/trees/categories").get("data").findValuesAsText("id").toString().replace(" ", ""));
	}

	@Test
	void deleteWithoutCriteriaIsRefused() {
		// With neither a WHERE nor a temp table there are no keys, and the delete is refused with
		// code 393219.
		DriverException e = assertThrows(DriverException.class, () -> write(new DeleteRequest(), "Brands", StatementType.DELETE, null, Map.of()));
		assertEquals("393219", e.getCode());
	}

	private ComponentContext write(BaseJsonRequest request, String table, StatementType type, Expression where, Map<String, String> values) throws DriverException {
		return write(request, table, type, where, values, new ComponentContext());
	}

	/**
	 * The table, statement and URL builder go into the context before execute, which reads them
	 * from there.
	 */
	private ComponentContext write(BaseJsonRequest request, String table, StatementType type, Expression where, Map<String, String> values, ComponentContext context) throws DriverException {
		context.register("table", table);
		context.register("statement", new SqlStatement(type, where, values));
		context.register("urlbuilder", new BigCommerceUrlBuilder());
		request.execute(context, new RequestInfo(settings, Map.of()));
		return context;
	}

	private JsonNode get(String path) throws Exception {
		// Records are read under /stores/ followed by the store id, the same store the settings
		// name.
		HttpRequest request = HttpRequest.newBuilder(URI.create(settings.getOrigin() + "/stores/s1k9z" + path)).build();
		return new ObjectMapper().readTree(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body());
	}

	private void table(String name, ColumnInfo... columns) {
		settings.setTableMetadata(name, new TableMetadata(columns));
	}

	private static ColumnInfo col(String name, int type, String internalName) {
		// The table name is left empty, and only a column named Id is flagged as key.
		return new ColumnInfo("", name, type, name.equals("Id")).setProperty("internalname", internalName);
	}

	private static DataRow row(String... pairs) {
		// Takes alternating column names and values, so it needs an even number of arguments.
		DataRow row = new DataRow();
		for (int i = 0; i < pairs.length; i += 2) {
			row.setValue(pairs[i], pairs[i + 1]);
		}
		return row;
	}
}
