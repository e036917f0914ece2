package BelraRa;

import java.util.Hashtable;

/**
 * The keywords a script defines itself, by keyword, with the element that defines each.
 */
class rtc {
	private static final Hashtable<String, src> KEYWORDS = new Hashtable<>();

	static Hashtable<String, src> f() {
		return KEYWORDS;
	}
}
