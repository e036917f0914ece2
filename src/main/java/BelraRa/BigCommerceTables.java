/*
 * Holds metadata for BigCommerce API tables in two static maps that are built once, when the class
 * loads. One map ties an upper-cased schema name to an alias table, and the other ties it to a
 * list of table and view definitions. The static block fills both maps through initialize, which
 * calls the add methods; each of those appends one string array per entry. Callers reach the data
 * only through forName or getDefault, which return a new instance whose fields point at the shared
 * map and list for a registered name, or at empty defaults otherwise. resolve, hasAlias,
 * getAliasKeys and getRows then read those fields. Two names are registered: BIGCOMMERCE, whose
 * entries mostly name endpoint paths, and ACCOUNTAPI, whose entries describe GraphQL connections.
 */
package BelraRa;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * Each instance is a view of one named schema: its alias map and its row definitions, both looked
 * up by the upper-cased schema name.
 *
 * Each table or view is a plain string array, not a typed object. Nothing here checks keys or
 * values, so a misspelled key or a flag written as "True" compiles unnoticed. addTableDefinitions
 * appends every entry on each call and never clears the list or looks for an existing title.
 * Calling it twice on one list therefore doubles every table. The list must accept add: an
 * unmodifiable list throws UnsupportedOperationException on the first entry, and a null list
 * throws NullPointerException there. Entries run in case-insensitive order of title, for example
 * Orders before OrderShipments. Nothing sorts them, so a new entry keeps that order only by being
 * placed where its title sorts.
 */
public class BigCommerceTables {

	/**
	 * Registry of schema names. A name is visible to isRegistered and forName only if its
	 * upper-cased form is a key here, whatever tableDefinitions holds. Each value is the alias
	 * table an instance receives, and forName hands out the stored map itself, so two instances
	 * for one name share it.
	 */
	private static Hashtable<String, Hashtable<String, String>> schemas = new Hashtable<String, Hashtable<String, String>>();
	/**
	 * Row lists keyed by the same upper-cased names as schemas. forName reads this map only after
	 * finding the name in schemas. If a name is registered there without a list here, the read
	 * gives null and getRows then returns null. The lists are handed out by reference, never
	 * copied.
	 */
	private static Hashtable<String, List<String[]>> tableDefinitions = new Hashtable<String, List<String[]>>();

	static {
		// Static initializers run in textual order, so this block runs after both maps above
		// exist. Placed before their declarations, initialize would meet null maps, and the class
		// would fail to load with ExceptionInInitializerError. The JVM holds other threads back
		// until class initialization ends, so no caller sees half-filled maps.
		initialize();
	}

	/**
	 * These empty defaults are what an unregistered schema name gets, so callers receive empty
	 * results rather than null.
	 * Hashtable throws NullPointerException for a null key or a null value, and each of its calls
	 * is synchronized on the table.
	 */
	private Hashtable<String, String> aliases = new Hashtable<String, String>();
	/**
	 * Each instance starts with its own empty list. forName replaces it only for registered names,
	 * so rows added to an unregistered schema's list stay with that instance and never reach
	 * tableDefinitions.
	 */
	private List<String[]> rows = new ArrayList<String[]>();

	/**
	 * Private, so instances come only from forName and getDefault. Nothing is cached: each call
	 * builds a new object, and two calls for one registered name give distinct objects that share
	 * the same map and list.
	 */
	private BigCommerceTables() {

	}

	/**
	 * Return the table for the specified alias
	 */
	public String resolve(String _alias) {
		// Stays null for a null or empty alias and for one not in the map; that is how callers
		// tell a miss from a hit.
		String retval = null;
		// Only null and "" skip the lookup. A blank such as " " is not trimmed and is looked up as
		// is, so it matches only a key made of the same spaces.
		if (_alias != null && _alias.length() > 0) {
			// Upper-casing makes the lookup case-insensitive only toward keys stored in upper
			// case. "orders" and "Orders" both become "ORDERS", while a key stored as "Orders" can
			// never be found.
			_alias = _alias.toUpperCase();
			if ((this.aliases.containsKey(_alias))) {
				// Hashtable refuses null values, so a key that is present always maps to a
				// non-null table name. hasAlias relies on this to read a null result as absence.
				retval = this.aliases.get(_alias);
			}
		}
		return retval;
	}

	/**
	 * Return the rows in this table schema
	 */
	public List<String[]> getRows() {
		// Hands back the stored list itself. For a registered schema that is the list held in
		// tableDefinitions, so adding, removing or editing a row array through it changes what
		// every later forName for that schema returns. For an unregistered name it is the
		// instance's own empty list.
		return rows;
	}

	/**
	 * Returns true if the alias exists
	 */
	public boolean hasAlias(String _alias) {
		boolean retval = false;
		// Delegates to resolve, so null, "" and unknown aliases all give false, none of them
		// throws, and the comparison is the same upper-cased one.
		if (resolve(_alias) != null) {
			retval = true;
		}
		return retval;
	}

	/**
	 * Return the aliases identified in this schema
	 */
	public String[] getAliasKeys() {
		// Keys come out in the Hashtable's internal order, which is neither insertion order nor
		// alphabetical and can change as the table grows. They are returned as stored, not
		// upper-cased here.
		Enumeration<String> keys = aliases.keys();
		// Sized from the map before enumerating, so an empty map gives a zero-length array, never
		// null.
		String[] retval = new String[aliases.size()];
		int i = 0;
		while (keys.hasMoreElements()) {
			retval[i++] = keys.nextElement();
		}
		return retval;
	}

	/**
	 * Return the default schema - in this case BigCommerce
	 */
	public static BigCommerceTables getDefault() throws SchemaException {
		// "BigCommerce" upper-cases to "BIGCOMMERCE", the key that initialize registers, so the
		// default schema carries the rows added by addTableDefinitions.
		return forName("BigCommerce");
	}

	/**
	 * Returns true if the schema is registered
	 */
	public static boolean isRegistered(String _aliasName) {
		// A null name throws NullPointerException here, before any lookup. For registered names
		// the check ignores case: "bigcommerce", "BigCommerce" and "BIGCOMMERCE" all give true,
		// and so does "AccountApi", which becomes "ACCOUNTAPI".
		_aliasName = _aliasName.toUpperCase();
		return BigCommerceTables.schemas.containsKey(_aliasName);
	}

	/**
	 * Return the table schema for the specified name
	 */
	public static BigCommerceTables forName(String _aliasName) throws SchemaException {
		// Same upper-casing, and the same NullPointerException on null, as isRegistered, so the
		// two methods agree on which names exist.
		_aliasName = _aliasName.toUpperCase();

		// Built before the check, so an unknown name such as "Foo" yields an instance with the
		// empty defaults rather than null or an exception. resolve on it returns null, and getRows
		// returns an empty list.
		BigCommerceTables tables = new BigCommerceTables();
		if (BigCommerceTables.schemas.containsKey(_aliasName)) {

			// Both fields now point at the shared static objects, not copies, which is why changes
			// made through getRows reach later callers.
			tables.aliases = BigCommerceTables.schemas.get(_aliasName);
			tables.rows = BigCommerceTables.tableDefinitions.get(_aliasName);

		}

		return tables;
	}

	/*
	 * Initialize the table & alias definitions
	 */
	private static void initialize() {

		// This list is stored under "BIGCOMMERCE" before it is filled, which works because the map
		// keeps the reference and addBigCommerceRows adds to that same list. The later put of the
		// addTableDefinitions list under the same key replaces this entry, so after initialize
		// this list can no longer be reached through the map.
		List<String[]> list = new ArrayList<String[]>();
		BigCommerceTables.tableDefinitions.put("BigCommerce".toUpperCase(), list);
		addBigCommerceRows(list);

		// The account list is filled first and stored after, the reverse of the step above. The
		// result is the same, because nothing can read the maps until class initialization ends.
		list = new ArrayList<String[]>();		
		addAccountRows(list);		
		BigCommerceTables.tableDefinitions.put("ACCOUNTAPI", list);
		
		list = new ArrayList<String[]>();		
		// Stored last under "BIGCOMMERCE", so this is the list that forName and getDefault hand
		// out for that name. Reordering these puts would change which list wins.
		addTableDefinitions(list);		
		BigCommerceTables.tableDefinitions.put("BIGCOMMERCE", list);
		// Registering a name in schemas is what makes it visible. Both alias maps start empty, and
		// while empty, resolve returns null and getAliasKeys returns a zero-length array for
		// either schema.
		BigCommerceTables.schemas.put("BIGCOMMERCE", new Hashtable<String, String>());
		BigCommerceTables.schemas.put("ACCOUNTAPI", new Hashtable<String, String>());
	}
	

	private static void addBigCommerceRows(List<String[]> list) {
		
	}
	
	/*
 	* Place the rows for the schema here
 	*/

	private static void addAccountRows(List<String[]> list) {

		// Each entry is the kind at index 0 followed by key/value pairs, so every array has odd
		// length, and a dropped value shifts every later key into a value slot. A \' inside a Java
		// string literal is just ', so these values read the same as the unescaped ones in
		// addTableDefinitions. Account is the only entry here with a single page size and no
		// paginationobjects; its path, /account, has no connection below it.
		list.add(new String[] { "VIEW", "title", "Account", "description", "Returns details for the account.",
				"other:pagesizes", "50", "other:possiblepaths", "{\'path\':\'/account\'}", "other:version", "20",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false" });

		// In this method the number of values in other:pagesizes equals the deepest depth in
		// other:paginationobjects. Here apps sits at depth 2 and eventSources at depth 3, giving
		// "50,50,50" for the path account, apps, eventSources. Insert and delete are given as
		// mutation names with a leading slash and configs of the form input:TypeName!. With no
		// update mutation, isUpdateable is "false".
		list.add(new String[] { "TABLE", "title", "AppEventSources", "description",
				"Returns Amazon EventSources associated with applications in the account.", "other:pagesizes",
				"50,50,50", "other:insertMutationName", "/app/createEventSource", "other:insertMutationConfig",
				"input:CreateEventSourceInput!", "other:deleteMutationName", "/app/deleteEventSource",
				"other:deleteMutationConfig", "input:DeleteEventSourceInput!", "other:paginationobjects",
				"{\'apps\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']},\'eventSources\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'3\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths", "{\'path\':\'/account/apps/edges/node/eventSources/edges/node\'}",
				"other:version", "20", "other:isInsertable", "true", "other:isUpdateable", "false", "other:isDeletable",
				"true" });

		// Same apps connection block as in AppEventSources, stopping at depth 2, hence two page
		// sizes.
		list.add(new String[] { "VIEW", "title", "Apps", "description", "Returns applications owned by the account.",
				"other:pagesizes", "50,50", "other:paginationobjects",
				"{\'apps\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths", "{\'path\':\'/account/apps/edges/node\'}", "other:version", "20",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false" });

		// Its possiblepaths object has no top-level path, only one nested under checkoutid, unlike
		// the other entries here. items sits at depth 3 below account and checkout, matching three
		// page sizes. Only an insert mutation is given, so isInsertable is the only "true" flag.
		list.add(new String[] { "TABLE", "title", "CheckoutItems", "description",
				"Returns the items associated with a checkout.", "other:pagesizes", "50,50,50",
				"other:insertMutationName", "/checkout/createCheckout", "other:insertMutationConfig",
				"input:CreateCheckoutInput!", "other:paginationobjects",
				"{\'items\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'3\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths", "{\'checkoutid\':{\'path\':\'/account/checkout/items/edges/node\'}}",
				"other:version", "20", "other:isInsertable", "true", "other:isUpdateable", "false", "other:isDeletable",
				"false" });

		// possiblepaths gives the node path twice, once at top level and once under StoreId; both
		// reach apps through stores.
		list.add(new String[] { "VIEW", "title", "StoreApps", "description",
				"Returns the list of applications installed on stores in the account.", "other:pagesizes", "50,50,50",
				"other:paginationobjects",
				"{\'stores\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']},\'apps\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'3\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths",
				"{\'path\':\'/account/stores/edges/node/apps/edges/node\',\'StoreId\':{\'path\':\'/account/stores/edges/node/apps/edges/node\'}}",
				"other:version", "20", "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable",
				"false" });

		// A different entry titled Stores sits in addTableDefinitions. The two live in separate
		// lists under separate schema names, so titles need only be unique within one list.
		// possiblepaths here nests id and storeHash, each with the same node path.
		list.add(new String[] { "VIEW", "title", "Stores", "description",
				"Returns the stores associated with the account.", "other:pagesizes", "50,50",
				"other:paginationobjects",
				"{\'stores\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths", "{\'path\':\'/account/stores/edges/node\',\'id\':{\'path\':\'/account/stores/edges/node\'},\'storeHash\':{\'path\':\'/account/stores/edges/node\'}}",
				"other:version", "20", "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable",
				"false" });

		// Mirrors StoreApps, with users in place of apps at depth 3.
		list.add(new String[] { "VIEW", "title", "StoreUsers", "description", "Returns users belonging to a store.",
				"other:pagesizes", "50,50,50", "other:paginationobjects",
				"{\'stores\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']},\'users\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'3\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths",
				"{\'path\':\'/account/stores/edges/node/users/edges/node\',\'StoreId\':{\'path\':\'/account/stores/edges/node/users/edges/node\'}}",
				"other:version", "20", "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable",
				"false" });

		// possiblepaths holds eight keys: the top-level path plus seven column-named keys, all
		// pointing at the same subscriptions node path.
		list.add(new String[] { "VIEW", "title", "Subscriptions", "description",
				"Returns subscriptions belonging to the account.", "other:pagesizes", "50,50",
				"other:paginationobjects",
				"{\'subscriptions\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths",
				"{\'path\':\'/account/subscriptions/edges/node\',\'productId\':{\'path\':\'/account/subscriptions/edges/node\'},\'productType\':{\'path\':\'/account/subscriptions/edges/node\'},\'scopeId\':{\'path\':\'/account/subscriptions/edges/node\'},\'scopeType\':{\'path\':\'/account/subscriptions/edges/node\'},\'updatedAt\':{\'path\':\'/account/subscriptions/edges/node\'},\'id\':{\'path\':\'/account/subscriptions/edges/node\'},\'status\':{\'path\':\'/account/subscriptions/edges/node\'}}",
				"other:version", "20", "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable",
				"false" });

		// Last account entry. Following the title order, a new account entry that sorts after
		// Users goes below it.
		list.add(new String[] { "VIEW", "title", "Users", "description", "Returns users belonging to the account.",
				"other:pagesizes", "50,50", "other:paginationobjects",
				"{\'users\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths", "{\'path\':\'/account/users/edges/node\'}", "other:version", "20",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false" });

	}

	/**
	 * Adds one entry per table or view: the kind ("TABLE" or "VIEW") followed by key/value pairs.
	 */
	private static void addTableDefinitions(List<String[]> list) {
		// Entries that name endpoints carry other:apiVersion. Every version "2" xpath starts with
		// /json but not /json/data, and every version "3" xpath starts with /json/data. Counting
		// splits the same way: other:countEndpoint, here /count, appears only with version 2, and
		// other:countPath only with version 3. In both methods, each isInsertable, isUpdateable
		// and isDeletable flag is "true" exactly when the entry has the matching write path or
		// mutation name, and every VIEW has all three set to "false". The data keeps these in step
		// by hand.
		list.add(new String[] {
				"TABLE",
				"title", "Blogposts",
				"description", "Returns blog posts, including title, body, and publishing details.",
				"other:apiVersion", "2",
				"other:select", "blog/posts,blog/posts/{id}",
				"other:insert", "blog/posts",
				"other:update", "blog/posts/{id}",
				"other:delete", "blog/posts,blog/posts/{id}",
				"other:countEndpoint", "/count",
				"other:api", "blog/posts",
				"other:countSupported", "true",
				"other:xpath", "/json",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// A version 2 view with neither xpath nor write paths. other:supportsPagination "false" is
		// written out here, while many entries leave that key off.
		list.add(new String[] {
				"VIEW",
				"title", "BlogTags",
				"description", "Returns a list of Blog Tags.",
				"other:apiVersion", "2",
				"other:select", "blog/tags",
				"other:api", "blog/tags",
				"other:supportsPagination", "false",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Reads only the collection path, while update and delete address a single brand through
		// {id}. sortUsingSortAndDirection is set, as on GiftCertificates, ProductsInternal,
		// Promotions, Redirects and Scripts.
		list.add(new String[] {
				"TABLE",
				"title", "Brands",
				"description", "Gets the collection of brands.",
				"other:apiVersion", "3",
				"other:select", "catalog/brands",
				"other:insert", "catalog/brands",
				"other:update", "catalog/brands/{id}",
				"other:delete", "catalog/brands/{id}",
				"other:api", "catalog/brands",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:sortUsingSortAndDirection", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Five cart children share the select "carts/{cart_id}" and differ only in the xpath tail
		// under /json/data, so all of them read one cart response: CartCoupons, CartCustomItems,
		// CartDiscounts, CartGiftCertificates and CartPhysicalItems. Here the tail is coupons, and
		// EmptyRowFilter names the id column.
		list.add(new String[] {
				"VIEW",
				"title", "CartCoupons",
				"description", "Returns the coupons applied to a cart. This table is read-only; coupons are redeemed through checkout, not the Carts management API.",
				"other:EmptyRowFilter", "id",
				"other:apiVersion", "3",
				"other:select", "carts/{cart_id}",
				"other:xpath", "/json/data/coupons",
				"other:isChildTable", "true",
				"other:supportsPagination", "false",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Writes go to the items path under the cart. The insert uses insertXpath /json/data
		// rather than the read xpath, and the row is wrapped as custom_items[0]. deleteParams
		// "Id,CartId" is comma-separated and pairs with the {id} and {cart_id} placeholders of the
		// delete path. There is no update path, so isUpdateable is "false".
		list.add(new String[] {
				"TABLE",
				"title", "CartCustomItems",
				"description", "Returns and manages the custom, non-catalog items in a cart. Custom items cannot be updated after being added; delete and re-add the item instead.",
				"other:apiVersion", "3",
				"other:cudApiVersion", "3",
				"other:select", "carts/{cart_id}",
				"other:insert", "carts/{cart_id}/items",
				"other:delete", "carts/{cart_id}/items/{id}",
				"other:xpath", "/json/data/line_items/custom_items",
				"other:isChildTable", "true",
				"other:supportsPagination", "false",
				"other:insertXpath", "/json/data",
				"other:insertWrapPath", "custom_items[0]",
				"other:deleteParams", "Id,CartId",
				"other:isInsertable", "true",
				"other:isUpdateable", "false",
				"other:isDeletable", "true"});
		// Same cart read as CartCoupons, with the discounts tail, but without an EmptyRowFilter.
		list.add(new String[] {
				"VIEW",
				"title", "CartDiscounts",
				"description", "Returns the cart-level discounts applied to a cart. This table is read-only; discounts are computed automatically from active promotions.",
				"other:apiVersion", "3",
				"other:select", "carts/{cart_id}",
				"other:xpath", "/json/data/discounts",
				"other:isChildTable", "true",
				"other:supportsPagination", "false",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Same write setup as CartCustomItems; only the xpath tail and the wrap name
		// gift_certificates[0] differ.
		list.add(new String[] {
				"TABLE",
				"title", "CartGiftCertificates",
				"description", "Returns and manages the gift certificate line items in a cart. Gift certificates cannot be updated after being added; delete and re-add the item instead.",
				"other:apiVersion", "3",
				"other:cudApiVersion", "3",
				"other:select", "carts/{cart_id}",
				"other:insert", "carts/{cart_id}/items",
				"other:delete", "carts/{cart_id}/items/{id}",
				"other:xpath", "/json/data/line_items/gift_certificates",
				"other:insertXpath", "/json/data",
				"other:insertWrapPath", "gift_certificates[0]",
				"other:isChildTable", "true",
				"other:supportsPagination", "false",
				"other:deleteParams", "Id,CartId",
				"other:isInsertable", "true",
				"other:isUpdateable", "false",
				"other:isDeletable", "true"});
		// Unlike the cart children above, it reads its own metafields endpoint, in collection and
		// {id} forms, and carries countPath. ChannelMetafields and CustomerMetafields follow the
		// same shape, each with its own parent placeholder and deleteParams.
		list.add(new String[] {
				"TABLE",
				"title", "CartMetafields",
				"description", "Returns a list of Cart Metafields.",
				"other:apiVersion", "3",
				"other:select", "carts/{cart_id}/metafields,carts/{cart_id}/metafields/{id}",
				"other:insert", "carts/{cart_id}/metafields",
				"other:update", "carts/{cart_id}/metafields/{id}",
				"other:delete", "carts/{cart_id}/metafields/{id}",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:deleteParams", "Id,CartId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// The one entry with updateWrapPath, which names line_item with no index, while
		// insertWrapPath indexes line_items[0]. It is also the only cart child with an update
		// path, hence the only one with isUpdateable "true".
		list.add(new String[] {
				"TABLE",
				"title", "CartPhysicalItems",
				"description", "Returns and manages the physical catalog items in a cart.",
				"other:apiVersion", "3",
				"other:cudApiVersion", "3",
				"other:select", "carts/{cart_id}",
				"other:insert", "carts/{cart_id}/items",
				"other:update", "carts/{cart_id}/items/{id}",
				"other:delete", "carts/{cart_id}/items/{id}",
				"other:xpath", "/json/data/line_items/physical_items",
				"other:isChildTable", "true",
				"other:insertXpath", "/json/data",
				"other:insertWrapPath", "line_items[0]",
				"other:updateWrapPath", "line_item",
				"other:supportsPagination", "false",
				"other:deleteParams", "Id,CartId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// The select lists only carts/{id}, with no collection form, so each read of this entry
		// names a cart id.
		list.add(new String[] {
				"TABLE",
				"title", "Carts",
				"description", "Creates, retrieves, updates, and deletes a BigCommerce server-side cart.",
				"other:apiVersion", "3",
				"other:select", "carts/{id}",
				"other:insert", "carts",
				"other:update", "carts/{id}",
				"other:delete", "carts/{id}",
				"other:xpath", "/json/data",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Select, insert, update and delete share one path with no {id}, together with
		// requestBodyAsJsonArray and appendURLParams set to "true". updateDeletexpath is
		// /json/meta, a value used by no other entry; InventoryItemLocations and
		// InventoryLocations use /json. The api value, categories, differs from the path.
		list.add(new String[] {
				"TABLE",
				"title", "Categories",
				"description", "Returns Product Categories.",
				"other:apiVersion", "3",
				"other:select", "catalog/trees/categories",
				"other:insert", "catalog/trees/categories",
				"other:update", "catalog/trees/categories",
				"other:delete", "catalog/trees/categories",
				"other:api", "categories",
				"other:xpath", "/json/data",
				"other:updateDeletexpath", "/json/meta",
				"other:appendURLParams", "true",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:nextPageLinkAbsent", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:requirePutInternalNames", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Same one-path pattern as Categories, on catalog/trees, but without updateDeletexpath or
		// requirePutInternalNames.
		list.add(new String[] {
				"TABLE",
				"title", "CategoryTrees",
				"description", "Returns a list of category trees.",
				"other:apiVersion", "3",
				"other:select", "catalog/trees",
				"other:insert", "catalog/trees",
				"other:update", "catalog/trees",
				"other:delete", "catalog/trees",
				"other:api", "trees",
				"other:xpath", "/json/data",
				"other:appendURLParams", "true",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:nextPageLinkAbsent", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// updaterequiredcolumns appears only here and lists three comma-separated column names.
		// Update goes to the collection path with bulkUpdate "true", and there is no delete path.
		// cursorPagination "true" appears here and on CouponCodes only.
		list.add(new String[] {
				"TABLE",
				"title", "ChannelListings",
				"desc", "Returns a list of all Channel Listings for a specific channel.",
				"other:xpath", "/json/data",
				"other:cursorPagination", "true",
				"other:updaterequiredcolumns", "Productid,State,Variants",
				"other:apiVersion", "3",
				"other:select", "channels/{channel_id}/listings,channels/{channel_id}/listings/{listing_id}",
				"other:insert", "channels/{channel_id}/listings",
				"other:update", "channels/{channel_id}/listings",
				"other:requestBodyAsJsonArray", "true",
				"other:bulkUpdate", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "false"});
		// Metafield shape with {channel_id} as the parent; deleteParams "Id,ChannelId" pairs with
		// {id} and {channel_id}.
		list.add(new String[] {
				"TABLE",
				"title", "ChannelMetafields",
				"description", "Returns a list of Channel Metafields.",
				"other:apiVersion", "3",
				"other:select", "channels/{channel_id}/metafields,channels/{channel_id}/metafields/{id}",
				"other:insert", "channels/{channel_id}/metafields",
				"other:update", "channels/{channel_id}/metafields/{id}",
				"other:delete", "channels/{channel_id}/metafields/{id}",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:deleteParams", "Id,ChannelId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Has insert and update paths but none for delete, so isDeletable is "false".
		list.add(new String[] {
				"TABLE",
				"title", "Channels",
				"desc", "Manages and lists BigCommerce sales channels, supporting SELECT, INSERT, and UPDATE channel records.",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:apiVersion", "3",
				"other:select", "channels,channels/{id}",
				"other:insert", "channels",
				"other:update", "channels/{id}",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "false"});
		// Nested under {promotion_id}, with deleteParams "Id,PromotionId" following the same
		// pairing. With no update path, isUpdateable is "false".
		list.add(new String[] {
				"TABLE",
				"title", "CouponCodes",
				"description", "Creates, retrieves, and deletes coupon codes for a promotion.",
				"other:apiVersion", "3",
				"other:select", "promotions/{promotion_id}/codes,promotions/{promotion_id}/codes/{id}",
				"other:insert", "promotions/{promotion_id}/codes",
				"other:delete", "promotions/{promotion_id}/codes/{id}",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:cursorPagination", "true",
				"other:deleteParams", "Id,PromotionId",
				"other:isInsertable", "true",
				"other:isUpdateable", "false",
				"other:isDeletable", "true"});
		// Version 2 entry with countEndpoint. Its delete lists the collection path before the {id}
		// path, in the same order as its select.
		list.add(new String[] {
				"TABLE",
				"title", "Coupons",
				"description", "Create,list,update or delete coupons.",
				"other:apiVersion", "2",
				"other:select", "coupons,coupons/{id}",
				"other:insert", "coupons",
				"other:update", "coupons/{id}",
				"other:delete", "coupons,coupons/{id}",
				"other:api", "coupons",
				"other:countEndpoint", "/count",
				"other:xpath", "/json",
				"other:countSupported", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Version 2 entry with no count keys at all.
		list.add(new String[] {
				"TABLE",
				"title", "Currencies",
				"description", "Returns data from Currencies table.",
				"other:apiVersion", "2",
				"other:select", "currencies,currencies/{id}",
				"other:insert", "currencies",
				"other:update", "currencies/{id}",
				"other:delete", "currencies,currencies/{id}",
				"other:api", "currencies",
				"other:xpath", "/json",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// other:isinternal, with a lower-case i, appears on exactly the four titles that end in
		// Internal. All four operations here share customers/addresses with no {id}, and
		// isAggregate is "true".
		list.add(new String[] {
				"TABLE",
				"title", "CustomerAddressesInternal",
				"description", "Returns a list of Customer Addresses. Returns the addresses belonging to a customer.",
				"other:apiVersion", "3",
				"other:select", "customers/addresses",
				"other:insert", "customers/addresses",
				"other:update", "customers/addresses",
				"other:delete", "customers/addresses",
				"other:api", "Customers",
				"other:xpath", "/json/data",
				"other:isinternal", "true",
				"other:isAggregate", "true",
				"other:nextPageLinkAbsent", "true",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Every bulkDelete entry also has requestBodyAsJsonArray "true" and a delete path without
		// any placeholder, as customers/attributes shows here.
		list.add(new String[] {
				"TABLE",
				"title", "CustomerAttributes",
				"description", "Returns a list of Customer Attribute.",
				"other:apiVersion", "3",
				"other:select", "customers/attributes",
				"other:insert", "customers/attributes",
				"other:update", "customers/attributes",
				"other:delete", "customers/attributes",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:nextPageLinkAbsent", "true",
				"other:appendURLParams", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:bulkDelete", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Version 2 with countEndpoint, like Coupons, but its delete lists only the {id} path.
		list.add(new String[] {
				"TABLE",
				"title", "CustomerGroups",
				"description", "Returns customer groups, including category access and discount rule details.",
				"other:apiVersion", "2",
				"other:select", "customer_groups,customer_groups/{id}",
				"other:insert", "customer_groups",
				"other:update", "customer_groups/{id}",
				"other:delete", "customer_groups/{id}",
				"other:api", "Customers",
				"other:countEndpoint", "/count",
				"other:countSupported", "true",
				"other:xpath", "/json",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Metafield shape with {customer_id}; deleteParams "Id,CustomerId" pairs with the two
		// placeholders.
		list.add(new String[] {
				"TABLE",
				"title", "CustomerMetafields",
				"description", "Returns a list of Customer Metafields.",
				"other:apiVersion", "3",
				"other:select", "customers/{customer_id}/metafields,customers/{customer_id}/metafields/{id}",
				"other:insert", "customers/{customer_id}/metafields",
				"other:update", "customers/{customer_id}/metafields/{id}",
				"other:delete", "customers/{customer_id}/metafields/{id}",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:deleteParams", "Id,CustomerId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Same single-path bulk pattern as CustomerAttributes, on segments.
		list.add(new String[] {
				"TABLE",
				"title", "CustomerSegments",
				"description", "Returns a list of Customer Segments.",
				"other:apiVersion", "3",
				"other:select", "segments",
				"other:insert", "segments",
				"other:update", "segments",
				"other:delete", "segments",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:appendURLParams", "true",
				"other:nextPageLinkAbsent", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:bulkDelete", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// appendIncludeParams carries a single value, storecredit; ProductsInternal shows the
		// comma-separated form with three values.
		list.add(new String[] {
				"TABLE",
				"title", "CustomersInternal",
				"description", "Returns customer records, including contact, group, and account details.",
				"other:apiVersion", "3",
				"other:select", "customers",
				"other:insert", "customers",
				"other:update", "customers",
				"other:delete", "customers",
				"other:api", "Customers",
				"other:xpath", "/json/data",
				"other:isinternal", "true",
				"other:nextPageLinkAbsent", "true",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:appendIncludeParams", "storecredit",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Every onlySupportUpsert entry (CustomsInformation, ProductTaxProperties, Redirects and
		// TaxCustomers) has insert and delete paths but no update path, so isUpdateable is
		// "false". deleteParams here is the single column ProductId.
		list.add(new String[] {
				"TABLE",
				"title", "CustomsInformation",
				"description", "Retrieves and manages customs information for products.",
				"other:apiVersion", "3",
				"other:select", "shipping/products/customs-information",
				"other:insert", "shipping/products/customs-information",
				"other:delete", "shipping/products/customs-information",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:appendURLParams", "true",
				"other:onlySupportUpsert", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:deleteParams", "ProductId",
				"other:bulkDelete", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "false",
				"other:isDeletable", "true"});
		// subRepeatElement holds two paths split by ';', the second nested in the first, whereas
		// select splits its paths with ','. EmailConsignments, PickupConsignments and
		// ShippingConsignments share this shape, with the same select and appendIncludeParams
		// consignments. Apart from title and description, only the consignment segment and
		// EmptyRowFilter differ between them; here EmptyRowFilter is recipientemail.
		list.add(new String[] {
				"VIEW",
				"title", "DownloadConsignments",
				"description", "Returns consignments and their corresponding downloads.",
				"other:apiVersion", "2",
				"other:select", "orders,orders/{order_id}",
				"other:EmptyRowFilter", "recipientemail",
				"other:isAggregate", "true",
				"other:api", "orders",
				"other:xpath", "/json",
				"other:subRepeatElement", "/json/consignments/downloads;/json/consignments/downloads/line_items",
				"other:supportsPagination", "true",
				"other:appendIncludeParams", "consignments",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Its subRepeatElement goes two levels below consignments, email and then
		// gift_certificates, before reaching line_items.
		list.add(new String[] {
				"VIEW",
				"title", "EmailConsignments",
				"description", "Returns consignments and their corresponding emails.",
				"other:apiVersion", "2",
				"other:select", "orders,orders/{order_id}",
				"other:EmptyRowFilter", "recipientemail",
				"other:isAggregate", "true",
				"other:api", "orders",
				"other:xpath", "/json",
				"other:subRepeatElement", "/json/consignments/email/gift_certificates;/json/consignments/email/gift_certificates/line_items",
				"other:supportsPagination", "true",
				"other:appendIncludeParams", "consignments",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// A version 2 view with no xpath and no api key.
		list.add(new String[] {
				"VIEW",
				"title", "GiftCertificates",
				"description", "Lists all gift certificates.",
				"other:apiVersion", "2",
				"other:select", "gift_certificates,gift_certificates/{id}",
				"other:sortUsingSortAndDirection", "true",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Reads the same inventory/items path as InventoryItems but repeats over
		// /json/data/locations. Its only write path is the update under {location_id}, so
		// isUpdateable is the only "true" flag.
		list.add(new String[] {
				"TABLE",
				"title", "InventoryItemLocations",
				"description", "Returns and updates the inventory settings for catalog items at each location.",
				"other:apiVersion", "3",
				"other:select", "inventory/items",
				"other:update", "inventory/locations/{location_id}/items",
				"other:xpath", "/json/data",
				"other:subRepeatElement", "/json/data/locations",
				"other:isChildTable", "true",
				"other:appendURLParams", "true",
				"other:nextPageLinkAbsent", "true",
				"other:updateDeletexpath", "/json",
				"other:isInsertable", "false",
				"other:isUpdateable", "true",
				"other:isDeletable", "false"});
		// The xpath goes one level deeper than /json/data, into identity.
		list.add(new String[] {
				"VIEW",
				"title", "InventoryItems",
				"description", "Returns a list of catalog items that have inventory tracked, along with their identifying information.",
				"other:apiVersion", "3",
				"other:select", "inventory/items",
				"other:xpath", "/json/data/identity",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:appendURLParams", "true",
				"other:nextPageLinkAbsent", "true",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Reads rows at /json/data but gives /json for both insertXpath and updateDeletexpath.
		list.add(new String[] {
				"TABLE",
				"title", "InventoryLocations",
				"description", "Returns a list of Inventory Locations.",
				"other:apiVersion", "3",
				"other:select", "inventory/locations",
				"other:insert", "inventory/locations",
				"other:update", "inventory/locations",
				"other:delete", "inventory/locations",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:appendURLParams", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:nextPageLinkAbsent", "true",
				"other:updateDeletexpath", "/json",
				"other:insertXpath", "/json",
				"other:bulkDelete", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// The twelve entries here that carry isAdminApi and version "20" take no apiVersion or
		// select and describe GraphQL connections instead. Unlike the entries in addAccountRows,
		// their paginationobjects have no fields list, and their mutation names have no leading
		// slash. Locales is the only one of them with an insert mutation alongside update and
		// delete. possiblepaths nests the locale node path under InputChannelId.
		list.add(new String[] {
				"TABLE",
				"title", "Locales",
				"description", "Retrieves a list of locales for the store.",
				"other:pagesizes", "50,50",
				"other:paginationobjects", "{'locales':{'cursorPath':'after','cursorType':'String','depth':'2','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']}}",
				"other:possiblepaths", "{'InputChannelId':{'path':'/store/locales/edges/node'}}",
				"other:version", "20",
				"other:isAdminApi", "true",
				"other:insertMutationName", "locale/addLocale",
				"other:insertMutationConfig", "input:AddLocaleInput!",
				"other:updateMutationName", "locale/updateLocale",
				"other:updateMutationConfig", "input:UpdateLocaleInput!",
				"other:deleteMutationName", "locale/deleteLocale",
				"other:deleteMutationConfig", "input:DeleteLocaleInput!",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Version 2 aggregate view nested under {order_id}, with no xpath.
		list.add(new String[] {
				"VIEW",
				"title", "OrderCoupons",
				"description", "Lists all order coupons.",
				"other:apiVersion", "2",
				"other:select", "orders/{order_id}/coupons",
				"other:isAggregate", "true",
				"other:api", "orders",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// The second select path uses {orderitemid}, and the api value products[0]/product_options
		// indexes into the first product. Rows repeat over /json/product_options.
		list.add(new String[] {
				"VIEW",
				"title", "OrderItemOptionValues",
				"description", "Returns data from OrderItems table.",
				"other:apiVersion", "2",
				"other:select", "orders/{order_id}/products,orders/{order_id}/products/{orderitemid}",
				"other:api", "products[0]/product_options",
				"other:EmptyRowFilter", "id",
				"other:xpath", "/json",
				"other:isChildTable", "true",
				"other:subRepeatElement", "/json/product_options",
				"other:requirePutInternalNames", "true",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Insert goes to the parent order path orders/{order_id}, with the row wrapped as
		// products[0]. There is no update or delete path, so isInsertable is the only "true" flag.
		list.add(new String[] {
				"TABLE",
				"title", "OrderItems",
				"description", "Returns Items ordered for every order.",
				"other:apiVersion", "2",
				"other:select", "orders/{order_id}/products,orders/{order_id}/products/{id}",
				"other:insert", "orders/{order_id}",
				"other:isAggregate", "true",
				"other:api", "products",
				"other:xpath", "/json",
				"other:insertWrapPath", "products[0]",
				"other:isInsertable", "true",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Same aggregate view shape as OrderCoupons, on messages.
		list.add(new String[] {
				"VIEW",
				"title", "OrderMessages",
				"description", "Gets the messages associated with an order.",
				"other:apiVersion", "2",
				"other:select", "orders/{order_id}/messages",
				"other:isAggregate", "true",
				"other:api", "orders",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Its three comma-separated select paths are shared verbatim by OrderRefundsItems and
		// OrderRefundsPayments, and the third is scoped to {order_id}. hasCompositeKey appears on
		// no other entry.
		list.add(new String[] {
				"VIEW",
				"title", "OrderRefunds",
				"desc", "Returns a list of refunds.",
				"other:EmptyRowFilter", "id",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:hasCompositeKey", "true",
				"other:apiVersion", "3",
				"other:select", "orders/payment_actions/refunds,orders/payment_actions/refunds/{id},orders/{order_id}/payment_actions/refunds",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// A child of the refund read: rows repeat over /json/data/items, and EmptyRowFilter names
		// itemid rather than id.
		list.add(new String[] {
				"VIEW",
				"title", "OrderRefundsItems",
				"description", "List of Items refunded.",
				"other:apiVersion", "3",
				"other:select", "orders/payment_actions/refunds,orders/payment_actions/refunds/{id},orders/{order_id}/payment_actions/refunds",
				"other:EmptyRowFilter", "itemid",
				"other:isChildTable", "true",
				"other:xpath", "/json/data/",
				"other:subRepeatElement", "/json/data/items",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Same refund read as OrderRefunds, repeating over /json/data/payments with EmptyRowFilter
		// id.
		list.add(new String[] {
				"VIEW",
				"title", "OrderRefundsPayments",
				"description", "Refund payments made to payment providers.",
				"other:apiVersion", "3",
				"other:select", "orders/payment_actions/refunds,orders/payment_actions/refunds/{id},orders/{order_id}/payment_actions/refunds",
				"other:EmptyRowFilter", "id",
				"other:isChildTable", "true",
				"other:xpath", "/json/data",
				"other:subRepeatElement", "/json/data/payments",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Both select and delete list the collection path and the {id} path, and counting uses
		// countEndpoint, as in the other version 2 entries.
		list.add(new String[] {
				"TABLE",
				"title", "Orders",
				"description", "Returns order records, including billing, payment, and shipping details.",
				"other:apiVersion", "2",
				"other:select", "orders,orders/{id}",
				"other:insert", "orders",
				"other:update", "orders/{id}",
				"other:delete", "orders,orders/{id}",
				"other:api", "Orders",
				"other:xpath", "/json",
				"other:countEndpoint", "/count",
				"other:countSupported", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// countRequiredColumn appears only here and names OrderId, which pairs with the {order_id}
		// placeholder present in every path of this entry. deleteParams "Id,OrderId" covers both
		// placeholders of the delete path.
		list.add(new String[] {
				"TABLE",
				"title", "OrderShipments",
				"description", "Returns shipments and their corresponding orders.",
				"other:apiVersion", "2",
				"other:select", "orders/{order_id}/shipments,orders/{order_id}/shipments/{id}",
				"other:insert", "orders/{order_id}/shipments",
				"other:update", "orders/{order_id}/shipments/{id}",
				"other:delete", "orders/{order_id}/shipments/{id}",
				"other:isAggregate", "true",
				"other:api", "shipments",
				"other:xpath", "/json",
				"other:countEndpoint", "/count",
				"other:countSupported", "true",
				"other:countRequiredColumn", "OrderId",
				"other:deleteParams", "Id,OrderId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// One of the four isinternal entries; its api value contains a slash,
		// orders/shipping_addresses.
		list.add(new String[] {
				"VIEW",
				"title", "OrderShippingAddressesInternal",
				"description", "Returns shipping addresses and their corresponding orders.",
				"other:apiVersion", "2",
				"other:select", "orders/{order_id}/shipping_addresses,orders/{order_id}/shipping_addresses/{id}",
				"other:isAggregate", "true",
				"other:api", "orders/shipping_addresses",
				"other:isinternal", "true",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Version 2 view with no xpath and supportsPagination "false".
		list.add(new String[] {
				"VIEW",
				"title", "OrderStatuses",
				"description", "Returns order statuses.",
				"other:apiVersion", "2",
				"other:select", "order_statuses,order_statuses/{id}",
				"other:api", "Order_Statuses",
				"other:isChildTable", "true",
				"other:supportsPagination", "false",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Aggregate view under {order_id}, shaped like OrderCoupons and OrderMessages.
		list.add(new String[] {
				"VIEW",
				"title", "OrderTaxes",
				"description", "Gets all order taxes related to an order.",
				"other:apiVersion", "2",
				"other:select", "orders/{order_id}/taxes",
				"other:isAggregate", "true",
				"other:api", "orders",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Update and delete each list both the collection path and the {id} path.
		list.add(new String[] {
				"TABLE",
				"title", "Pages",
				"description", "Returns pages, including content, metadata, and visibility details.",
				"other:apiVersion", "3",
				"other:select", "content/pages,content/pages/{id}",
				"other:insert", "content/pages",
				"other:update", "content/pages,content/pages/{id}",
				"other:delete", "content/pages,content/pages/{id}",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Single-path version 3 view with supportsPagination "false" and no count keys.
		list.add(new String[] {
				"VIEW",
				"title", "PaymentMethods",
				"description", "Returns available payment methods for a given order or checkout.",
				"other:apiVersion", "3",
				"other:select", "payments/methods",
				"other:xpath", "/json/data",
				"other:supportsPagination", "false",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// A bulkDelete entry with no count keys and supportsPagination "false"; all four
		// operations share orders/pickups.
		list.add(new String[] {
				"TABLE",
				"title", "Pickup",
				"description", "Retrieves and updates in-store order pickups.",
				"other:apiVersion", "3",
				"other:select", "orders/pickups",
				"other:insert", "orders/pickups",
				"other:update", "orders/pickups",
				"other:delete", "orders/pickups",
				"other:xpath", "/json/data",
				"other:appendURLParams", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:supportsPagination", "false",
				"other:bulkDelete", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Consignment shape, with the pickups segment and EmptyRowFilter id.
		list.add(new String[] {
				"VIEW",
				"title", "PickupConsignments",
				"description", "Returns consignments and their corresponding pickups.",
				"other:apiVersion", "2",
				"other:select", "orders,orders/{order_id}",
				"other:EmptyRowFilter", "id",
				"other:isAggregate", "true",
				"other:api", "orders",
				"other:xpath", "/json",
				"other:subRepeatElement", "/json/consignments/pickups;/json/consignments/pickups/line_items",
				"other:supportsPagination", "true",
				"other:appendIncludeParams", "consignments",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Same single-path bulk pattern as CustomerSegments, on pickup/methods.
		list.add(new String[] {
				"TABLE",
				"title", "PickupMethods",
				"description", "Returns a list of Pickup Methods.",
				"other:apiVersion", "3",
				"other:select", "pickup/methods",
				"other:insert", "pickup/methods",
				"other:update", "pickup/methods",
				"other:delete", "pickup/methods",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:appendURLParams", "true",
				"other:nextPageLinkAbsent", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:bulkDelete", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// A view reading one path, with nextPageLinkAbsent and count keys, and EmptyRowFilter id.
		list.add(new String[] {
				"VIEW",
				"title", "PriceListAssignments",
				"description", "Returns an array of Price List Assignments matching a particular Customer Group and Price List and Channel.",
				"other:apiVersion", "3",
				"other:select", "pricelists/assignments",
				"other:EmptyRowFilter", "id",
				"other:xpath", "/json/data",
				"other:nextPageLinkAbsent", "true",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// The second select path ends in two placeholders after records, {variant_id}/{currency},
		// and update reuses both paths with bulkUpdate "true". There is no insert or delete path.
		list.add(new String[] {
				"TABLE",
				"title", "PriceListRecords",
				"description", "Returns a collection of price list records.",
				"other:apiVersion", "3",
				"other:select", "pricelists/{price_list_id}/records,pricelists/{price_list_id}/records/{variant_id}/{currency}",
				"other:update", "pricelists/{price_list_id}/records,pricelists/{price_list_id}/records/{variant_id}/{currency}",
				"other:xpath", "/json/data",
				"other:nextPageLinkAbsent", "true",
				"other:appendIncludeParams", "sku",
				"other:bulkUpdate", "true",
				"other:isInsertable", "false",
				"other:isUpdateable", "true",
				"other:isDeletable", "false"});
		// Both select and delete list the collection path and the {id} path, and EmptyRowFilter is
		// id.
		list.add(new String[] {
				"TABLE",
				"title", "PriceLists",
				"description", "Returns a collection of price records.",
				"other:apiVersion", "3",
				"other:select", "pricelists,pricelists/{id}",
				"other:insert", "pricelists",
				"other:update", "pricelists/{id}",
				"other:delete", "pricelists,pricelists/{id}",
				"other:EmptyRowFilter", "id",
				"other:xpath", "/json/data",
				"other:nextPageLinkAbsent", "true",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// possiblepaths reaches the overridesForLocale path two ways: through ChannelId and then
		// LocaleId, with ProductId nested beneath, or through ProductId, then ChannelId, then
		// LocaleId. ProductPreOrderSettingsLocales, ProductSeoInformationLocales,
		// ProductStoreFrontLocales and ProductUrlLocales repeat this object and the single
		// products pagination block unchanged. Only an update mutation is given.
		list.add(new String[] {
				"TABLE",
				"title", "ProductBasicInformationLocales",
				"description", "Overrides the basic information for the product in a channel locale.",
				"other:pagesizes", "50,50,50",
				"other:paginationobjects", "{'products':{'cursorPath':'after','cursorType':'String','depth':'2','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']}}",
				"other:possiblepaths", "{'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/overridesForLocale','ProductId':{'path':'/store/products/edges/node/overridesForLocale'}}},'ProductId':{'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/overridesForLocale'}}}}",
				"other:version", "20",
				"other:isAdminApi", "true",
				"other:updateMutationName", "product/setProductBasicInformation",
				"other:updateMutationConfig", "input:SetProductBasicInformationInput!",
				"other:isInsertable", "false",
				"other:isUpdateable", "true",
				"other:isDeletable", "false"});
		// Six entries follow one include pattern keyed by a name X: select begins with
		// catalog/products, appendIncludeParams is X, subRepeatElement is /json/data/X,
		// includeEmptyRowFilter is X_id, and useJsonPath is "true". Here X is bulk_pricing_rules,
		// giving /json/data/bulk_pricing_rules and bulk_pricing_rules_id. Unlike
		// ProductCustomFields, ProductImages, ProductReviews, ProductVariants and ProductVideos,
		// this entry has no addIncludeFields, and saveKeySqlCriteria appears on no other entry.
		list.add(new String[] {
				"TABLE",
				"title", "ProductBulkPricingRules",
				"description", "Returns bulk pricing rules applied to a product, including quantity thresholds and discount details.",
				"other:apiVersion", "3",
				"other:select", "catalog/products,catalog/products/{product_id}/bulk-pricing-rules,catalog/products/{product_id}/bulk-pricing-rules/{id}",
				"other:insert", "catalog/products/{product_id}/bulk-pricing-rules",
				"other:update", "catalog/products/{product_id}/bulk-pricing-rules/{id}",
				"other:delete", "catalog/products/{product_id}/bulk-pricing-rules/{id}",
				"other:EmptyRowFilter", "id",
				"other:xpath", "/json/data",
				"other:subRepeatElement", "/json/data/bulk_pricing_rules",
				"other:isChildTable", "true",
				"other:useJsonPath", "true",
				"other:appendIncludeParams", "bulk_pricing_rules",
				"other:includeEmptyRowFilter", "bulk_pricing_rules_id",
				"other:saveKeySqlCriteria", "true",
				"other:deleteParams", "Id,ProductId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Include pattern with custom_fields, giving /json/data/custom_fields, custom_fields_id
		// and addIncludeFields custom_fields. As a view it has no write paths.
		list.add(new String[] {
				"VIEW",
				"title", "ProductCustomFields",
				"description", "Returns a list of product Custom Fields.",
				"other:apiVersion", "3",
				"other:select", "catalog/products,catalog/products/{product_id}/custom-fields,catalog/products/{product_id}/custom-fields/{id}",
				"other:EmptyRowFilter", "id",
				"other:isChildTable", "true",
				"other:xpath", "/json/data",
				"other:appendIncludeParams", "custom_fields",
				"other:subRepeatElement", "/json/data/custom_fields",
				"other:useJsonPath", "true",
				"other:includeEmptyRowFilter", "custom_fields_id",
				"other:addIncludeFields", "custom_fields",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Three pagination objects at depths 2, 3 and 4 (products, customFields and overrides),
		// with three page sizes. The path ends in a GraphQL inline fragment, "... on" followed by
		// a type name. updaterequired lists four columns split by ';'.
		list.add(new String[] {
				"TABLE",
				"title", "ProductCustomFieldsLocales",
				"description", "List of product custom fields with locale overrides.",
				"other:pagesizes", "50,50,50",
				"other:paginationobjects", "{'products':{'cursorPath':'after','cursorType':'String','depth':'2','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']},'customFields':{'cursorPath':'after','cursorType':'String','depth':'3','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']},'overrides':{'cursorPath':'after','cursorType':'String','depth':'4','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']}}",
				"other:possiblepaths", "{'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/customFields/edges/node/overrides/edges/node/... on ProductCustomFieldOverridesForChannelLocale','CustomFieldId':{'path':'/store/products/edges/node/customFields/edges/node/overrides/edges/node/... on ProductCustomFieldOverridesForChannelLocale'},'ProductId':{'path':'/store/products/edges/node/customFields/edges/node/overrides/edges/node/... on ProductCustomFieldOverridesForChannelLocale'}}}}",
				"other:version", "20",
				"other:isAdminApi", "true",
				"other:updateMutationName", "product/updateProductCustomFields",
				"other:updateMutationConfig", "input:UpdateProductCustomFieldsInput!",
				"other:updaterequired", "ProductId;CustomFieldId;ChannelId;LocaleId",
				"other:isInsertable", "false",
				"other:isUpdateable", "true",
				"other:isDeletable", "false"});
		// updaterequired and deleterequired list the same four columns. Under ChannelId and then
		// LocaleId, possiblepaths holds a path plus five column keys, each with the
		// imagesOverrides node path.
		list.add(new String[] {
				"TABLE",
				"title", "ProductImageLocales",
				"description", "List of product images overrides.",
				"other:pagesizes", "50,50,50",
				"other:paginationobjects", "{'products':{'cursorPath':'after','cursorType':'String','depth':'2','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']},'imagesOverrides':{'cursorPath':'after','cursorType':'String','depth':'3','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']}}",
				"other:possiblepaths", "{'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/imagesOverrides/edges/node','AddedToProduct':{'path':'/store/products/edges/node/imagesOverrides/edges/node'},'ImageId':{'path':'/store/products/edges/node/imagesOverrides/edges/node'},'SortDirection':{'path':'/store/products/edges/node/imagesOverrides/edges/node'},'SortField':{'path':'/store/products/edges/node/imagesOverrides/edges/node'},'ProductId':{'path':'/store/products/edges/node/imagesOverrides/edges/node'}}}}",
				"other:version", "20",
				"other:isAdminApi", "true",
				"other:updateMutationName", "product/updateProductImageProperties",
				"other:updateMutationConfig", "input:UpdateProductImagePropertiesInput!",
				"other:deleteMutationName", "product/removeProductImagePropertiesOverrides",
				"other:deleteMutationConfig", "input:RemoveProductImagePropertiesOverridesInput!",
				"other:updaterequired", "ChannelId;LocaleId;ImageId;ProductId",
				"other:deleterequired", "ChannelId;LocaleId;ImageId;ProductId",
				"other:isInsertable", "false",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Include pattern with images, plus full write paths under {product_id} and deleteParams
		// "Id,ProductId".
		list.add(new String[] {
				"TABLE",
				"title", "ProductImages",
				"description", "Returns images registered for products.",
				"other:apiVersion", "3",
				"other:select", "catalog/products,catalog/products/{product_id}/images,catalog/products/{product_id}/images/{id}",
				"other:insert", "catalog/products/{product_id}/images",
				"other:update", "catalog/products/{product_id}/images/{id}",
				"other:delete", "catalog/products/{product_id}/images/{id}",
				"other:isChildTable", "true",
				"other:EmptyRowFilter", "id",
				"other:xpath", "/json/data",
				"other:appendIncludeParams", "images",
				"other:subRepeatElement", "/json/data/images",
				"other:useJsonPath", "true",
				"other:includeEmptyRowFilter", "images_id",
				"other:addIncludeFields", "images",
				"other:deleteParams", "Id,ProductId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Metafield shape with {product_id}, but with no count keys, unlike CartMetafields.
		list.add(new String[] {
				"TABLE",
				"title", "ProductMetafields",
				"description", "Returns a list of Product Metafields.",
				"other:apiVersion", "3",
				"other:select", "catalog/products/{product_id}/metafields,catalog/products/{product_id}/metafields/{id}",
				"other:insert", "catalog/products/{product_id}/metafields",
				"other:update", "catalog/products/{product_id}/metafields/{id}",
				"other:delete", "catalog/products/{product_id}/metafields/{id}",
				"other:xpath", "/json/data",
				"other:deleteParams", "Id,ProductId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// possiblepaths reaches the modifier node path under ModifierId, under ChannelId and then
		// LocaleId, and under ProductId both directly and through ChannelId and LocaleId. There
		// are two page sizes for the products and modifiers levels.
		list.add(new String[] {
				"TABLE",
				"title", "ProductModifierOptionsLocales",
				"description", "List of product modifiers with locale overrides.",
				"other:pagesizes", "50,50",
				"other:paginationobjects", "{'products':{'cursorPath':'after','cursorType':'String','depth':'2','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']},'modifiers':{'cursorPath':'after','cursorType':'String','depth':'3','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']}}",
				"other:possiblepaths", "{'ModifierId':{'path':'/store/products/edges/node/modifiers/edges/node'},'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/modifiers/edges/node'}},'ProductId':{'path':'/store/products/edges/node/modifiers/edges/node','ChannelId':{'LocaleId':{'path':'/store/products/edges/node/modifiers/edges/node'}}}}",
				"other:version", "20",
				"other:isAdminApi", "true",
				"other:updateMutationName", "product/setProductModifiersInformation",
				"other:updateMutationConfig", "input:SetProductModifiersInformationInput!",
				"other:isInsertable", "false",
				"other:isUpdateable", "true",
				"other:isDeletable", "false"});
		// Version 3 child under {product_id}, with deleteParams "Id,ProductId" and api Products.
		list.add(new String[] {
				"TABLE",
				"title", "ProductOptions",
				"description", "Returns data from Products table.",
				"other:apiVersion", "3",
				"other:select", "catalog/products/{product_id}/options,catalog/products/{product_id}/options/{id}",
				"other:insert", "catalog/products/{product_id}/options",
				"other:update", "catalog/products/{product_id}/options/{id}",
				"other:delete", "catalog/products/{product_id}/options/{id}",
				"other:isChildTable", "true",
				"other:EmptyRowFilter", "id",
				"other:api", "Products",
				"other:xpath", "/json/data",
				"other:deleteParams", "Id,ProductId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Three placeholders, {productid}, {optionid} and {id}, and deleteParams
		// "Id,ProductId,OptionId" names one column for each.
		list.add(new String[] {
				"TABLE",
				"title", "ProductOptionValues",
				"description", "Returns option values for a product option, including label, display order, and value data details.",
				"other:apiVersion", "3",
				"other:select", "catalog/products/{productid}/options/{optionid}/values,catalog/products/{productid}/options/{optionid}/values/{id}",
				"other:insert", "catalog/products/{productid}/options/{optionid}/values",
				"other:update", "catalog/products/{productid}/options/{optionid}/values/{id}",
				"other:delete", "catalog/products/{productid}/options/{optionid}/values/{id}",
				"other:EmptyRowFilter", "id",
				"other:api", "option_values",
				"other:isChildTable", "true",
				"other:xpath", "/json/data",
				"other:deleteParams", "Id,ProductId,OptionId",
				"other:requirePutInternalNames", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Shares possiblepaths and paginationobjects with ProductBasicInformationLocales but adds
		// a delete mutation, so isDeletable is "true".
		list.add(new String[] {
				"TABLE",
				"title", "ProductPreOrderSettingsLocales",
				"description", "Overrides for the product in a channel locale.",
				"other:updateMutationName", "product/setProductPreOrderSettings",
				"other:updateMutationConfig", "input:SetProductPreOrderSettingsInput!",
				"other:deleteMutationName", "product/removeProductPreOrderSettingsOverrides",
				"other:deleteMutationConfig", "input:RemoveProductPreOrderSettingsOverridesInput!",
				"other:pagesizes", "50,50,50",
				"other:paginationobjects", "{'products':{'cursorPath':'after','cursorType':'String','depth':'2','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']}}",
				"other:possiblepaths", "{'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/overridesForLocale','ProductId':{'path':'/store/products/edges/node/overridesForLocale'}}},'ProductId':{'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/overridesForLocale'}}}}",
				"other:version", "20",
				"other:isAdminApi", "true",
				"other:isInsertable", "false",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Include pattern with reviews. Its placeholder is written {productid}, as in
		// ProductOptionValues, while most product entries write {product_id}.
		list.add(new String[] {
				"TABLE",
				"title", "ProductReviews",
				"description", "Returns reviews registered for products.",
				"other:apiVersion", "3",
				"other:select", "catalog/products,catalog/products/{productid}/reviews,catalog/products/{productid}/reviews/{id}",
				"other:insert", "catalog/products/{productid}/reviews",
				"other:update", "catalog/products/{productid}/reviews/{id}",
				"other:delete", "catalog/products/{productid}/reviews/{id}",
				"other:EmptyRowFilter", "id",
				"other:xpath", "/json/data",
				"other:isChildTable", "true",
				"other:appendIncludeParams", "reviews",
				"other:subRepeatElement", "/json/data/reviews",
				"other:useJsonPath", "true",
				"other:includeEmptyRowFilter", "reviews_id",
				"other:addIncludeFields", "reviews",
				"other:deleteParams", "Id,ProductId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Reads complex-rules under {product_id}, with the second path keyed by {rule_id}, and
		// takes rows from the conditions array.
		list.add(new String[] {
				"VIEW",
				"title", "ProductRuleConditions",
				"description", "Returns conditions associated with product complex rules.",
				"other:xpath", "/json/data/conditions",
				"other:isChildTable", "true",
				"other:apiVersion", "3",
				"other:select", "catalog/products/{product_id}/complex-rules,catalog/products/{product_id}/complex-rules/{rule_id}",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Same complex-rules endpoint as ProductRuleConditions, keyed by {id}, with full write
		// paths.
		list.add(new String[] {
				"TABLE",
				"title", "ProductRules",
				"description", "Returns rules that modify the properties of a product, such as weight, price, and product image.",
				"other:apiVersion", "3",
				"other:select", "catalog/products/{product_id}/complex-rules,catalog/products/{product_id}/complex-rules/{id}",
				"other:insert", "catalog/products/{product_id}/complex-rules",
				"other:update", "catalog/products/{product_id}/complex-rules/{id}",
				"other:delete", "catalog/products/{product_id}/complex-rules/{id}",
				"other:EmptyRowFilter", "id",
				"other:xpath", "/json/data",
				"other:isChildTable", "true",
				"other:deleteParams", "Id,ProductId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Update-only entry sharing the possiblepaths and paginationobjects of
		// ProductBasicInformationLocales.
		list.add(new String[] {
				"TABLE",
				"title", "ProductSeoInformationLocales",
				"description", "Overrides for the product in a channel locale.",
				"other:updateMutationName", "product/setProductSeoInformation",
				"other:updateMutationConfig", "input:SetProductSeoInformationInput!",
				"other:pagesizes", "50,50,50",
				"other:paginationobjects", "{'products':{'cursorPath':'after','cursorType':'String','depth':'2','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']}}",
				"other:possiblepaths", "{'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/overridesForLocale','ProductId':{'path':'/store/products/edges/node/overridesForLocale'}}},'ProductId':{'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/overridesForLocale'}}}}",
				"other:version", "20",
				"other:isAdminApi", "true",
				"other:isInsertable", "false",
				"other:isUpdateable", "true",
				"other:isDeletable", "false"});
		// appendIncludeParams lists three includes split by ','. Update and delete accept the
		// collection path as well as {id}, and bulkUpdate is "true".
		list.add(new String[] {
				"TABLE",
				"title", "ProductsInternal",
				"description", "Returns product records, including pricing, inventory, and media details.",
				"other:apiVersion", "3",
				"other:select", "catalog/products,catalog/products/{id}",
				"other:insert", "catalog/products",
				"other:update", "catalog/products,catalog/products/{id}",
				"other:delete", "catalog/products,catalog/products/{id}",
				"other:api", "Products",
				"other:xpath", "/json/data",
				"other:isinternal", "true",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:sortUsingSortAndDirection", "true",
				"other:appendIncludeParams", "primary_image,videos,channels",
				"other:bulkUpdate", "true",
				"other:requirePutInternalNames", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Update-only entry with the same possiblepaths as ProductBasicInformationLocales.
		list.add(new String[] {
				"TABLE",
				"title", "ProductStoreFrontLocales",
				"description", "Overrides for the product in a channel locale.",
				"other:updateMutationName", "product/setProductStorefrontDetails",
				"other:updateMutationConfig", "input:SetProductStorefrontDetailsInput!",
				"other:pagesizes", "50,50,50",
				"other:paginationobjects", "{'products':{'cursorPath':'after','cursorType':'String','depth':'2','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']}}",
				"other:possiblepaths", "{'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/overridesForLocale','ProductId':{'path':'/store/products/edges/node/overridesForLocale'}}},'ProductId':{'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/overridesForLocale'}}}}",
				"other:version", "20",
				"other:isAdminApi", "true",
				"other:isInsertable", "false",
				"other:isUpdateable", "true",
				"other:isDeletable", "false"});
		// An onlySupportUpsert entry. maxInSlice "50" appears here and on TaxCustomers only, both
		// with requestBodyAsJsonArray "true".
		list.add(new String[] {
				"TABLE",
				"title", "ProductTaxProperties",
				"description", "Retrieves and manages tax properties associated with products.",
				"other:apiVersion", "3",
				"other:select", "tax/products/properties",
				"other:insert", "tax/products/properties",
				"other:delete", "tax/products/properties",
				"other:xpath", "/json/data",
				"other:appendURLParams", "true",
				"other:onlySupportUpsert", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:maxInSlice", "50",
				"other:deleteParams", "ProductId",
				"other:isInsertable", "true",
				"other:isUpdateable", "false",
				"other:isDeletable", "true"});
		// Has update and delete mutations over the shared overridesForLocale paths, so
		// isUpdateable and isDeletable are "true".
		list.add(new String[] {
				"TABLE",
				"title", "ProductUrlLocales",
				"description", "Overrides for the product in a channel locale.",
				"other:updateMutationName", "product/setProductUrlPath",
				"other:updateMutationConfig", "input:SetProductUrlPathInput!",
				"other:deleteMutationName", "product/removeProductUrlPathOverride",
				"other:deleteMutationConfig", "input:RemoveProductUrlPathOverrideInput!",
				"other:pagesizes", "50,50,50",
				"other:paginationobjects", "{'products':{'cursorPath':'after','cursorType':'String','depth':'2','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']}}",
				"other:possiblepaths", "{'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/overridesForLocale','ProductId':{'path':'/store/products/edges/node/overridesForLocale'}}},'ProductId':{'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/overridesForLocale'}}}}",
				"other:version", "20",
				"other:isAdminApi", "true",
				"other:isInsertable", "false",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Include pattern with variants, plus full write paths; api is Products, as on
		// ProductOptions.
		list.add(new String[] {
				"TABLE",
				"title", "ProductVariants",
				"description", "Returns data from Products table.",
				"other:apiVersion", "3",
				"other:select", "catalog/products,catalog/products/{product_id}/variants,catalog/products/{product_id}/variants/{id}",
				"other:insert", "catalog/products/{product_id}/variants",
				"other:update", "catalog/products/{product_id}/variants/{id}",
				"other:delete", "catalog/products/{product_id}/variants/{id}",
				"other:isChildTable", "true",
				"other:api", "Products",
				"other:EmptyRowFilter", "id",
				"other:xpath", "/json/data",
				"other:appendIncludeParams", "variants",
				"other:subRepeatElement", "/json/data/variants",
				"other:useJsonPath", "true",
				"other:includeEmptyRowFilter", "variants_id",
				"other:addIncludeFields", "variants",
				"other:deleteParams", "Id,ProductId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Reads variants under {product_id} and repeats over option_values; its api value matches
		// that of ProductOptionValues.
		list.add(new String[] {
				"VIEW",
				"title", "ProductVariantValues",
				"description", "Returns data from Products table.",
				"other:apiVersion", "3",
				"other:select", "catalog/products/{product_id}/variants,catalog/products/{product_id}/variants/{id}",
				"other:EmptyRowFilter", "id",
				"other:api", "option_values",
				"other:isChildTable", "true",
				"other:xpath", "/json/data",
				"other:subRepeatElement", "/json/data/option_values",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// A GraphQL-style VIEW with no mutation names, so all three flags are "false". Its paths
		// run through options to overridesForLocale/values.
		list.add(new String[] {
				"VIEW",
				"title", "ProductVariantValuesForLocale",
				"description", "List of product option values with locale overrides.",
				"other:pagesizes", "50,50",
				"other:paginationobjects", "{'products':{'cursorPath':'after','cursorType':'String','depth':'2','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']},'options':{'cursorPath':'after','cursorType':'String','depth':'3','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']}}",
				"other:possiblepaths", "{'ChannelId':{'LocaleId':{'path':'/store/products/edges/node/options/edges/node/overridesForLocale/values','OptionId':{'path':'/store/products/edges/node/options/edges/node/overridesForLocale/values'},'ProductId':{'path':'/store/products/edges/node/options/edges/node/overridesForLocale/values'}}}}",
				"other:version", "20",
				"other:isAdminApi", "true",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Include pattern with videos, as a view with no write paths.
		list.add(new String[] {
				"VIEW",
				"title", "ProductVideos",
				"description", "Returns Embedded videos displayed on product listings.",
				"other:apiVersion", "3",
				"other:select", "catalog/products,catalog/products/{product_id}/videos,catalog/products/{product_id}/videos/{id}",
				"other:EmptyRowFilter", "id",
				"other:xpath", "/json/data",
				"other:isChildTable", "true",
				"other:appendIncludeParams", "videos",
				"other:subRepeatElement", "/json/data/videos",
				"other:useJsonPath", "true",
				"other:includeEmptyRowFilter", "videos_id",
				"other:addIncludeFields", "videos",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Full write paths keyed by {id}, with sortUsingSortAndDirection and
		// requirePutInternalNames set.
		list.add(new String[] {
				"TABLE",
				"title", "Promotions",
				"description", "Creates, retrieves, updates, and deletes promotions.",
				"other:apiVersion", "3",
				"other:select", "promotions,promotions/{id}",
				"other:insert", "promotions",
				"other:update", "promotions/{id}",
				"other:delete", "promotions/{id}",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:appendURLParams", "true",
				"other:sortUsingSortAndDirection", "true",
				"other:requirePutInternalNames", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Both onlySupportUpsert and bulkDelete are set, and the delete path storefront/redirects
		// has no placeholder.
		list.add(new String[] {
				"TABLE",
				"title", "Redirects",
				"description", "Returns storefront URL redirects, including source path, destination type, and destination URL details.",
				"other:apiVersion", "3",
				"other:select", "storefront/redirects",
				"other:insert", "storefront/redirects",
				"other:delete", "storefront/redirects",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:sortUsingSortAndDirection", "true",
				"other:nextPageLinkAbsent", "true",
				"other:appendIncludeParams", "to_url",
				"other:appendURLParams", "true",
				"other:onlySupportUpsert", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:bulkDelete", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "false",
				"other:isDeletable", "true"});
		// Keyed by {uuid} rather than {id}, and deleteParams is the single column Uuid to match.
		list.add(new String[] {
				"TABLE",
				"title", "Scripts",
				"description", "Creates, retrieves, updates, and deletes scripts injected into the storefront.",
				"other:apiVersion", "3",
				"other:select", "content/scripts,content/scripts/{uuid}",
				"other:insert", "content/scripts",
				"other:update", "content/scripts/{uuid}",
				"other:delete", "content/scripts/{uuid}",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:nextPageLinkAbsent", "true",
				"other:deleteParams", "Uuid",
				"other:sortUsingSortAndDirection", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// One page size and one pagination object, at depth 2, for sharedProductModifiers.
		// possiblepaths reaches the node path under SharedProductModifierId, or under ChannelId
		// and then LocaleId.
		list.add(new String[] {
				"TABLE",
				"title", "SharedProductModifierOptionsLocale",
				"description", "List of shared product modifiers with locale overrides.",
				"other:pagesizes", "50",
				"other:paginationobjects", "{'sharedProductModifiers':{'cursorPath':'after','cursorType':'String','depth':'2','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']}}",
				"other:possiblepaths", "{'SharedProductModifierId':{'path':'/store/sharedProductModifiers/edges/node'},'ChannelId':{'LocaleId':{'path':'/store/sharedProductModifiers/edges/node'}}}",
				"other:version", "20",
				"other:isAdminApi", "true",
				"other:updateMutationName", "sharedProductModifiers/setSharedProductModifiersInformation",
				"other:updateMutationConfig", "input:SetSharedProductModifiersInformationInput!",
				"other:isInsertable", "false",
				"other:isUpdateable", "true",
				"other:isDeletable", "false"});
		// Read-only GraphQL-style entry whose possiblepaths has a single route, ChannelId and then
		// LocaleId.
		list.add(new String[] {
				"VIEW",
				"title", "SharedVariantOptionsLocale",
				"description", "List of shared product options with locale overrides.",
				"other:pagesizes", "50",
				"other:paginationobjects", "{'sharedProductOptions':{'cursorPath':'after','cursorType':'String','depth':'2','isConnection':'True','pageSizeArgumentPath':'first','pageSizeArgumentType':'Int','paginationType':'Cursor','pageInfo':['hasNextPage','hasPreviousPage','startCursor','endCursor']}}",
				"other:possiblepaths", "{'ChannelId':{'LocaleId':{'path':'/store/sharedProductOptions/edges/node/overridesForLocale'}}}",
				"other:version", "20",
				"other:isAdminApi", "true",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// The xpath /json/items is deeper than the subRepeatElement /json, the reverse of entries
		// such as ShippingZoneLocations.
		list.add(new String[] {
				"VIEW",
				"title", "ShipmentItems",
				"description", "Returns data from Items within a shipment.",
				"other:apiVersion", "2",
				"other:select", "orders/{order_id}/shipments,orders/{order_id}/shipments/{id}",
				"other:xpath", "/json/items",
				"other:isChildTable", "true",
				"other:subRepeatElement", "/json",
				"other:api", "items",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Its single select path needs two placeholders, {order_id} and {shipping_consignment_id},
		// and rows repeat over shipping_provider_quote.
		list.add(new String[] {
				"VIEW",
				"title", "ShippingConsignmentQuotes",
				"description", "Gets all shipping quotes persisted on an order for a shipping consignment.",
				"other:apiVersion", "2",
				"other:select", "orders/{order_id}/consignments/shipping/{shipping_consignment_id}/shipping_quotes",
				"other:api", "consignments.",
				"other:xpath", "/json/",
				"other:subRepeatElement", "/json/shipping_provider_quote",
				"other:supportsPagination", "false",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Consignment shape, with the shipping segment and EmptyRowFilter id.
		list.add(new String[] {
				"VIEW",
				"title", "ShippingConsignments",
				"description", "Returns consignments and their corresponding shipping orders.",
				"other:apiVersion", "2",
				"other:select", "orders,orders/{order_id}",
				"other:EmptyRowFilter", "id",
				"other:isAggregate", "true",
				"other:api", "orders",
				"other:xpath", "/json",
				"other:subRepeatElement", "/json/consignments/shipping;/json/consignments/shipping/line_items",
				"other:supportsPagination", "true",
				"other:appendIncludeParams", "consignments",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// updaterequired and deleterequired split lower-case names with ';', while deleteParams
		// splits capitalised names with ','. Both name the {id} and {zoneid} placeholders.
		list.add(new String[] {
				"TABLE",
				"title", "ShippingMethods",
				"description", "Lists all shipping methods.",
				"other:apiVersion", "2",
				"other:select", "shipping/zones/{zoneid}/methods,shipping/zones/{zoneid}/methods/{id}",
				"other:insert", "shipping/zones/{zoneid}/methods",
				"other:update", "shipping/zones/{zoneid}/methods/{id}",
				"other:delete", "shipping/zones/{zoneid}/methods/{id}",
				"other:supportsPagination", "false",
				"other:xpath", "/json",
				"other:updaterequired", "id;zoneid",
				"other:deleterequired", "id;zoneid",
				"other:deleteParams", "Id,ZoneId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Single-path version 3 view with supportsPagination "false".
		list.add(new String[] {
				"VIEW",
				"title", "ShippingSettings",
				"description", "Retrieves global-level shipping settings.",
				"other:apiVersion", "3",
				"other:select", "shipping/settings",
				"other:xpath", "/json/data",
				"other:supportsPagination", "false",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Reads the same paths as ShippingZones and repeats over /json/locations.
		list.add(new String[] {
				"VIEW",
				"title", "ShippingZoneLocations",
				"description", "Lists all shipping zone locations",
				"other:apiVersion", "2",
				"other:select", "shipping/zones,shipping/zones/{id}",
				"other:api", "locations",
				"other:isChildTable", "true",
				"other:supportsPagination", "false",
				"other:xpath", "/json",
				"other:subRepeatElement", "/json/locations",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Version 2 with full write paths keyed by {id} and supportsPagination "false".
		list.add(new String[] {
				"TABLE",
				"title", "ShippingZones",
				"description", "Lists all shipping zones.",
				"other:apiVersion", "2",
				"other:select", "shipping/zones,shipping/zones/{id}",
				"other:insert", "shipping/zones",
				"other:update", "shipping/zones/{id}",
				"other:delete", "shipping/zones/{id}",
				"other:supportsPagination", "false",
				"other:xpath", "/json",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Nested under {site_id}, with deleteParams "Id,SiteId" pairing with the delete path's
		// placeholders.
		list.add(new String[] {
				"TABLE",
				"title", "SiteRoutes",
				"description", "Creates, retrieves, updates, and deletes routes that link a headless storefront site to pages.",
				"other:apiVersion", "3",
				"other:select", "sites/{site_id}/routes,sites/{site_id}/routes/{id}",
				"other:insert", "sites/{site_id}/routes",
				"other:update", "sites/{site_id}/routes/{id}",
				"other:delete", "sites/{site_id}/routes/{id}",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:nextPageLinkAbsent", "true",
				"other:deleteParams", "Id,SiteId",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Full write paths keyed by {id}, with nextPageLinkAbsent and no count keys.
		list.add(new String[] {
				"TABLE",
				"title", "Sites",
				"description", "Creates, retrieves, updates, and deletes sites that link headless storefronts to sales channels.",
				"other:apiVersion", "3",
				"other:select", "sites,sites/{id}",
				"other:insert", "sites",
				"other:update", "sites/{id}",
				"other:delete", "sites/{id}",
				"other:xpath", "/json/data",
				"other:nextPageLinkAbsent", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Update goes to the collection path with requestBodyAsJsonArray, while delete addresses a
		// single metafield by {id}.
		list.add(new String[] {
				"TABLE",
				"title", "StoreMetaFields",
				"description", "Returns a list of Store Metafields.",
				"other:apiVersion", "3",
				"other:select", "store/metafields,store/metafields/{id}",
				"other:insert", "store/metafields",
				"other:update", "store/metafields",
				"other:delete", "store/metafields/{id}",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:requestBodyAsJsonArray", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Version 2 view on the singular path store, with no xpath.
		list.add(new String[] {
				"VIEW",
				"title", "Stores",
				"description", "Lists all Stores.",
				"other:apiVersion", "2",
				"other:select", "store",
				"other:supportsPagination", "false",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Full write paths keyed by {id}, with count keys.
		list.add(new String[] {
				"TABLE",
				"title", "Subscribers",
				"description", "Creates, retrieves, updates, and deletes newsletter subscribers.",
				"other:apiVersion", "3",
				"other:select", "customers/subscribers,customers/subscribers/{id}",
				"other:insert", "customers/subscribers",
				"other:update", "customers/subscribers/{id}",
				"other:delete", "customers/subscribers/{id}",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// The only entry whose cudApiVersion differs from apiVersion: reads use the version 2 path
		// tax_classes, and writes use the version 3 path tax/classes. It has no xpath.
		list.add(new String[] {
				"TABLE",
				"title", "TaxClasses",
				"description", "Returns tax classes, including name and date details.",
				"other:apiVersion", "2",
				"other:cudApiVersion", "3",
				"other:select", "tax_classes,tax_classes/{id}",
				"other:insert", "tax/classes",
				"other:update", "tax/classes",
				"other:delete", "tax/classes",
				"other:supportsPagination", "false",
				"other:appendURLParams", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:bulkDelete", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// onlySupportUpsert and bulkDelete together, with deleteParams as the single column
		// CustomerId.
		list.add(new String[] {
				"TABLE",
				"title", "TaxCustomers",
				"description", "Retrieves a list of customer tax data.",
				"other:apiVersion", "3",
				"other:select", "tax/customers",
				"other:insert", "tax/customers",
				"other:delete", "tax/customers",
				"other:xpath", "/json/data",
				"other:supportsPagination", "false",
				"other:appendURLParams", "true",
				"other:onlySupportUpsert", "true",
				"other:deleteParams", "CustomerId",
				"other:requestBodyAsJsonArray", "true",
				"other:maxInSlice", "50",
				"other:bulkDelete", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "false",
				"other:isDeletable", "true"});
		// Same single-path bulk pattern as TaxZones, on tax/properties.
		list.add(new String[] {
				"TABLE",
				"title", "TaxProperties",
				"description", "Returns a list of Tax Properties.",
				"other:apiVersion", "3",
				"other:select", "tax/properties",
				"other:insert", "tax/properties",
				"other:update", "tax/properties",
				"other:delete", "tax/properties",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:appendURLParams", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:bulkDelete", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Carries count keys while supportsPagination is "false".
		list.add(new String[] {
				"TABLE",
				"title", "TaxRates",
				"description", "Returns a list of Tax Rates.",
				"other:apiVersion", "3",
				"other:select", "tax/rates",
				"other:insert", "tax/rates",
				"other:update", "tax/rates",
				"other:delete", "tax/rates",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:supportsPagination", "false",
				"other:appendURLParams", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:bulkDelete", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Single-path version 3 view, like ShippingSettings.
		list.add(new String[] {
				"VIEW",
				"title", "TaxSettings",
				"description", "Retrieves global-level tax settings.",
				"other:apiVersion", "3",
				"other:select", "tax/settings",
				"other:xpath", "/json/data",
				"other:supportsPagination", "false",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Single-path bulk entry with count keys and requestBodyAsJsonArray.
		list.add(new String[] {
				"TABLE",
				"title", "TaxZones",
				"description", "Returns a list of Tax Zones.",
				"other:apiVersion", "3",
				"other:select", "tax/zones",
				"other:insert", "tax/zones",
				"other:update", "tax/zones",
				"other:delete", "tax/zones",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:appendURLParams", "true",
				"other:requestBodyAsJsonArray", "true",
				"other:bulkDelete", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
		// Version 3 view nested under {order_id}, with no count keys.
		list.add(new String[] {
				"VIEW",
				"title", "Transactions",
				"description", "Lists all transactions.",
				"other:apiVersion", "3",
				"other:select", "orders/{order_id}/transactions",
				"other:api", "transactions",
				"other:xpath", "/json/data",
				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"});
		// Last entry in title order, so a new title that sorts after Wishlists goes below it.
		list.add(new String[] {
				"TABLE",
				"title", "Wishlists",
				"description", "Creates, retrieves, updates, and deletes customer wishlists.",
				"other:apiVersion", "3",
				"other:select", "wishlists,wishlists/{id}",
				"other:insert", "wishlists",
				"other:update", "wishlists/{id}",
				"other:delete", "wishlists/{id}",
				"other:xpath", "/json/data",
				"other:countSupported", "true",
				"other:countPath", "/json/meta/pagination/",
				"other:nextPageLinkAbsent", "true",
				"other:isInsertable", "true",
				"other:isUpdateable", "true",
				"other:isDeletable", "true"});
	}
}
