package BelraRa;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * A JSON body built value by value from paths such as "json/form_fields[0]/name" or
 * "/json/variants[1]/option_values[2]/label": the leading "json" names the body itself, each
 * segment a member (a doubled "/" is one), and "[n]" the n-th slot (from 0) of an array.
 */
public class JsonBuilder {
	private static final ObjectMapper JSON = new ObjectMapper().enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS);
	private final ObjectNode root = JSON.createObjectNode();

	/**
	 * Writes the value at the path. A STRING is written as text; the other types are JSON text
	 * (a number, true/false, an array or an object), and an empty one is written as null.
	 */
	public void setValue(String path, String value, int type) throws DriverException {
		String[] segments = path.replaceFirst("^/?json/?", "").split("/+");
		JsonNode node = this.root;
		for (int i = 0; i < segments.length; i++) {
			String segment = segments[i];
			int bracket = segment.indexOf('[');
			String name = bracket < 0 ? segment : segment.substring(0, bracket);
			boolean last = i == segments.length - 1;
			if (bracket < 0) {
				if (last) {
					((ObjectNode) node).set(name, toNode(value, type));
				} else {
					node = child((ObjectNode) node, name);
				}
				continue;
			}
			ArrayNode array = ((ObjectNode) node).has(name) ? (ArrayNode) node.get(name) : ((ObjectNode) node).putArray(name);
			int index = Integer.parseInt(segment.substring(bracket + 1, segment.indexOf(']')));
			while (array.size() <= index) {
				array.addNull();
			}
			if (last) {
				array.set(index, toNode(value, type));
			} else {
				if (!array.get(index).isObject()) {
					array.set(index, JSON.createObjectNode());
				}
				node = array.get(index);
			}
		}
	}

	private static ObjectNode child(ObjectNode parent, String name) {
		return parent.get(name) instanceof ObjectNode ? (ObjectNode) parent.get(name) : parent.putObject(name);
	}

	private static JsonNode toNode(String value, int type) throws DriverException {
		if (type == JsonType.STRING) {
			return JSON.getNodeFactory().textNode(value);
		}
		if (value == null || value.isEmpty()) {
			return JSON.getNodeFactory().nullNode();
		}
		try {
			return JSON.readTree(value);
		} catch (JsonProcessingException e) {
			throw ErrorFactory.create(0, ErrorSource.DATA_SOURCE, TextUtil.format("Value '{0}' is not valid JSON: {1}", value, e.getOriginalMessage()));
		}
	}

	/**
	 * The body as JSON text.
	 */
	@Override
	public String toString() {
		return this.root.toString();
	}
}
