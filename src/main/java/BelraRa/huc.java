package BelraRa;

import java.util.Arrays;
import java.util.List;

/**
 * The names a keyword statement answers to: the bare keyword and its prefixed forms.
 */
class huc {
	private static final List<String> PREFIXES = Arrays.asList("rsb", "api", "arc");
	private final List<String> names;

	huc(String... names) {
		this.names = Arrays.asList(names);
	}

	boolean b(String keyword) {
		return this.names.contains(keyword);
	}

	/**
	 * The name of this set that the element is written under, or the bare keyword.
	 */
	String a(src element) {
		return this.b(element.d()) ? element.d() : this.names.get(0);
	}

	/**
	 * Whether a name as written can be a keyword: bare, or with the rsb:, api: or arc: prefix.
	 */
	static boolean d(String name) {
		int colon = name.indexOf(':');
		return colon < 0 || PREFIXES.contains(TextUtil.toLowerRoot(name.substring(0, colon)));
	}
}
