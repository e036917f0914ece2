package BelraRa;

import java.util.Hashtable;
import java.util.Map;

/**
 * Sends one write (INSERT, UPDATE or DELETE) to a JSON REST API. execute takes the table
 * ("table"), the statement ("statement") and, for a batch, the temp table of keys ("temptable")
 * from the context, then runs createHandlers, registerMappings, initContext, prepareRequest and
 * buildRequest (buildBatchRequest for a batch), sends the request unless httpMethod was cleared,
 * hands each row of the answer to processRow and onRowRead, and reports the affected rows.
 */
public class BaseJsonRequest {
	protected TableInfo tableInfo;
	protected String tableName;
	/** The store's URL: the origin, "/stores/" and the storeId setting. */
	protected String baseUrl;
	protected RestRequestBuilder urlBuilder;
	protected String requestUrl;
	/** Where the answer's records are; "/" is the answer itself. */
	protected String responsePath = "/";
	protected ComponentContext context;
	protected ParameterList parameters = new ParameterList();
	/** The connection: its settings, tables' columns and temp tables. */
	protected use connection;
	/** The connection settings. */
	protected use properties;
	protected SqlStatement statement;
	protected TableMetadata columns;
	protected String[] errorMessagePaths;
	protected String[] errorCodePaths;
	protected BigCommerceConnector connector;
	protected BigCommerceQueryMapper queryMapper;
	protected BigCommerceResponseParser responseParser;
	/** POST, PUT or DELETE; null sends nothing. */
	protected String httpMethod;
	protected String requestBody;
	/** Set when the criteria matched a row, so that a success counts one affected row. */
	protected boolean rowMatched;
	protected TempTableStore tempStore;
	/** The temp table whose rows give a batch's keys; null for a single request. */
	protected String tempTableName;
	/** The values of an INSERT or UPDATE by column name; their path puts them in the body. */
	protected Hashtable<String, RequestParameter> values = new Hashtable<String, RequestParameter>();

	public void execute(ComponentContext componentContext, RequestInfo requestInfo) throws DriverException {
		this.context = componentContext;
		this.connection = requestInfo.getConnectionInfo();
		this.properties = this.connection;
		this.tempStore = this.connection.getTempStore();
		this.tableName = (String) componentContext.lookup("table");
		this.statement = (SqlStatement) componentContext.lookup("statement");
		this.tempTableName = (String) componentContext.lookup("temptable");
		this.httpMethod = this.statement.getOperationType() == StatementType.INSERT ? "POST" : this.statement.getOperationType() == StatementType.UPDATE ? "PUT" : "DELETE";
		createHandlers();
		registerMappings();
		initContext();
		prepareRequest(requestInfo);
		if (this.tempTableName != null) {
			buildBatchRequest(new ddd());
		} else {
			buildRequest();
		}
		if (this.httpMethod == null) {
			return;
		}
		String answer = this.connector.send(this.httpMethod, this.requestUrl, this.requestBody);
		for (DataRow row : this.responseParser.parse(answer, this.responsePath, this.queryMapper.createMapping(this.statement.getOperationType()))) {
			processRow(row);
			onRowRead(row);
		}
		rff.a(this.context, this.rowMatched ? 1 : this.context.getRows().size());
	}

	/**
	 * The URL builder comes from the context ("urlbuilder").
	 */
	public void createHandlers() throws DriverException {
		this.queryMapper = new BigCommerceQueryMapper();
		this.responseParser = new BigCommerceResponseParser();
		this.urlBuilder = (RestRequestBuilder) this.context.lookup("urlbuilder");
		this.connector = new BigCommerceConnector();
	}

	/**
	 * The records of a write's answer become rows as a feed's do.
	 */
	protected void registerMappings() {
		for (StatementType type : new StatementType[] { StatementType.INSERT, StatementType.UPDATE, StatementType.DELETE }) {
			this.queryMapper.register(JsonColumnMapping.class, type);
		}
	}

	/**
	 * Resolves the table and its columns and hands them, the statement and its values to the URL
	 * builder: a value goes in the body at "/json/" and its internal name, and fills the path
	 * placeholder of that name, as an equality of the criteria does.
	 */
	public void initContext() throws DriverException {
		this.tableInfo = ProviderUtils.resolveTable(this.connection.getSchema(), this.tableName);
		this.columns = this.connection.getTableMetadata(this.tableName);
		this.urlBuilder.setTableInfo(this.tableInfo);
		this.urlBuilder.setStatementType(this.statement.getOperationType());
		this.urlBuilder.setStatement(this.statement);
		this.urlBuilder.setMetadata(this.columns);
		this.urlBuilder.setRequestContext(this.connection);
		addCriteria(this.statement.getWhereClause());
		for (Map.Entry<String, String> value : this.statement.getValues().entrySet()) {
			ColumnInfo column = this.columns.getColumn(value.getKey());
			if (column == null) {
				throw ErrorFactory.create(0x60004, ErrorSource.SQL, TextUtil.format("Invalid column name '{0}'", value.getKey()));
			}
			RequestParameter param = new RequestParameter(column.getColumnName(), value.getValue(), Operator.EQUAL, column, "");
			this.urlBuilder.resolveFieldPath(param);
			this.values.put(column.getColumnName(), param);
			this.urlBuilder.getParameters().put(column.getProperty("internalname"), param);
		}
	}

	private void addCriteria(Expression where) {
		if (where == null) {
			return;
		}
		ColumnInfo column = where.getColumn() == null ? null : this.columns.getColumn(where.getColumn());
		if (column != null && where.getOperator() == Operator.EQUAL) {
			String name = column.getProperty("internalname");
			this.urlBuilder.getParameters().put(name, new RequestParameter(name, where.getValue(), Operator.EQUAL, column, ""));
		}
		for (Expression part : where.getParts()) {
			addCriteria(part);
		}
	}

	/**
	 * Points the connector at the connection and sets the store's URL.
	 */
	public void prepareRequest(RequestInfo requestInfo) throws DriverException {
		this.baseUrl = this.properties.getOrigin() + "/stores/" + this.properties.getProperty("storeId");
		this.connector.setConnectionInfo(requestInfo.getConnectionInfo());
	}

	/**
	 * The body of an INSERT or UPDATE and the request URL; the answer's records are read at
	 * the table's write path (other:updateDeletexpath, else other:xpath).
	 */
	public void buildRequest() throws DriverException {
		if (this.statement.getOperationType() != StatementType.DELETE) {
			this.requestBody = buildJsonBody(this.values);
		}
		this.requestUrl = this.baseUrl + this.urlBuilder.buildRequestPath();
		this.responsePath = TextUtil.firstNonEmpty(this.tableInfo.getProperty("other:updateDeletexpath"), TextUtil.firstNonEmpty(this.tableInfo.getProperty("other:xpath"), "/"));
	}

	/**
	 * A batch from the rows of the temp table; the base sends none.
	 */
	public void buildBatchRequest(ddd batch) throws DriverException {
		this.httpMethod = null;
	}

	/**
	 * The body of an INSERT or UPDATE from its values (column name to RequestParameter).
	 */
	public String buildJsonBody(Object parameters) throws DriverException {
		JsonBuilder body = new JsonBuilder();
		for (RequestParameter param : ((Hashtable<String, RequestParameter>) parameters).values()) {
			body.setValue(param.getPath(), param.getValue(), JsonType.STRING);
		}
		return body.toString();
	}

	/**
	 * A row of the answer: passed on to the context's rows.
	 */
	public void processRow(DataRow row) throws DriverException {
		this.context.getRows().add(row);
	}

	public void onRowRead(DataRow row) throws DriverException {
	}
}
