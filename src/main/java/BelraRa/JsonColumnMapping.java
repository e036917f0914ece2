package BelraRa;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Turns a JSON response into rows: one for each element under the root path and, below it, for
 * each element of every repeat element. A row holds the element's values flattened under names
 * such as "custom_fields_0_name" (a repeat element's values under its path from the root, such as
 * "videos_id"), and the columns mapped to a path. Paths start at "/json", the response itself; a
 * path under the root path or a repeat element reads the row's own element there.
 */
public class JsonColumnMapping {
	private final Map<String, String> columns = new LinkedHashMap<String, String>();
	private final List<String> repeatElements = new ArrayList<String>();
	private boolean skipEmptyRows;

	public void addColumn(String name, String path) {
		columns.put(name, path);
	}

	public void addRepeatElement(String path) {
		repeatElements.add(path);
	}

	/**
	 * Leaves out the rows whose elements hold no value.
	 */
	public void setSkipEmptyRows(boolean skipEmptyRows) {
		this.skipEmptyRows = skipEmptyRows;
	}

	public List<DataRow> readRows(JsonNode document, String rootPath) {
		List<DataRow> rows = new ArrayList<DataRow>();
		List<String> root = segments(rootPath);
		for (JsonNode element : items(walk(document, root))) {
			List<Object[]> bound = new ArrayList<Object[]>();
			bound.add(new Object[] { root, element });
			List<Object[]> flat = new ArrayList<Object[]>();
			flat.add(new Object[] { "", element });
			expand(document, root, bound, flat, 0, rows);
		}
		return rows;
	}

	/**
	 * Goes down the repeat elements from level on; bound holds the element taken at each path so
	 * far and flat the elements (with their name prefix) that make up the row.
	 */
	private void expand(JsonNode document, List<String> root, List<Object[]> bound, List<Object[]> flat, int level, List<DataRow> rows) {
		if (level == repeatElements.size()) {
			DataRow row = new DataRow();
			for (Object[] part : flat)
				flatten((JsonNode) part[1], (String) part[0], row);
			if (skipEmptyRows && row.findKeys("*").length == 0)
				return;
			for (Map.Entry<String, String> column : columns.entrySet())
				row.setValue(column.getKey(), text(resolve(document, bound, segments(column.getValue()))));
			rows.add(row);
			return;
		}
		List<String> path = segments(repeatElements.get(level));
		Object[] from = closest(document, bound, path);
		List<JsonNode> items = items(walk((JsonNode) from[1], path.subList(((List<?>) from[0]).size(), path.size())));
		if (items.isEmpty()) {
			expand(document, root, bound, flat, level + 1, rows);
			return;
		}
		String prefix = String.join("_", path.subList(startsWith(path, root) ? root.size() : 0, path.size()));
		for (JsonNode item : items) {
			List<Object[]> itemBound = new ArrayList<Object[]>(bound);
			itemBound.add(new Object[] { path, item });
			List<Object[]> itemFlat = new ArrayList<Object[]>(flat);
			itemFlat.add(new Object[] { prefix, item });
			expand(document, root, itemBound, itemFlat, level + 1, rows);
		}
	}

	private static JsonNode resolve(JsonNode document, List<Object[]> bound, List<String> path) {
		Object[] from = closest(document, bound, path);
		return walk((JsonNode) from[1], path.subList(((List<?>) from[0]).size(), path.size()));
	}

	/**
	 * The bound element whose path is the longest start of path, else the response itself.
	 */
	@SuppressWarnings("unchecked")
	private static Object[] closest(JsonNode document, List<Object[]> bound, List<String> path) {
		Object[] best = new Object[] { new ArrayList<String>(), document };
		for (Object[] b : bound) {
			List<String> start = (List<String>) b[0];
			if (startsWith(path, start) && start.size() >= ((List<?>) best[0]).size())
				best = b;
		}
		return best;
	}

	private static boolean startsWith(List<String> path, List<String> start) {
		return path.size() >= start.size() && path.subList(0, start.size()).equals(start);
	}

	/**
	 * Follows names down from node; an array on the way gives its first element.
	 */
	private static JsonNode walk(JsonNode node, List<String> names) {
		for (String name : names) {
			if (node != null && node.isArray())
				node = node.size() > 0 ? node.get(0) : null;
			node = node == null ? null : node.get(name);
		}
		return node;
	}

	private static List<JsonNode> items(JsonNode node) {
		List<JsonNode> items = new ArrayList<JsonNode>();
		if (node != null && node.isArray())
			node.forEach(items::add);
		else if (node != null && !node.isNull())
			items.add(node);
		return items;
	}

	private static void flatten(JsonNode node, String name, DataRow row) {
		if (node.isObject()) {
			node.properties().forEach(f -> flatten(f.getValue(), name.isEmpty() ? f.getKey() : name + "_" + f.getKey(), row));
		} else if (node.isArray()) {
			for (int i = 0; i < node.size(); i++)
				flatten(node.get(i), name + "_" + i, row);
		} else if (!node.isNull()) {
			row.setValue(name, node.asText());
		}
	}

	private static String text(JsonNode value) {
		return value == null || value.isNull() ? null : value.isValueNode() ? value.asText() : value.toString();
	}

	/**
	 * The names of a path, without the leading "json" that stands for the response.
	 */
	private static List<String> segments(String path) {
		List<String> names = new ArrayList<String>();
		for (String name : Arrays.asList(path.split("/")))
			if (!name.isEmpty())
				names.add(name);
		if (!names.isEmpty() && names.get(0).equals("json"))
			names.remove(0);
		return names;
	}
}
