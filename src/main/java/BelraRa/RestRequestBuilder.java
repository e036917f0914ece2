package BelraRa;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds a REST request for one table and statement: the caller hands in the table, statement,
 * columns, filters, sorts and select items; the subclass turns them into the parameter table and
 * the request path.
 */
public abstract class RestRequestBuilder {
	private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^}]+)\\}");

	/**
	 * The statement a request is built for: its WHERE condition.
	 */
	public interface Statement {
		Expression getWhereClause();
	}

	protected String tableName;
	protected TableInfo tableInfo;
	protected StatementType statementType = StatementType.SELECT;
	protected Statement statement;
	protected TableMetadata metadata;
	/**
	 * The parameter table, keyed by the name each parameter is looked up and filled in under.
	 */
	protected Hashtable<String, RequestParameter> parameters = new Hashtable<String, RequestParameter>();
	/**
	 * The connection settings of the request; handed to composePath as it is.
	 */
	protected use requestContext;

	/**
	 * The table's catalog properties; its title is the table name.
	 */
	public void setTableInfo(TableInfo tableInfo) {
		this.tableInfo = tableInfo;
		this.tableName = tableInfo.getProperty("title");
	}

	public void setStatementType(StatementType statementType) {
		this.statementType = statementType;
	}

	public void setStatement(Statement statement) {
		this.statement = statement;
	}

	public void setMetadata(TableMetadata metadata) {
		this.metadata = metadata;
	}

	public void setRequestContext(use requestContext) {
		this.requestContext = requestContext;
	}

	public Hashtable<String, RequestParameter> getParameters() {
		return this.parameters;
	}

	/**
	 * The request path, from "/" on, with its query string.
	 */
	public abstract String buildRequestPath() throws DriverException;

	/**
	 * Puts a filter into the parameter table; false when it is left to be evaluated locally.
	 */
	public abstract boolean applyFilter(Operator operator, Operand columnOperand, Operand valueOperand, boolean apiFilterApplied) throws DriverException;

	/**
	 * Puts an ORDER BY column into the parameter table; false when it is sorted locally.
	 */
	public abstract boolean applySort(OrderByItem order) throws DriverException;

	/**
	 * Whether the request can return the select item: a function, a wildcard or a column of the
	 * table. A column the table does not have is not handled.
	 */
	public boolean handleSelectField(SelectItem column) throws DriverException {
		return !(column instanceof ColumnSelectItem) || column instanceof WildcardMatcher || this.metadata.getColumn(column.getItemName()) != null;
	}

	/**
	 * Whether a record read back is dropped. When the API did not apply the filters itself, a
	 * record whose value of a filtered column differs from an equality filter's value is dropped.
	 */
	public boolean shouldSkipRecord(Expression record, ArrayList<RequestParameter> filteredParams, boolean apiFilterApplied) throws DriverException {
		if (apiFilterApplied) {
			return false;
		}
		for (RequestParameter filter : filteredParams) {
			if (filter.getColumn() != null && filter.getOperator() == Operator.EQUAL) {
				String value = ExpressionUtil.findColumnValue(record, filter.getColumn().getColumnName());
				if (value != null && !TextUtil.equalsIgnoreCase(value, filter.getValue())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Gives a column value its place in the JSON body: "/json/" + the column's internal name.
	 */
	public void resolveFieldPath(RequestParameter filter) throws DriverException {
		filter.setPath("/json/" + filter.getColumn().getProperty("internalname"));
	}

	/**
	 * Picks, among the path templates, the one with the most placeholders ("{id}", "{cart_id}" ...)
	 * that all have a parameter of that name (the first among equals), and fills them in. The URL
	 * parameters (empty path) then follow as the query string, in key order, when appendURLParams
	 * is set, or when addAllIfNoSpecialFilter is set and the path has no placeholder. "include" and
	 * "include_fields" go only with appendIncludeParams.
	 *
	 * @param encodeValues URL-encode values (commas stay as they are, for lists)
	 * @param skipPathParameters leave the parameters filled into the path out of the query string
	 * @param appendEmptyValues also send parameters with an empty value
	 * @param context the request's settings
	 * @throws DriverException when no template's placeholders are all given
	 */
	protected String composePath(Hashtable<String, RequestParameter> params, String[] templates, boolean encodeValues, boolean addAllIfNoSpecialFilter, boolean skipPathParameters, boolean appendURLParams, boolean appendIncludeParams, boolean appendEmptyValues, use context) throws DriverException {
		String template = null;
		int filled = -1;
		for (String candidate : templates) {
			int count = 0;
			Matcher matcher = PLACEHOLDER.matcher(candidate);
			while (count >= 0 && matcher.find()) {
				count = params.containsKey(matcher.group(1)) ? count + 1 : -1;
			}
			if (count > filled) {
				template = candidate;
				filled = count;
			}
		}
		if (template == null) {
			throw ErrorFactory.create(0x60004, ErrorSource.DATA_SOURCE, TextUtil.format("No path of table '{0}' has all its values given: {1}", this.tableName, String.join(",", templates)));
		}
		TreeSet<String> used = new TreeSet<String>();
		StringBuilder path = new StringBuilder();
		Matcher matcher = PLACEHOLDER.matcher(template);
		while (matcher.find()) {
			used.add(matcher.group(1));
			matcher.appendReplacement(path, Matcher.quoteReplacement(encode(params.get(matcher.group(1)).getValue(), encodeValues)));
		}
		matcher.appendTail(path);
		this.pagingDisabled = template.endsWith("{id}");
		if (appendURLParams || (addAllIfNoSpecialFilter && filled == 0)) {
			StringBuilder query = new StringBuilder();
			for (String key : new TreeSet<String>(params.keySet())) {
				RequestParameter param = params.get(key);
				boolean include = key.equals("include") || key.equals("include_fields");
				if ((skipPathParameters && used.contains(key)) || (include ? !appendIncludeParams : !TextUtil.isEmpty(param.getPath()))
						|| (!appendEmptyValues && TextUtil.isEmpty(param.getValue()))) {
					continue;
				}
				query.append(query.length() == 0 ? "?" : "&").append(param.getName()).append("=").append(encode(param.getValue(), encodeValues));
			}
			path.append(query);
		}
		return path.toString();
	}

	private static String encode(String value, boolean encodeValues) {
		if (!encodeValues || value == null) {
			return value;
		}
		return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("%2C", ",");
	}

	/**
	 * Set by composePath: the path is one record's ("{id}" filled in), so the answer has no pages.
	 */
	private boolean pagingDisabled;

	public boolean isPagingDisabled() {
		return this.pagingDisabled;
	}

	/**
	 * The API resource the table stands for: its "other:api", else its title.
	 */
	public String getResourceName() {
		return TextUtil.firstNonEmpty(this.tableInfo.getProperty("other:api"), this.tableName);
	}
}
