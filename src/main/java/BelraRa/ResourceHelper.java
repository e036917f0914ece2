package BelraRa;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Helpers for a table read from a JSON feed.
 */
public class ResourceHelper {
	/**
	 * Maps the fields onto the response's first record: a field whose property (such as
	 * "internalname") is unset takes the path ("a/b") of the record's value whose name matches the
	 * field's name, without regard to case and "_", e.g. FirstName gets "first_name".
	 */
	public static void mapFieldPaths(JsonNode document, TableMetadata fields, String property) {
		JsonNode record = document.has("data") ? document.get("data") : document;
		record = record.isArray() ? record.path(0) : record;
		for (ColumnInfo field : fields.all()) {
			if (TextUtil.isEmpty(field.getProperty(property))) {
				String path = findPath(record, "", plainName(field.getColumnName()));
				if (path != null)
					field.setProperty(property, path);
			}
		}
	}

	private static String findPath(JsonNode node, String path, String name) {
		if (plainName(path).equals(name))
			return path;
		for (java.util.Map.Entry<String, JsonNode> member : node.properties()) {
			String found = findPath(member.getValue(), path.isEmpty() ? member.getKey() : path + "/" + member.getKey(), name);
			if (found != null)
				return found;
		}
		return null;
	}

	private static String plainName(String name) {
		return TextUtil.toLowerRoot(name).replace("_", "").replace("/", "");
	}
}
