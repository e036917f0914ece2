package BelraRa;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stands in for the store's REST API (https://api.bigcommerce.com): a JDK HTTP server on
 * 127.0.0.1 that answers from records held in memory, seeded from stubs/store-api-seed.json.
 * Paths are /stores/{storeId}/v2|v3/{collection}[/{id}|/count]; v3 answers carry "data" and
 * "meta.pagination", v2 answers are plain arrays (204 when empty). Query: limit, page and the
 * filters of filter(), sorted by sort and direction (see list); include and include_fields are
 * accepted and ignored.
 * POST, PUT and DELETE change the records (see write). Start: java BelraRa.StoreApiServer [port]
 * [seed file].
 */
public class StoreApiServer {
	private static final ObjectMapper JSON = new ObjectMapper();
	private static final List<String> IGNORED = Arrays.asList("limit", "page", "include", "include_fields", "sort", "direction");
	private static HttpServer server;
	/** Store ids that exist. */
	private static final List<String> stores = new ArrayList<String>();
	/** Records by collection path, such as "v3/catalog/brands" or "v2/coupons". */
	private static final Map<String, List<ObjectNode>> records = new LinkedHashMap<String, List<ObjectNode>>();

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : "stubs/store-api-seed.json");
		System.out.println("Store API replacement on http://127.0.0.1:" + server.getAddress().getPort());
	}

	/** Starts the server on 127.0.0.1 (port 0 picks a free one) with the default seed file. */
	public static int start(int port) throws IOException {
		return start(port, "stubs/store-api-seed.json");
	}

	public static synchronized int start(int port, String seedFile) throws IOException {
		stop();
		JsonNode seed = JSON.readTree(new File(seedFile));
		stores.clear();
		seed.get("stores").forEach(s -> stores.add(s.asText()));
		records.clear();
		for (Map.Entry<String, JsonNode> collection : seed.get("records").properties()) {
			List<ObjectNode> list = new ArrayList<ObjectNode>();
			collection.getValue().forEach(r -> list.add((ObjectNode) r));
			records.put(collection.getKey(), list);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", StoreApiServer::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		try {
			String[] parts = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
			if (parts.length < 4 || !parts[0].equals("stores") || !stores.contains(parts[1])) {
				send(exchange, 404, error(404, "Store not found"));
				return;
			}
			String version = parts[2];
			String rest = String.join("/", Arrays.copyOfRange(parts, 3, parts.length));
			Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
			if (!exchange.getRequestMethod().equals("GET")) {
				write(exchange, version, rest, query);
				return;
			}
			String last = parts[parts.length - 1];
			String parent = version + "/" + rest.substring(0, Math.max(0, rest.length() - last.length() - 1));
			if (records.containsKey(version + "/" + rest)) {
				list(exchange, version, records.get(version + "/" + rest), query);
			} else if (last.equals("count") && records.containsKey(parent)) {
				ObjectNode count = JSON.createObjectNode();
				count.put("count", filter(records.get(parent), query).size());
				send(exchange, 200, count);
			} else if (records.containsKey(parent)) {
				List<ObjectNode> found = filter(records.get(parent), Map.of("id", last));
				if (found.isEmpty()) {
					send(exchange, 404, error(404, "The requested resource was not found."));
				} else if (version.equals("v3")) {
					ObjectNode body = JSON.createObjectNode();
					body.set("data", found.get(0));
					body.putObject("meta");
					send(exchange, 200, body);
				} else {
					send(exchange, 200, found.get(0));
				}
			} else {
				send(exchange, 404, error(404, "The requested resource was not found."));
			}
		} catch (RuntimeException e) {
			send(exchange, 400, error(400, String.valueOf(e.getMessage())));
		}
	}

	/**
	 * One page of a collection, sorted first by "sort" (v3 "field" with "direction", v2
	 * "field:asc|desc"; ascending by default): limit (default 50, at most 250) and page (from 1).
	 */
	private static void list(HttpExchange exchange, String version, List<ObjectNode> all, Map<String, String> query) throws IOException {
		List<ObjectNode> matches = filter(all, query);
		String[] sort = query.getOrDefault("sort", "").split(":", 2);
		if (!sort[0].isEmpty()) {
			Comparator<ObjectNode> order = Comparator.comparing(record -> record.get(sort[0]), Comparator.nullsFirst(StoreApiServer::compare));
			matches.sort((sort.length > 1 ? sort[1] : query.getOrDefault("direction", "asc")).equals("desc") ? order.reversed() : order);
		}
		int limit = Math.min(250, Integer.parseInt(query.getOrDefault("limit", "50")));
		int page = Integer.parseInt(query.getOrDefault("page", "1"));
		if (limit < 1 || page < 1)
			throw new IllegalArgumentException("limit and page must be positive");
		int from = Math.min(matches.size(), (page - 1) * limit);
		List<ObjectNode> slice = matches.subList(from, Math.min(matches.size(), from + limit));
		ArrayNode data = JSON.createArrayNode();
		slice.forEach(data::add);
		if (!version.equals("v3")) {
			if (slice.isEmpty()) {
				exchange.sendResponseHeaders(204, -1);
				exchange.close();
			} else {
				send(exchange, 200, data);
			}
			return;
		}
		int totalPages = (matches.size() + limit - 1) / limit;
		ObjectNode body = JSON.createObjectNode();
		body.set("data", data);
		ObjectNode pagination = body.putObject("meta").putObject("pagination");
		pagination.put("total", matches.size());
		pagination.put("count", slice.size());
		pagination.put("per_page", limit);
		pagination.put("current_page", page);
		pagination.put("total_pages", totalPages);
		ObjectNode links = pagination.putObject("links");
		if (page > 1)
			links.put("previous", pageLink(query, page - 1, limit));
		links.put("current", pageLink(query, page, limit));
		if (page < totalPages)
			links.put("next", pageLink(query, page + 1, limit));
		send(exchange, 200, body);
	}

	/** The query string of another page, keeping the request's other parameters. */
	private static String pageLink(Map<String, String> query, int page, int limit) {
		StringBuilder link = new StringBuilder("?page=" + page + "&limit=" + limit);
		query.forEach((k, v) -> {
			if (!k.equals("page") && !k.equals("limit"))
				link.append('&').append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8));
		});
		return link.toString();
	}

	/**
	 * Records matching every filter the URL builder sends: "field=value", "field:in" and
	 * "field:not_in" (lists), the bounds "field:min", "field:max", "field:greater", "field:less" and
	 * v2's "min_field", "max_field" (numbers by value, other values as text), and "field:like"
	 * (contains). A record without the field does not match; other keys are ignored.
	 */
	private static List<ObjectNode> filter(List<ObjectNode> all, Map<String, String> query) {
		List<ObjectNode> result = new ArrayList<ObjectNode>();
		for (ObjectNode record : all) {
			boolean match = true;
			for (Map.Entry<String, String> q : query.entrySet()) {
				String key = q.getKey();
				if (IGNORED.contains(key))
					continue;
				String[] parts = key.contains(":") ? key.split(":", 2) : !record.has(key) && key.matches("(min|max)_.+") ? new String[] { key.substring(4), key.substring(0, 3) } : new String[] { key, "" };
				JsonNode value = record.get(parts[0]);
				match &= value != null && matches(value, parts[1], q.getValue());
			}
			if (match)
				result.add(record);
		}
		return result;
	}

	private static boolean matches(JsonNode value, String operator, String wanted) {
		String text = value.asText();
		switch (operator) {
		case "":
			return text.equals(wanted);
		case "in":
			return Arrays.asList(wanted.split(",")).contains(text);
		case "not_in":
			return !Arrays.asList(wanted.split(",")).contains(text);
		case "like":
			return text.toLowerCase().contains(wanted.toLowerCase());
		}
		int order = value.isNumber() ? Double.compare(value.asDouble(), Double.parseDouble(wanted)) : text.compareTo(wanted);
		switch (operator) {
		case "min":
			return order >= 0;
		case "max":
			return order <= 0;
		case "greater":
			return order > 0;
		case "less":
			return order < 0;
		default:
			return true;
		}
	}

	/** Numbers by value, other values as text. */
	private static int compare(JsonNode a, JsonNode b) {
		return a.isNumber() && b.isNumber() ? Double.compare(a.asDouble(), b.asDouble()) : a.asText().compareTo(b.asText());
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new LinkedHashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				if (pair.isEmpty())
					continue;
				int eq = pair.indexOf('=');
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
				query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return query;
	}

	private static ObjectNode error(int status, String title) {
		ObjectNode body = JSON.createObjectNode();
		body.put("status", status);
		body.put("title", title);
		return body;
	}

	private static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
		byte[] bytes = JSON.writeValueAsBytes(body);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * POST adds records to a collection (one object, or an array of them), PUT changes a record
	 * (".../{id}") or, given an array, each record by its "id", and DELETE removes a record or a
	 * collection's records matching the query ("id:in=1,2"), answering 204. A v3 answer carries
	 * the records under "data"; a v2 answer is the record. A body that is not JSON objects, or a
	 * member whose JSON type differs from the records', gets 422 (v3: "title" and "errors") or
	 * 400 (v2: an array of "status" and "message"); a second record of a name gets 409.
	 */
	private static synchronized void write(HttpExchange exchange, String version, String rest, Map<String, String> query) throws IOException {
		String method = exchange.getRequestMethod();
		boolean one = !records.containsKey(version + "/" + rest);
		String collection = version + "/" + (one ? rest.substring(0, Math.max(0, rest.lastIndexOf('/'))) : rest);
		List<ObjectNode> all = records.get(collection);
		String id = one ? rest.substring(rest.lastIndexOf('/') + 1) : null;
		if (all == null || (one && filter(all, Map.of("id", id)).isEmpty()) || (one && method.equals("POST"))) {
			send(exchange, 404, error(404, "The requested resource was not found."));
			return;
		}
		if (method.equals("DELETE")) {
			all.removeAll(filter(all, one ? Map.of("id", id) : query));
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
			return;
		}
		JsonNode body;
		try {
			body = JSON.readTree(exchange.getRequestBody());
		} catch (IOException e) {
			body = null;
		}
		List<JsonNode> items = new ArrayList<JsonNode>();
		if (body != null && body.isArray())
			body.forEach(items::add);
		else
			items.add(body);
		for (JsonNode item : items) {
			String problem = check(all, item, method.equals("POST") ? null : one ? id : item == null ? "" : item.path("id").asText(""));
			if (problem != null) {
				sendWriteError(exchange, version, problem.startsWith("409") ? 409 : version.equals("v3") ? 422 : 400, problem.substring(4));
				return;
			}
		}
		ArrayNode written = JSON.createArrayNode();
		for (JsonNode item : items) {
			ObjectNode record;
			if (method.equals("POST")) {
				long next = 1;
				for (ObjectNode r : all)
					next = Math.max(next, r.path("id").asLong() + 1);
				record = JSON.createObjectNode().put("id", next);
				all.add(record);
			} else {
				record = filter(all, Map.of("id", one ? id : item.get("id").asText())).get(0);
			}
			record.setAll((ObjectNode) item);
			written.add(record);
		}
		if (!version.equals("v3")) {
			send(exchange, method.equals("POST") ? 201 : 200, written.size() == 1 ? written.get(0) : written);
			return;
		}
		ObjectNode answer = JSON.createObjectNode();
		answer.set("data", body.isArray() ? written : written.get(0));
		answer.putObject("meta");
		send(exchange, method.equals("POST") ? 201 : 200, answer);
	}

	/** Why a record body is refused ("409 " or "4xx " and the message); null when it is taken. */
	private static String check(List<ObjectNode> all, JsonNode item, String id) {
		if (item == null || !item.isObject())
			return "422 The request body must be a JSON object or an array of objects.";
		if (id != null && filter(all, Map.of("id", id)).isEmpty())
			return "422 The record " + id + " does not exist.";
		for (Map.Entry<String, JsonNode> member : item.properties()) {
			for (ObjectNode record : all) {
				JsonNode known = record.get(member.getKey());
				if (known != null && !known.isNull() && !member.getValue().isNull() && known.getNodeType() != member.getValue().getNodeType())
					return "422 The field '" + member.getKey() + "' is invalid.";
				if (member.getKey().equals("name") && known != null && known.equals(member.getValue()) && !record.path("id").asText().equals(id))
					return "409 A record named " + known.asText() + " already exists.";
			}
		}
		return null;
	}

	private static void sendWriteError(HttpExchange exchange, String version, int status, String message) throws IOException {
		if (version.equals("v3")) {
			ObjectNode body = error(status, message);
			body.putObject("errors").put("body", message);
			send(exchange, status, body);
		} else {
			ArrayNode body = JSON.createArrayNode();
			body.addObject().put("status", status).put("message", message);
			send(exchange, status, body);
		}
	}
}
