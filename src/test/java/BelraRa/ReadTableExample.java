package BelraRa;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part, as a short example: resolves a table from the catalog, reads it through
 * BigCommerceFeedPager from the store API (by default the replacement on 127.0.0.1:8089) and
 * prints its rows. Args: the table, then settings as name=value (storeId, ApiOrigin, PageSize,
 * MaxThreads ...); "Column.FirstName=first_name" adds a column, "Select=COUNT" counts the rows.
 */
public class ReadTableExample {
	public static void main(String[] args) throws DriverException {
		String table = ProviderUtils.resolveTable(null, args[0]).getProperty("title");
		use settings = new use();
		settings.setProperty("storeId", "s1k9z");
		settings.setProperty("ApiOrigin", "http://127.0.0.1:8089");
		List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
		for (int i = 1; i < args.length; i++) {
			String[] setting = args[i].split("=", 2);
			if (setting[0].startsWith("Column."))
				columns.add(new ColumnInfo(table, setting[0].substring(7), Types.VARCHAR, false).setProperty("internalname", setting[1]));
			else
				settings.setProperty(setting[0], setting[1]);
		}
		SelectItem select = "COUNT".equals(settings.getProperty("Select")) ? new FunctionSelectItem("COUNT") : new WildcardMatcher();
		select.setAlias("RowCount");
		ComponentContext context = context(table, settings, new TableMetadata(columns.toArray(new ColumnInfo[0])), select, null);
		BigCommerceFeedPager pager = new BigCommerceFeedPager();
		pager.initialize(context);
		pager.read();
		System.out.println(context.getRows().size() + " rows of " + table);
		context.getRows().forEach(System.out::println);
	}

	/**
	 * The pager's context: the settings, the table, its columns, a URL builder that has handled the
	 * select item, and the parts that carry paging between pages; rowLimit may be null.
	 */
	static ComponentContext context(String table, use settings, TableMetadata fields, SelectItem select, Integer rowLimit) throws DriverException {
		BigCommerceUrlBuilder builder = new BigCommerceUrlBuilder();
		builder.setMetadata(fields);
		builder.handleSelectField(select);
		ComponentContext context = new ComponentContext();
		context.register("settings", settings);
		context.register("table", table);
		context.register("fields", fields);
		context.register("urlbuilder", builder);
		context.register("pageprovider", new PageProvider());
		context.register("statestore", new StateStore());
		context.register("metadata", new ReadMetadata(rowLimit));
		return context;
	}
}
