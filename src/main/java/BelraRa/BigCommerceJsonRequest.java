package BelraRa;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * BigCommerce-specific JSON request handler extending the base JSON request builder.
 *
 * <p>It adapts the generic {@link BaseJsonRequest} behavior to BigCommerce's REST API conventions:
 * error-field paths, the store base URL, collection fields (using bracket syntax)
 * and JSON array request bodies when the table requires them.</p>
 *
 * <p>It also validates required columns before a request and builds the JSON body
 * with the value types taken from the column metadata.</p>
 */
public class BigCommerceJsonRequest extends BaseJsonRequest {
	/**
	 * Counts nested "#TEMP" expansions within one body. It replaces "[0]" in a child table's api
	 * path, so each parent row's nested array gets its own slot. It is reset at the start of
	 * buildJsonBody.
	 */
	private int tempRowCount = 0;
	/**
	 * Set once a productvariants#TEMP field is expanded. Nothing in this class clears it, so it
	 * holds for every later body built by this instance.
	 */
	private boolean usingVariants = false;

	/**
	 * Prepares the HTTP request for BigCommerce:
	 * <ul>
	 *   <li>Sets the error field paths unless the {@code adminapi} option or the table's
	 *   {@code other:isAdminApi} property is set.</li>
	 *   <li>Sets the base store URL and passes the connection information to the connector.</li>
	 * </ul>
	 *
	 * @param requestInfo the current request descriptor
	 * @throws DriverException if request preparation fails
	 */
	@Override
	public void prepareRequest(RequestInfo requestInfo) throws DriverException {
		// Placeholder paths are in place before the base preparation runs. Admin-API requests keep
		// them, because the branch below replaces them only for the store API.
		this.errorMessagePaths = new String[]{""};
		this.errorCodePaths = new String[]{""};
		super.prepareRequest(requestInfo);
		String isAdminApiOption = requestInfo.getOption("adminapi");
		// Either the request option or the table property turns on the admin API. Without a table,
		// only the option decides.
		boolean isAdminApi = TextUtil.toBoolean(isAdminApiOption, false) || ((this.tableInfo != null) && TextUtil.toBoolean(this.tableInfo.getProperty("other:isAdminApi"), false));
		if (!isAdminApi) {
			// Covers responses shaped as an array of items, and as an object with an errors member
			// or a top-level title and status.
			this.errorMessagePaths = new String[] { "/json/[1]/details/conflict_reason", "/json/[1]/message", "/json/errors/[1]/title", "/json/errors", "/json/title" };
			this.errorCodePaths = new String[] { "/json/[1]/status", "/json/status", "/json/errors/[1]/status", "/json/errors/status" };
			TextUtil.setErrorPaths(this.properties, this.errorMessagePaths, this.errorCodePaths);
		}
		// storeId becomes the final path segment of the base URL used by every request.
		this.baseUrl = this.properties.getOrigin() + "/stores/" + this.properties.getProperty("storeId");
		this.connector.setConnectionInfo(requestInfo.getConnectionInfo());
	}

	/**
	 * Creates the handler components used during the JSON request lifecycle.
	 *
	 * @throws DriverException if handler creation fails
	 */
	@Override
	public void createHandlers() throws DriverException {
		this.queryMapper = new BigCommerceQueryMapper();
		this.responseParser = new BigCommerceResponseParser();
		this.urlBuilder = new BigCommerceUrlBuilder();
		this.connector = new BigCommerceConnector();
	}

	/**
	 * Registers the select mapping with the query mapper.
	 */
	@Override
	protected void registerMappings() {
		super.registerMappings();
		this.queryMapper.register(JsonColumnMapping.class, StatementType.SELECT);
	}

	/**
	 * Resolves the table information for the current table and passes it to the URL builder.
	 *
	 * @throws DriverException if the table cannot be resolved
	 */
	@Override
	public void initContext() throws DriverException {
		super.initContext();
		// Resolved after the base initialisation, against the connection's schema. Child tables in
		// appendFields are resolved without it.
		this.tableInfo = ProviderUtils.resolveTable(this.connection.getSchema(), this.tableName);
		this.urlBuilder.setTableInfo(this.tableInfo);
	}

	/**
	 * Validates presence of all {@code other:<operation>requiredcolumns} columns for the
	 * current operation.
	 *
	 * @param providedColumns columns present in the update/insert set
	 * @param operationName operation identifier (e.g., INSERT, UPDATE)
	 * @throws DriverException if any required column is missing
	 */
	public void checkRequiredColumns(String[] providedColumns, String operationName) throws DriverException {
		StringBuilder missingRequired = new StringBuilder();
		// The key is built from the lower-cased operation, e.g. INSERT gives
		// other:insertrequiredcolumns.
		String requiredMetaKey = "other:" + operationName.toLowerCase() + "requiredcolumns";
		String requiredColumns = this.tableInfo.getProperty(requiredMetaKey);
		// A missing or empty property means the table has no required columns for this operation.
		if (!TextUtil.isEmpty(requiredColumns)) {
			String[] requiredArray = TextUtil.split(requiredColumns, ",");
			for (String columnName : requiredArray) {
				// All missing names are collected, so one error lists them together, e.g. "name,
				// price".
				if (!TextUtil.arrayContains(providedColumns, columnName, true)) {
					missingRequired.append(columnName).append(", ");
				}
			}
			if (missingRequired.length() > 0) {
				missingRequired.setLength(missingRequired.length() - 2); // remove trailing ", "
				throw ErrorFactory.create(
						"Following columns are required: [{0}] to perform {1} on {2} table.",
						new Object[]{missingRequired.toString(), operationName, this.tableInfo.getTableName()}
				);
			}
		}
	}

	/**
	 * Constructs the JSON body for create/update operations against the current table.
	 * When the table expects a JSON array body, the body is wrapped in brackets and, for updates,
	 * the id or channel id from the statement criteria is added. Required columns are validated
	 * before field serialization is delegated to {@link #appendFields(JsonBuilder, Object, String)}.
	 *
	 * @param parameters query parameters being applied (column name → {@link RequestParameter})
	 * @return a serialized JSON string for the request body
	 * @throws DriverException if required fields are missing or body building fails
	 */
	public String buildJsonBody(Object parameters) throws DriverException {
		JsonBuilder jsonBody = new JsonBuilder();
		StringBuilder jsonBuilder = null;
		// When set, the body is sent as a one-element JSON array.
		boolean isArrayExpected = TextUtil.toBoolean(this.tableInfo.getProperty("other:requestBodyAsJsonArray"), false);
		if (isArrayExpected) {
			jsonBuilder = new StringBuilder("[");
			// Only updates carry the key inside the body.
			if (this.statement.getOperationType() == StatementType.UPDATE) {
				String entityId = ExpressionUtil.findColumnValue(this.statement.getWhereClause(), "id");
				// The id condition wins; channelid is looked up only when no id is given.
				if (!TextUtil.isEmpty(entityId)) {
					ColumnInfo idFieldMetadata = this.columns.getColumn("id");
					String customUpdateName = idFieldMetadata.getProperty("other:updateName");
					// other:updateName overrides the column's internal name as the JSON key.
					String fieldName = TextUtil.isEmpty(customUpdateName) ? idFieldMetadata.getProperty("internalname") : customUpdateName;
					int fieldTypeCode = ProviderUtils.toJsonType(idFieldMetadata.getDataType(), JsonType.INTEGER);
					// TaxClasses ids are always sent as integers, whatever the column type.
					if (TextUtil.equalsIgnoreCase(this.tableName, "TaxClasses")) {
						fieldTypeCode = JsonType.INTEGER;
					}
					jsonBody.setValue("json/" + fieldName, entityId, fieldTypeCode);
					// The pickup resource also needs the key under "id", on top of the name chosen
					// above.
					if (TextUtil.equalsIgnoreCase(this.urlBuilder.getResourceName(), "pickup")) {
						jsonBody.setValue("json/id", entityId, JsonType.INTEGER);
					}
				} else {
					String channelId = ExpressionUtil.findColumnValue(this.statement.getWhereClause(), "channelid");
					if (!TextUtil.isEmpty(channelId)) {
						jsonBody.setValue("json/channel_id", channelId, JsonType.INTEGER);
					}
				}
			}
		}
		// Reset so nested indexes in each body start from zero.
		this.tempRowCount = 0;
		// Parameters must be a Hashtable keyed by column name. Only those keys count as provided,
		// so an id taken from the criteria above does not satisfy a required id column.
		String[] providedColumns = TextUtil.keysOf((Hashtable) parameters);
		this.checkRequiredColumns(providedColumns, ProviderUtils.operationName(this.statement.getOperationType()));
		this.appendFields(jsonBody, parameters, null);
		// Array bodies wrap the builder's output, e.g. {"id":5} becomes [{"id":5}].
		return isArrayExpected ? jsonBuilder.append(jsonBody.toString()).append("]").toString() : jsonBody.toString();
	}

	/**
	 * Serializes the provided parameters into the JSON body model. Handles various field types:
	 * <ul>
	 *   <li>"#TEMP" references by expanding the rows of the child table</li>
	 *   <li>Collections using BigCommerce bracket syntax</li>
	 *   <li>Date normalization for coupon expiry and date form fields</li>
	 *   <li>Other values with the type taken from the column metadata</li>
	 * </ul>
	 *
	 * @param jsonBody the JSON builder to populate
	 * @param fieldsToSet map of column → {@link RequestParameter}
	 * @param parentId optional parent row id for nested entities
	 * @throws DriverException if field conversion or JSON building fails
	 */
	public void appendFields(JsonBuilder jsonBody, Object fieldsToSet, String parentId) throws DriverException {
		// Each form field and each store credit amount takes the next slot. Both counters restart
		// at 0 on every call, recursive calls included.
		int formIndex = 0;
		int storeCreditIndex = 0;
		@SuppressWarnings("unchecked")
		Enumeration<String> fieldNames = ((Hashtable<String, RequestParameter>) fieldsToSet).keys();
		while (fieldNames.hasMoreElements()) {
			String fieldName = fieldNames.nextElement();
			RequestParameter param = ((Hashtable<String, RequestParameter>) fieldsToSet).get(fieldName);
			ColumnInfo fieldMeta = param.getColumn();
			String fieldValue = param.getValue();
			// An empty or null value is still written, as an empty value of the column's JSON
			// type, so the field is cleared rather than left out.
			if (TextUtil.isEmpty(fieldValue)) {
				int type = ProviderUtils.toJsonType(fieldMeta.getDataType(), JsonType.STRING);
				jsonBody.setValue(param.getPath(), "", type);
				continue;
			}
			if (TextUtil.contains(fieldValue, "#TEMP", true)) {
				try {
					String childTableName = fieldMeta.getProperty("other:childtable");
					DataRow[] childRows = TempTableStore.readRows(
							this.connection.getTempStore(),
							fieldValue,
							param.getName(),
							"",
							true,
							true
					);
					// No child rows: the field is left out of the body.
					if (childRows.length == 0) {
						continue;
					}
					TableInfo childTableInfo = ProviderUtils.resolveTable(
							null,
							childTableName
					);
					TableMetadata childMeta = ProviderUtils.getTableMetadata(this.connection, childTableName);
					// One slot per child row: the third row lands at index 2.
					int arrayIndex = 0;
					for (DataRow childRow : childRows) {
						boolean shouldIncrementIndex = true;
						String newParentId = childRow.getValue("id");
						for (String childColumn : childRow.findKeys("*")) {
							// Net effect: the id column is skipped only for OrderShipments. For
							// every other child table, all columns, id included, are written.
							if ((!TextUtil.equalsIgnoreCase(childColumn, "id"))
									|| (TextUtil.equalsIgnoreCase("ProductVariantValues", childTableName))
									|| (!TextUtil.equalsIgnoreCase(childTableName, "OrderShipments"))) {
								// A child column that itself names a temp table is expanded
								// recursively, with this row's id as the parent id. That column is
								// not written below.
								if ((childRow.getValue(childColumn) != null) && (childRow.getValue(childColumn).toUpperCase().contains("#TEMP"))) {
									Hashtable<String, RequestParameter> nested = new Hashtable<>();
									RequestParameter nestedParam = new RequestParameter(
											childColumn,
											childRow.getValue(childColumn),
											Operator.EQUAL,
											childMeta.getColumn(childColumn),
											""
									);
									nested.put(childColumn, nestedParam);
									this.appendFields(jsonBody, nested, newParentId);
									this.tempRowCount++;
								}
								String path = childMeta.getColumnProperty(childColumn, "internalname");
								// Child tables keep only the last path segment, e.g.
								// "options/values/label" becomes "label".
								if ((TextUtil.toBoolean(childTableInfo.getProperty("other:isChildTable"), false))
										&& (path.lastIndexOf('/') != -1)) {
									path = path.substring(path.lastIndexOf('/') + 1, path.length());
								}
								String colValue = childRow.getValue(childColumn);
								// Blank values, a lone NUL and temp references are skipped. During
								// a nested expansion, only rows whose id is empty or equals the
								// parent id are written.
								if ((colValue != null)
										&& (!TextUtil.isEmpty(colValue.trim()))
										&& (!TextUtil.equalsIgnoreCase("\000", TextUtil.cleanValue(colValue)))
										&& ((TextUtil.isEmpty(parentId)) || (TextUtil.isEmpty(newParentId)) || (TextUtil.equalsIgnoreCase(parentId, newParentId)))
										&& (!childRow.getValue(childColumn).toUpperCase().contains("#TEMP"))) {
									String rootApi = childTableInfo.getProperty("other:api");
									// Product variants go under "variants". Variant values seen
									// afterwards are nested inside the variant slot given by
									// tempRowCount.
									if (TextUtil.equalsIgnoreCase(fieldValue, "productvariants#TEMP")) {
										rootApi = "variants";
										this.usingVariants = true;
									}
									else if ((this.usingVariants) && (TextUtil.equalsIgnoreCase(fieldValue, "ProductVariantValues#TEMP"))) {
										rootApi = "variants[0]/" + rootApi;
									}
									if (!TextUtil.toBoolean(childMeta.getColumnProperty(childColumn, "other:collections"), false)) {
										// Example: rootApi "variants[0]/option_values",
										// tempRowCount 1, arrayIndex 2 and path "label" give
										// "/json/variants[1]/option_values[2]/label".
										jsonBody.setValue(
												"/json/" + TextUtil.replace(rootApi, "[0]", "[" + this.tempRowCount + "]") + "[" + arrayIndex + "]/" + path,
												colValue,
												ProviderUtils.toJsonType(childMeta.getColumnType(childColumn), JsonType.STRING)
										);
									}
									else if (childMeta.getColumnType(childColumn) == java.sql.Types.VARCHAR) {
										jsonBody.setValue(
												"/json/" + TextUtil.replace(rootApi, "[0]", "[" + this.tempRowCount + "]") + "[" + arrayIndex + "]/" + path,
												"[\"" + TextUtil.replace(TextUtil.replace(TextUtil.replace(colValue, "\\", "\\\\"), "\"", "\\\""), ",", "\",\"") + "\"]",
												JsonType.RAW
										);
									} else {
										// Other collection values are bracketed as they are: 1,2
										// becomes [1,2].
										jsonBody.setValue(
												"/json/" + TextUtil.replace(rootApi, "[0]", "[" + this.tempRowCount + "]") + "[" + arrayIndex + "]/" + path,
												"[" + colValue + "]",
												ProviderUtils.toJsonType(childMeta.getColumnType(childColumn), JsonType.STRING)
										);
									}
								}
							}
						}
						if (shouldIncrementIndex) {
							arrayIndex++;
						}
					}
				} catch (Exception e) {
					// Any failure while expanding child rows is reported as a data-source error.
					throw ErrorFactory.wrap(e, ErrorSource.DATA_SOURCE);
				}
				continue;
			}
			String jsonValue;
			// Customers and customeraddresses skip this block and use form fields, store credit
			// amounts and single-segment paths below.
			if ((!TextUtil.equalsIgnoreCase(this.urlBuilder.getResourceName(), "customers")) && (!TextUtil.equalsIgnoreCase(this.urlBuilder.getResourceName(), "customeraddresses"))) {
				if (TextUtil.toBoolean(fieldMeta.getProperty("other:collections"), false)) {
					// Values already in brackets are passed through as raw JSON.
					if ((TextUtil.startsWith(fieldValue, "[", false)) && (TextUtil.endsWith(fieldValue, "]", false))) {
						jsonBody.setValue(param.getPath(), fieldValue, JsonType.RAW);
						continue;
					}
					if (fieldMeta.getDataType() == java.sql.Types.VARCHAR) {
						jsonValue = "[\"" + TextUtil.replace(TextUtil.replace(TextUtil.replace(fieldValue, "\\", "\\\\"), "\"", "\\\""), ",", "\",\"") + "\"]";
						jsonBody.setValue(param.getPath(), jsonValue, JsonType.RAW);
						continue;
					}
					jsonValue = "[" + fieldValue + "]";
					jsonBody.setValue(param.getPath(), jsonValue, ProviderUtils.toJsonType(fieldMeta.getDataType(), JsonType.STRING));
					continue;
				}
				// Coupon expiry is rewritten as day name, date, time and a zone with its colons
				// removed. The new value is stored back into the parameter.
				if ((TextUtil.equalsIgnoreCase(this.tableName, "Coupons"))
						&& (TextUtil.equalsIgnoreCase(param.getName(), "Expires"))) {
					DateTimeValue dateTime = DateTimeValue.parse(fieldValue, false, true);
					String format1 = dateTime.format("EEE, dd MMM yyyy HH:mm:ss");
					String format2 = dateTime.format(" zzz");
					format2 = TextUtil.replace(format2, ":", "");
					fieldValue = format1 + format2;
					param.setValue(fieldValue);
				}
				// other:insertpath overrides the parameter path and is taken relative to /json/.
				if (!TextUtil.isEmpty(fieldMeta.getProperty("other:insertpath"))) {
					int type = ProviderUtils.toJsonType(fieldMeta.getDataType(), JsonType.STRING);
					String jsonPath = "/json/" + fieldMeta.getProperty("other:insertpath");
					jsonBody.setValue(jsonPath, fieldValue, type);
				} else {
					int type;
					// A value starting with "{" is sent as a JSON object, not a string.
					if (TextUtil.startsWith(fieldValue, "{", true)) {
						jsonBody.setValue(param.getPath(), fieldValue, JsonType.OBJECT);
					} else {
						type = ProviderUtils.toJsonType(fieldMeta.getDataType(), JsonType.STRING);
						jsonBody.setValue(param.getPath(), fieldValue, type);
					}
				}
				continue;
			}
			if (!TextUtil.isEmpty(param.getPath())) {
				String pathSuffix = param.getPath();
				// Only the last path segment is kept, e.g. "json/addresses/city" gives "/city". A
				// path without '/' makes substring(-1) throw.
				pathSuffix = pathSuffix.substring(pathSuffix.lastIndexOf('/'));
				if (!TextUtil.isEmpty(fieldMeta.getProperty("isformfields"))) {
					// Name and value share one form_fields slot; formIndex advances only after the
					// value is written.
					jsonBody.setValue("json/form_fields[" + formIndex + "]/name", param.getName(), JsonType.STRING);
					if (TextUtil.equalsIgnoreCase(fieldMeta.getProperty("type"), "array")) {
						String json = "[\"" + TextUtil.replace(fieldValue, ",", "\",\"") + "\"]";
						jsonBody.setValue("json/form_fields[" + (formIndex++) + "]/value", json, JsonType.RAW);
					} else if (TextUtil.equalsIgnoreCase(fieldMeta.getProperty("type"), "date")) {
						// Date form fields are sent as yyyy-MM-dd, and that text is written back
						// to the parameter.
						DateTimeValue dateTime = DateTimeValue.parse(fieldValue, false, true);
						String isoDate = dateTime.format("yyyy-MM-dd");
						param.setValue(isoDate);
						jsonBody.setValue("json/form_fields[" + (formIndex++) + "]/value", isoDate, JsonType.STRING);
					} else {
						jsonBody.setValue("json/form_fields[" + (formIndex++) + "]/value", fieldValue, JsonType.STRING);
					}
				} else if (TextUtil.equalsIgnoreCase(fieldMeta.getProperty("other:internalname"), "store_credit_amounts/amount")) {
					// Each store credit amount goes to the next store_credit_amounts slot.
					jsonBody.setValue("json/store_credit_amounts[" + storeCreditIndex + "]" + pathSuffix, fieldValue, ProviderUtils.toJsonType(fieldMeta.getDataType(), JsonType.RAW));
					storeCreditIndex++;
				} else {
					jsonBody.setValue("json" + pathSuffix, fieldValue, ProviderUtils.toJsonType(fieldMeta.getDataType(), JsonType.STRING));
				}
			}
		}
	}
}
