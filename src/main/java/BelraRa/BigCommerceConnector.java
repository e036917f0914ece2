package BelraRa;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Sends the store API requests over HTTP. An answer with an error status is read at the error
 * paths that the request set in the connection settings ("/json/[1]/message": member message of
 * the first array element), and its message and code are thrown as a DriverException.
 */
public class BigCommerceConnector {
	private static final HttpClient CLIENT = HttpClient.newHttpClient();
	private static final ObjectMapper JSON = new ObjectMapper();
	private use connectionInfo;

	public void setConnectionInfo(use connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	/**
	 * Sends the request with the access token (setting "AccessToken") and gives the answer's text.
	 */
	public String send(String method, String url, String body) throws DriverException {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url))
				.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
				.header("Accept", "application/json").header("Content-Type", "application/json");
		if (!TextUtil.isEmpty(this.connectionInfo.getProperty("AccessToken"))) {
			request.header("X-Auth-Token", this.connectionInfo.getProperty("AccessToken"));
		}
		HttpResponse<String> response;
		try {
			response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
		} catch (IOException | InterruptedException e) {
			throw ErrorFactory.wrap(e, ErrorSource.DATA_SOURCE);
		}
		if (response.statusCode() >= 400) {
			JsonNode answer;
			try {
				answer = JSON.readTree(response.body());
			} catch (IOException e) {
				answer = null;
			}
			String message = readPath(answer, this.connectionInfo.getProperty("ErrorMessagePaths"));
			String code = readPath(answer, this.connectionInfo.getProperty("ErrorCodePaths"));
			throw new DriverException(code != null ? code : String.valueOf(response.statusCode()), message != null ? message : response.body());
		}
		return response.body();
	}

	/**
	 * The text of the first value found at one of the comma-separated paths; "[n]" is the n-th
	 * array element, from 1.
	 */
	private static String readPath(JsonNode answer, String paths) {
		for (String path : TextUtil.split(paths, ",")) {
			JsonNode node = answer;
			for (String segment : path.replaceFirst("^/?json/?", "").split("/")) {
				if (node == null || segment.isEmpty()) {
					continue;
				}
				node = segment.startsWith("[") ? node.get(Integer.parseInt(segment.substring(1, segment.length() - 1)) - 1) : node.get(segment);
			}
			if (node != null && node.isValueNode() && !path.isEmpty()) {
				return node.asText();
			}
		}
		return null;
	}
}
