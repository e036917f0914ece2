package BelraRa;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Reads a table from a JSON feed: initialize takes the parts the context holds and the table's
 * catalog entry; read calls prepare (in the subclass: sets url and rootPath), fetches url and every
 * page after it, turns each page into rows through columnMapping and hands each row to processRow
 * and onRowRead. processRow passes the row on to the context's rows.
 */
public class JsonFeedReader {
	private static final ObjectMapper JSON = new ObjectMapper();
	private static final HttpClient CLIENT = HttpClient.newHttpClient();

	protected ComponentContext context;
	/** The connection settings. */
	protected use properties;
	protected String resourceName;
	protected TableInfo resource;
	protected TableMetadata fields;
	protected RestRequestBuilder urlBuilder;
	protected ParameterList parameters = new ParameterList();
	protected JsonColumnMapping columnMapping = new JsonColumnMapping();
	protected LinkPaginator paginator = new LinkPaginator();
	/** The store's URL: the origin (the "ApiOrigin" setting, else the store API's), "/stores/" and the storeId setting. */
	protected String baseUrl;
	/** The first page's URL. */
	protected String url;
	/** Where the rows are in a response; "/json" is the response itself. */
	protected String rootPath = "/";
	/** The page to start at, when the context holds one. */
	protected String startPage;
	/** The parsed response of the page read last; null when it had no body. */
	protected JsonNode document;
	/** The rows read so far from the current page. */
	protected int rowCount;
	private PageProvider pages;

	public void initialize(ComponentContext componentContext) throws DriverException {
		this.context = componentContext;
		this.properties = (use) componentContext.lookup("settings");
		this.resourceName = (String) componentContext.lookup("table");
		this.fields = (TableMetadata) componentContext.lookup("fields");
		this.urlBuilder = (RestRequestBuilder) componentContext.lookup("urlbuilder");
		this.startPage = (String) componentContext.lookup("startpage");
		this.pages = (PageProvider) componentContext.lookup("pageprovider");
		this.resource = ProviderUtils.resolveTable(null, this.resourceName);
		this.baseUrl = this.properties.getOrigin() + "/stores/" + this.properties.getProperty("storeId");
	}

	public void prepare() throws DriverException {
	}

	public void read() throws DriverException {
		prepare();
		String next = this.url;
		while (next != null) {
			this.document = fetch(next);
			this.rowCount = 0;
			if (this.document != null) {
				for (DataRow row : this.columnMapping.readRows(this.document, this.rootPath)) {
					// A field takes the value at its internal name, e.g. FirstName from first_name.
					for (ColumnInfo field : this.fields.all()) {
						String internalName = field.getProperty("internalname");
						if (!TextUtil.isEmpty(internalName) && row.getValue(field.getColumnName()) == null)
							row.setValue(field.getColumnName(), row.getValue(internalName.replace('/', '_')));
					}
					this.rowCount++;
					processRow(row);
					onRowRead(row);
				}
			}
			next = this.paginator.nextUrl(this.document, next, this.url, this.pages);
		}
	}

	public void processRow(DataRow row) throws DriverException {
		this.context.getRows().add(row);
	}

	public void onRowRead(DataRow row) throws DriverException {
	}

	/**
	 * GETs the URL and parses its body; null for an empty body, or for a 422 when the
	 * "skipException422" parameter is set. Any other status from 400 on throws with the API's
	 * message.
	 */
	private JsonNode fetch(String pageUrl) throws DriverException {
		HttpResponse<String> response;
		try {
			HttpRequest request = HttpRequest.newBuilder(URI.create(pageUrl)).header("Accept", "application/json").GET().build();
			response = CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
		} catch (IOException | IllegalArgumentException e) {
			throw ErrorFactory.create("Request to {0} failed: {1}", pageUrl, e.getMessage());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw ErrorFactory.create("Request to {0} interrupted", pageUrl);
		}
		int status = response.statusCode();
		if (status == 422 && TextUtil.toBoolean(this.parameters.getParameter("skipException422"), false))
			return null;
		try {
			JsonNode body = response.body().isEmpty() ? null : JSON.readTree(response.body());
			if (status >= 400) {
				String title = body == null ? "" : body.path("title").asText(body.toString());
				throw ErrorFactory.create(status, ErrorSource.DATA_SOURCE, TextUtil.format("HTTP {0} from {1}: {2}", status, pageUrl, title));
			}
			return body;
		} catch (IOException e) {
			throw ErrorFactory.create(status, ErrorSource.DATA_SOURCE, TextUtil.format("HTTP {0} from {1}: {2}", status, pageUrl, response.body()));
		}
	}
}
