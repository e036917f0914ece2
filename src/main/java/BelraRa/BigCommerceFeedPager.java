/*
 * Reads a paged JSON REST resource and turns each response into rows, adding resource-specific
 * columns and values. initialize registers filter aliases with the URL builder and fetches the
 * page provider. prepare must run before read and onRowRead, because it resolves the resource and
 * sets every paging flag they use. prepare also builds the request URL with its limit or page
 * parameters, picks next-link or page-number paging, and adds extra column mappings. While rows
 * arrive, onRowRead queues the next page number and records it in the state store. processRow
 * fills derived columns and drops rows whose empty-row filter column is blank.
 */
package BelraRa;

/**
 * Purpose: Read JSON reponse in pages
 * Description: This feed is used to read JSON response in pages.
 *
 */

public class BigCommerceFeedPager extends JsonFeedReader {
	/**
	 * Queue of page numbers still to fetch; prepare seeds it for multi-threaded reads and
	 * onRowRead adds one page each time a page fills.
	 */
	private PageProvider pageProvider;
	/**
	 * Holds "lastToken", a PageToken with the highest page number queued so far; prepare and
	 * onRowRead both read and overwrite it so no page is queued twice.
	 */
	private StateStore stateStore;
	private int pageSize;
	private boolean hasPaymentMethods;
	private boolean hasCustomers;
	private boolean hasFormFields;
	private String emptyRowFilter;
	private boolean hasProducts;
	private boolean noNextLink;
	private boolean cursorPagination;
	private boolean supportsPagination;
	private boolean hasVideos;
	private int threadCount;
	/**
	 * Resources whose rows carry form_fields_N_name/form_fields_N_value pairs; prepare sets
	 * hasFormFields on a case-insensitive match, and processRow expands those pairs into columns.
	 */
	private String[] restrictedResources = new String[] { "Customers", "CustomerAddresses", "OrderShippingAddresses" };
	private boolean countEnabled;
	private String countKey;
	private String countField;
	private boolean pagingDisabled;
	private boolean primaryKeyFiltered;
	private String rowIdPrefix;
	/**
	 * True when CustomFieldDiscovery is "ByID"; processRow then suffixes custom field column names
	 * with the field id so fields with equal names stay apart.
	 */
	private boolean useCustomFieldIds;
	private int rowLimit;

	/**
	 * Initialize the component
	 * 
	 * @param componentContext -- Context object
	 * @throws DriverException -- Component exception
	 */
	@Override
	public void initialize(ComponentContext componentContext) throws DriverException {
		super.initialize(componentContext);
		// Each column with a filter that is not marked non-filterable (other:filterable defaults
		// to true) gets an alias from its internal name to its column name in the URL builder.
		for (ColumnInfo fc : fields.all()) {
			if (fc.hasFilter()) {
				if (TextUtil.toBoolean(fc.getProperty("other:filterable"), true))
					((BigCommerceUrlBuilder) urlBuilder).addAlias(fc.getProperty("other:internalname"),fc.getColumnName());
			}
		}
		if (TextUtil.equalsIgnoreCase(properties.getProperty("IncludeCustomFields"), "true")) {
			((BigCommerceUrlBuilder) urlBuilder).setIncludeCustomFields(true);
		}
		// The page provider comes from the component context here, before prepare can seed it with
		// page numbers.
		this.pageProvider = (PageProvider) componentContext.lookup("pageprovider");
		this.useCustomFieldIds = TextUtil.equalsIgnoreCase(properties.getProperty("CustomFieldDiscovery"), "ByID");
	}
	
	@Override
	public void read() throws DriverException {
		// A missing other:isAdminApi property counts as false, so only resources that say so take
		// the empty-result path.
		boolean isAdminApi = resource != null && TextUtil.toBoolean(resource.getProperty("other:isAdminApi"),false);
		if (isAdminApi) {
			/// for admin api skip the regular read and run an empty result task
			context.execute(new EmptyResultTask(), parameters);
			return;
		} else {
			super.read();
			// Field paths are remapped from the internalname property only when a document was
			// produced and the resource asks for it.
			if (TextUtil.toBoolean(resource.getProperty("other:requirePutInternalNames"),false) && (document != null)) {
				ResourceHelper.mapFieldPaths(document, fields, "internalname");
			}
			// primaryKeyFiltered is set from wasPrimaryKeyFiltered in prepare, so JSON paths are
			// remapped only for unfiltered reads.
			if (document != null && !this.primaryKeyFiltered){
				if (TextUtil.toBoolean(resource.getProperty("other:useJsonPath"),false)) {
					ResourceHelper.mapFieldPaths(document, fields, "other:jsonpath");
				}
			}		                             
		}

	}

	@Override
	public void prepare() throws DriverException {
		// Defaults to 250 and clamps out-of-range values back to 250, e.g. PageSize 0 or 500 both
		// give 250, while 100 stays 100.
		pageSize = TextUtil.toInt(properties.getProperty("PageSize"), 250);
		if (pageSize <= 0 || pageSize > 250)
			pageSize = 250;
		this.stateStore = (StateStore) context.lookup("statestore");
		resource = ProviderUtils.resolveTable(null, resourceName);
		urlBuilder.setTableInfo(resource);
		this.url = this.baseUrl + this.urlBuilder.buildRequestPath();
		hasProducts = TextUtil.equalsIgnoreCase(resourceName, "products");
		hasVideos = TextUtil.equalsIgnoreCase(resourceName, "ProductVideos");
		hasCustomers = TextUtil.equalsIgnoreCase(resourceName, "Customers");
		hasPaymentMethods = TextUtil.equalsIgnoreCase(resourceName, "PaymentMethods");
		// Case-insensitive membership test against restrictedResources.
		hasFormFields = TextUtil.arrayContains(restrictedResources, resourceName, true);
		emptyRowFilter = resource.getProperty("other:EmptyRowFilter");
		// The include filter replaces the base EmptyRowFilter only when the query is not filtered
		// by primary key; a key lookup keeps the base filter.
		if(!((BigCommerceUrlBuilder)urlBuilder).wasPrimaryKeyFiltered()) {
			String includeEmptyRowFilter = resource.getProperty("other:includeEmptyRowFilter");
			if(!TextUtil.isEmpty(includeEmptyRowFilter))
			{
			   emptyRowFilter=includeEmptyRowFilter;
			}
		}
		noNextLink = TextUtil.toBoolean(resource.getProperty("other:nextPageLinkAbsent"), false);
		supportsPagination = TextUtil.toBoolean(resource.getProperty("other:supportsPagination"), true);
		cursorPagination = TextUtil.toBoolean(resource.getProperty("other:cursorPagination"), false);
		countEnabled = ((BigCommerceUrlBuilder) urlBuilder).isCountQuery();
		rowIdPrefix = ((BigCommerceUrlBuilder) urlBuilder).getPrefix();
		
		// This runs after the clamp, so any URL containing "options" pages by 50 whatever PageSize
		// says, and the PageSize parameter and limit below use 50.
		if(url.contains("options")) {
			pageSize = 50;
		}
		this.parameters.setParameter("PageSize", pageSize + "");
		if (hasPaymentMethods)
			this.parameters.setParameter("skipException422", "true");
		ReadMetadata metaData = (ReadMetadata) this.context.getMetadata();
		// urlLimit is the limit sent in the URL: the row limit when it fits in one page, otherwise
		// pageSize. Example: row limit 40 with pageSize 250 sends limit=40; row limit 600 sends
		// limit=250. onRowRead compares against pageSize, so a 40-row page queues nothing more.
		int urlLimit = pageSize;
		if (metaData.getRowLimit() != null ) {
			rowLimit = metaData.getRowLimitValue();
			if(rowLimit <= pageSize) urlLimit = rowLimit;
		}
		
		this.primaryKeyFiltered = ((BigCommerceUrlBuilder) urlBuilder).wasPrimaryKeyFiltered();
		this.pagingDisabled = urlBuilder.isPagingDisabled();
	
		if (!pagingDisabled && supportsPagination && !countEnabled)
			url = url + (url.indexOf("?") > -1 ? "&" : "?") + "limit=" + urlLimit;
		// Page-numbered paging fans out over MaxThreads threads (default 5); cursor paging,
		// disabled paging or a resource without pagination reads with a single thread.
		threadCount = supportsPagination && !pagingDisabled && !cursorPagination ? TextUtil.toInt(properties.getProperty("MaxThreads"), 5) : 1;
		rootPath = TextUtil.isEmpty(resource.getProperty("other:xpath")) ? "/" : resource.getProperty("other:xpath");
		if (countEnabled) {
			rootPath = TextUtil.isEmpty(resource.getProperty("other:countPath")) ? rootPath : resource.getProperty("other:countPath");
			countField = ((BigCommerceUrlBuilder) urlBuilder).getCountAlias();
			// Count queries read the "count" key when the resource has a count endpoint and
			// "total" otherwise; processRow copies that value into countField.
			countKey = TextUtil.isEmpty(resource.getProperty("other:countEndpoint")) ? "total" : "count";
		}
		if (!TextUtil.isEmpty(resource.getProperty("other:subRepeatElement"))) {
			for (String element : TextUtil.split(resource.getProperty("other:subRepeatElement"), ";")) {
				columnMapping.addRepeatElement(element);
			}
		}
		// A single thread walks the response's next links unless the resource has none; in the
		// other cases the code below queues page numbers.
		if (threadCount == 1 && !pagingDisabled && !noNextLink) {
			// we use .next links here
			paginator.followNextLinks();
		}
		// Multi-threaded reads map the pagination metadata so onRowRead can stop queueing at the
		// last page.
		if (threadCount != 1 && !pagingDisabled && !countEnabled && supportsPagination) {
			// we map the current page and the total pages of the response
			columnMapping.addColumn("metadata_current_page", "/json/meta/pagination/current_page");
			columnMapping.addColumn("metadata_total_pages", "/json/meta/pagination/total_pages");
		}
		if (TextUtil.equalsIgnoreCase(resourceName, "ProductVariants") && !this.primaryKeyFiltered) {
			columnMapping.addColumn("LinkedOptionValues", "/json/data/variants/option_values");
		} else if (TextUtil.equalsIgnoreCase(resourceName, "ProductVideos") && !((BigCommerceUrlBuilder) urlBuilder).wasPrimaryKeyFiltered()) {
			columnMapping.addColumn("VideoId", "/json/data/videos/video_id");
		} else if (TextUtil.equalsIgnoreCase(resourceName, "OrderItemOptionValues")) {
			columnMapping.addColumn("orderitemid", "/json/id");
			columnMapping.addColumn("id", "/json/product_options/id");
		} else if (TextUtil.equalsIgnoreCase(resourceName, "ProductVariantValues")) {
			columnMapping.addColumn("OptionId", "/json/data/option_values/option_id");
			columnMapping.addColumn("DisplayName", "/json/data/option_values/option_display_name");
		} else if (TextUtil.equalsIgnoreCase(resourceName, "ProductBulkPricingRules") && !this.primaryKeyFiltered) {
			columnMapping.addColumn("Min", "/json/data/bulk_pricing_rules/quantity_min");
			columnMapping.addColumn("Max", "/json/data/bulk_pricing_rules/quantity_max");
			columnMapping.addColumn("TypeValue", "/json/data/bulk_pricing_rules/amount");
		} else if (TextUtil.equalsIgnoreCase(resourceName, "ShippingZoneLocations")) {
			columnMapping.addColumn("CountryIso2", "/json/locations/country_iso2");
			columnMapping.addColumn("StateIso2", "/json/locations/state_iso2");
		} else if (TextUtil.equalsIgnoreCase(resourceName, "Redirects")) {
			columnMapping.addColumn("ToURL", "/json/data/to/url");
			columnMapping.addColumn("URL", "/json/data/to_url");
		}
		// For consignment resources, OrderId comes from the root id and the other columns with
		// internal names are mapped under a repeat element from other:subRepeatElement.
		if (TextUtil.endsWith(resourceName, "consignments", true)) {
			if (!TextUtil.isEmpty(resource.getProperty("other:subRepeatElement"))) {
				String[] repeatElements = TextUtil.split(resource.getProperty("other:subRepeatElement"), ";");
				columnMapping.addColumn("OrderId", rootPath + "/id");
				for (int i = 0; i < fields.count(); i++) {
					ColumnInfo fc = fields.get(i);
					String internalname = fc.getProperty("other:internalname");
					String outputname = TextUtil.toLowerRoot(fc.getColumnName());
					if (!TextUtil.isEmpty(internalname) && !TextUtil.equalsIgnoreCase(outputname, "OrderId")) {
						// Line-item resource and URL columns use the second repeat element when
						// there is one; e.g. "a;b" maps LineItemUrl to b/<internalname> and every
						// other column to a/<internalname>.
						String xpath = TextUtil.startsWith(outputname, "lineitemresource", false)
								|| TextUtil.startsWith(outputname, "lineitemurl", false) ? repeatElements.length > 1 ? repeatElements[1] : repeatElements[0] : repeatElements[0];
						columnMapping.addColumn(fc.getColumnName(), xpath + "/" + internalname);
					}
				}
			}
		}
		if(TextUtil.equalsIgnoreCase(resourceName, "Channels")) {
			columnMapping.addColumn("ConfigMetaAppId", "/json/data/config_meta/app/id");
		}
		if(TextUtil.equalsIgnoreCase(resourceName, "Brands")) {
			columnMapping.addColumn("MetaKeywords", "/json/data/meta_keywords");
			columnMapping.addColumn("ItemURL", "/json/data/custom_url/url");
			columnMapping.addColumn("ItemURLIsCustomized", "/json/data/custom_url/is_customized");
		}
		// A non-empty startPage means a later page is being fetched rather than the first request.
		if (!TextUtil.isEmpty(startPage)) {
			// use incremental url
			if (!noNextLink && ((BigCommerceUrlBuilder) urlBuilder).getApiVersion() == 3 && threadCount == 1) {
				
				// Version 3 single-thread reads replace the whole query with startPage, so
				// startPage must carry its own leading "?" and query string.
				url = url.split("\\?")[0]+ startPage;
			} else {
				url = url + (url.indexOf("?") > -1 ? "&" : "?") + "page=" + startPage;
			}
			// On page 2 of a multi-threaded or link-less read, the other workers are seeded at
			// once; e.g. threadCount 5 queues pages 3, 4, 5 and 6 and saves lastToken 6.
			if ((threadCount != 1 || noNextLink) && TextUtil.toInt(startPage, -1) == 2) {
				for (int nextToken = 3; nextToken <= threadCount + 1; nextToken++) {
					this.pageProvider.addPage(nextToken + "");
				}
				// update searlaizable token
				this.stateStore.save("lastToken", new PageToken(threadCount + 1));
			}
		}
		// Only the base EmptyRowFilter property turns on skipping empty rows; an include filter
		// alone changes the processRow check but not this flag.
		if (!TextUtil.isEmpty(resource.getProperty("other:EmptyRowFilter")))
		   columnMapping.setSkipEmptyRows(true);
		
	}

	@Override
	public void onRowRead(DataRow row) throws DriverException {
		// Runs only when rowCount equals pageSize, so a page shorter than pageSize queues nothing
		// more.
		if (this.rowCount == pageSize) {
			if (!pagingDisabled && !countEnabled && supportsPagination) {

				// Version 3 single-thread reads with next links are left to the paginator; every
				// other paged read queues page numbers here.
				if (((BigCommerceUrlBuilder) urlBuilder).getApiVersion() == 2||noNextLink
						||threadCount !=1
						) {
					// With no saved token the next page is 2; e.g. after prepare saved 6 and
					// total_pages is 7, this queues 7, and on the next full page 8 > 7 stops.
					int nextPage = this.stateStore.load("lastToken") == null ? 1
							: ((PageToken) this.stateStore.load("lastToken")).getPage();
					nextPage++;
					int totalPages = TextUtil.toInt(row.getValue("metadata_total_pages"), -1);
					int currentPage = TextUtil.toInt(row.getValue("metadata_current_page"), -1);
					// totalPages is -1 when the metadata columns are not mapped (for example in
					// single-thread link-less reads), and then paging only stops when a page comes
					// back short.
					if (totalPages > 0 && (currentPage >= totalPages || nextPage > totalPages))
						return;
					this.pageProvider.addPage(TextUtil.intText(nextPage));
					this.stateStore.save("lastToken", new PageToken(nextPage));
				}
			}

		}
	};

	@Override
	public void processRow(DataRow row) throws DriverException {
		// if we have custom columns from original request set their values
		if (countEnabled) {
			// Copies the count read from "total" or "count" into the column alias the query asked
			// for.
			row.setValue(countField, row.getValue(countKey));
		}
		if (hasFormFields) {
			// Pairs are read by index 0..n-1 where n is the number of name keys found, so the
			// indexes must run without gaps; pairs with an empty value are skipped.
			String[] columnKeys = row.findKeys("form_fields_*_name");
			for (int i = 0; i < columnKeys.length; i++) {
				if (!TextUtil.isEmpty(row.getValue("form_fields_" + i + "_value"))) {
					row.setValue(row.getValue("form_fields_" + i + "_name"),row.getValue("form_fields_" + i + "_value"));
				}
			}
		} else if (hasProducts) {
			String[] columnKeys = row.findKeys("custom_fields_*_name");
			for (int i = 0; i < columnKeys.length; i++) {
				if (!TextUtil.isEmpty(row.getValue("custom_fields_" + i + "_value"))) {
					if (useCustomFieldIds) {
						// With ByID discovery, a field named Color with id 7 lands in column
						// "Color_7"; otherwise it lands in "Color", and a later field with the
						// same name overwrites it.
						row.setValue(row.getValue("custom_fields_" + i + "_name") + "_" + row.getValue("custom_fields_" + i + "_id"),row.getValue("custom_fields_" + i + "_value"));
					} else {
						row.setValue(row.getValue("custom_fields_" + i + "_name"),row.getValue("custom_fields_" + i + "_value"));
					}
				}
			}

			// Only the first video's id is turned into a watch URL.
			if (!TextUtil.isEmpty(row.getValue("videos_0_video_id"))) {
				row.setValue("VideoURL", "https://www.youtube.com/watch?v=" + row.getValue("videos_0_video_id"));
			}

		} else if (hasVideos) {
			row.setValue("VideoURL", "https://www.youtube.com/watch?v=" + row.getValue("videoid"));
		}

		if (hasCustomers) {
			row.setValue("FullName", row.getValue("firstname") + " " + row.getValue("lastname"));
		}

		if (hasPaymentMethods) {
			row.setValue("RowId", rowIdPrefix + row.getValue("id"));
		}
		// A row is passed on when there is no filter column, when the filter column has a value,
		// or for count queries, whose single row must never be dropped.
		if (TextUtil.isEmpty(emptyRowFilter) || (!TextUtil.isEmpty(row.getValue(emptyRowFilter))) || countEnabled)
			super.processRow(row);
		
	}
}
