package BelraRa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * One row read from a feed: text values by column name, looked up without regard to case. Names
 * keep the spelling and order in which they were first set.
 */
public class DataRow {
	private final Map<String, String> names = new LinkedHashMap<String, String>();
	private final Map<String, String> values = new HashMap<String, String>();

	public String getValue(String name) {
		return values.get(TextUtil.toLowerRoot(name));
	}

	public void setValue(String name, String value) {
		String key = TextUtil.toLowerRoot(name);
		names.putIfAbsent(key, name);
		values.put(key, value);
	}

	/**
	 * The names matching a pattern in which "*" stands for any text, e.g. "custom_fields_*_name".
	 */
	public String[] findKeys(String pattern) {
		Pattern regex = Pattern.compile(("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q"), Pattern.CASE_INSENSITIVE);
		List<String> keys = new ArrayList<String>();
		for (String name : names.values()) {
			if (regex.matcher(name).matches())
				keys.add(name);
		}
		return keys.toArray(new String[0]);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		names.forEach((key, name) -> text.append(text.length() == 0 ? "" : ", ").append(name).append('=').append(values.get(key)));
		return text.toString();
	}
}
