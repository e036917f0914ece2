package BelraRa;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An item: named values, in order. Names starting with '@' are the engine's own (meta) values.
 */
class ttc {
	private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

	String d(String name) {
		return this.values.get(name);
	}

	void a(String name, String value) {
		this.values.put(name, value);
	}

	/**
	 * Takes in all the values of another item.
	 */
	void a(ttc item) {
		this.values.putAll(item.values);
	}

	/**
	 * A copy of the item; its meta values are copied only when meta is set.
	 */
	static ttc a(ttc item, boolean meta) {
		ttc copy = new ttc();
		for (Map.Entry<String, String> value : item.values.entrySet()) {
			if (meta || !value.getKey().startsWith("@")) {
				copy.a(value.getKey(), value.getValue());
			}
		}
		return copy;
	}
}
