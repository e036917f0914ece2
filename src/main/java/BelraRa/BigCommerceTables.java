package BelraRa;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * Each instance is a view of one named schema: its alias map and its row definitions, both looked
 * up by the upper-cased schema name.
 */
public class BigCommerceTables {

	/**
	 * Schema name to alias map. Both levels must be keyed in upper case, because forName and
	 * resolve upper-case what they look up.
	 */
	private static Hashtable<String, Hashtable<String, String>> schemas = new Hashtable<String, Hashtable<String, String>>();
	/**
	 * Uses the same upper-cased keys as schemas. A name present in schemas but absent here makes
	 * getRows return null.
	 */
	private static Hashtable<String, List<String[]>> tableDefinitions = new Hashtable<String, List<String[]>>();

	/**
	 * These empty defaults are what an unregistered schema name gets, so callers receive empty
	 * results rather than null.
	 */
	private Hashtable<String, String> aliases = new Hashtable<String, String>();
	private List<String[]> rows = new ArrayList<String[]>();

	private BigCommerceTables() {

	}

	/**
	 * Return the table for the specified alias
	 */
	public String resolve(String _alias) {
		String retval = null;
		// A null or empty alias resolves to null without touching the map.
		if (_alias != null && _alias.length() > 0) {
			// Upper-casing uses the default locale, so stored alias keys must have been
			// upper-cased the same way to match.
			_alias = _alias.toUpperCase();
			if ((this.aliases.containsKey(_alias))) {
				retval = this.aliases.get(_alias);
			}
		}
		return retval;
	}

	/**
	 * Return the rows in this table schema
	 */
	public List<String[]> getRows() {
		// This is the registry's own list once forName found the schema, so changes here are seen
		// by every instance of that schema.
		return rows;
	}

	/**
	 * Returns true if the alias exists
	 */
	public boolean hasAlias(String _alias) {
		boolean retval = false;
		if (resolve(_alias) != null) {
			retval = true;
		}
		return retval;
	}

	/**
	 * Return the aliases identified in this schema
	 */
	public String[] getAliasKeys() {
		// Hashtable enumeration order is not insertion order, so the array order is not stable
		// across contents.
		Enumeration<String> keys = aliases.keys();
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
		return forName("BigCommerce");
	}

	/**
	 * Returns true if the schema is registered
	 */
	public static boolean isRegistered(String _aliasName) {
		// A null name throws NullPointerException here.
		_aliasName = _aliasName.toUpperCase();
		return BigCommerceTables.schemas.containsKey(_aliasName);
	}

	/**
	 * Return the table schema for the specified name
	 */
	public static BigCommerceTables forName(String _aliasName) throws SchemaException {
		// A null name throws NullPointerException here; nothing in this method throws
		// SchemaException.
		_aliasName = _aliasName.toUpperCase();

		BigCommerceTables tables = new BigCommerceTables();
		// An unknown name still returns a fresh instance with empty aliases and rows, never null.
		if (BigCommerceTables.schemas.containsKey(_aliasName)) {

			// The shared maps and lists are assigned by reference, not copied.
			tables.aliases = BigCommerceTables.schemas.get(_aliasName);
			tables.rows = BigCommerceTables.tableDefinitions.get(_aliasName);

		}

		return tables;
	}

	/*
	 * Initialize the table & alias definitions
	 */
	private static void initialize() {

		List<String[]> list = new ArrayList<String[]>();
		BigCommerceTables.tableDefinitions.put("BigCommerce".toUpperCase(), list);
		addBigCommerceRows(list);

		list = new ArrayList<String[]>();		
		addAccountRows(list);		
		// The key is already upper case because forName upper-cases the requested name before
		// looking it up.
		BigCommerceTables.tableDefinitions.put("ACCOUNTAPI", list);
		
		list = new ArrayList<String[]>();		
		addTableDefinitions(list);		
		BigCommerceTables.tableDefinitions.put("BIGCOMMERCE", list);
		
	}
	

	private static void addBigCommerceRows(List<String[]> list) {
		
	}
	
	/*
 	* Place the rows for the schema here
 	*/

	private static void addAccountRows(List<String[]> list) {

		// Each row starts with its kind, "VIEW" or "TABLE", followed by alternating name and value
		// entries. A consumer reading it as pairs breaks if an odd entry is added. The \' escapes
		// are plain single quotes in Java, so the JSON-like values use single quotes.
		list.add(new String[] { "VIEW", "title", "Account", "description", "Returns details for the account.",
				"other:pagesizes", "50", "other:possiblepaths", "{\'path\':\'/account\'}", "other:version", "20",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false" });

		// In these rows the pagesizes count equals the deepest pagination depth. Here eventSources
		// has depth 3, giving "50,50,50". Apps has depth 2, giving "50,50", and Account has no
		// pagination, giving "50".
		list.add(new String[] { "TABLE", "title", "AppEventSources", "description",
				"Returns Amazon EventSources associated with applications in the account.", "other:pagesizes",
				"50,50,50", "other:insertMutationName", "/app/createEventSource", "other:insertMutationConfig",
				"input:CreateEventSourceInput!", "other:deleteMutationName", "/app/deleteEventSource",
				"other:deleteMutationConfig", "input:DeleteEventSourceInput!", "other:paginationobjects",
				"{\'apps\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']},\'eventSources\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'3\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths", "{\'path\':\'/account/apps/edges/node/eventSources/edges/node\'}",
				"other:version", "20", "other:isInsertable", "true", "other:isUpdateable", "false", "other:isDeletable",
				"true" });

		list.add(new String[] { "VIEW", "title", "Apps", "description", "Returns applications owned by the account.",
				"other:pagesizes", "50,50", "other:paginationobjects",
				"{\'apps\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths", "{\'path\':\'/account/apps/edges/node\'}", "other:version", "20",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false" });

		// Insertable but not deletable, so only the insert mutation is given.
		list.add(new String[] { "TABLE", "title", "CheckoutItems", "description",
				"Returns the items associated with a checkout.", "other:pagesizes", "50,50,50",
				"other:insertMutationName", "/checkout/createCheckout", "other:insertMutationConfig",
				"input:CreateCheckoutInput!", "other:paginationobjects",
				"{\'items\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'3\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths", "{\'checkoutid\':{\'path\':\'/account/checkout/items/edges/node\'}}",
				"other:version", "20", "other:isInsertable", "true", "other:isUpdateable", "false", "other:isDeletable",
				"false" });

		list.add(new String[] { "VIEW", "title", "StoreApps", "description",
				"Returns the list of applications installed on stores in the account.", "other:pagesizes", "50,50,50",
				"other:paginationobjects",
				"{\'stores\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']},\'apps\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'3\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths",
				"{\'path\':\'/account/stores/edges/node/apps/edges/node\',\'StoreId\':{\'path\':\'/account/stores/edges/node/apps/edges/node\'}}",
				"other:version", "20", "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable",
				"false" });

		list.add(new String[] { "VIEW", "title", "Stores", "description",
				"Returns the stores associated with the account.", "other:pagesizes", "50,50",
				"other:paginationobjects",
				"{\'stores\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths", "{\'path\':\'/account/stores/edges/node\',\'id\':{\'path\':\'/account/stores/edges/node\'},\'storeHash\':{\'path\':\'/account/stores/edges/node\'}}",
				"other:version", "20", "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable",
				"false" });

		list.add(new String[] { "VIEW", "title", "StoreUsers", "description", "Returns users belonging to a store.",
				"other:pagesizes", "50,50,50", "other:paginationobjects",
				"{\'stores\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']},\'users\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'3\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths",
				"{\'path\':\'/account/stores/edges/node/users/edges/node\',\'StoreId\':{\'path\':\'/account/stores/edges/node/users/edges/node\'}}",
				"other:version", "20", "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable",
				"false" });

		list.add(new String[] { "VIEW", "title", "Subscriptions", "description",
				"Returns subscriptions belonging to the account.", "other:pagesizes", "50,50",
				"other:paginationobjects",
				"{\'subscriptions\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths",
				"{\'path\':\'/account/subscriptions/edges/node\',\'productId\':{\'path\':\'/account/subscriptions/edges/node\'},\'productType\':{\'path\':\'/account/subscriptions/edges/node\'},\'scopeId\':{\'path\':\'/account/subscriptions/edges/node\'},\'scopeType\':{\'path\':\'/account/subscriptions/edges/node\'},\'updatedAt\':{\'path\':\'/account/subscriptions/edges/node\'},\'id\':{\'path\':\'/account/subscriptions/edges/node\'},\'status\':{\'path\':\'/account/subscriptions/edges/node\'}}",
				"other:version", "20", "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable",
				"false" });

		list.add(new String[] { "VIEW", "title", "Users", "description", "Returns users belonging to the account.",
				"other:pagesizes", "50,50", "other:paginationobjects",
				"{\'users\':{\'cursorPath\':\'after\',\'cursorType\':\'String\',\'depth\':\'2\',\'isConnection\':\'True\',\'pageSizeArgumentPath\':\'first\',\'pageSizeArgumentType\':\'Int\',\'paginationType\':\'Cursor\',\'fields\':[{\'name\':\'pageInfo\',\'type\':\'PageInfo!\'}],\'pageInfo\':[\'hasNextPage\',\'hasPreviousPage\',\'startCursor\',\'endCursor\']}}",
				"other:possiblepaths", "{\'path\':\'/account/users/edges/node\'}", "other:version", "20",
				"other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false" });

	}

}
