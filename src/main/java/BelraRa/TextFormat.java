package BelraRa;

import java.util.Locale;

/**
 * printf-style formatting ("%s", "%d"), the same in every locale.
 */
class TextFormat {
	static String format(String pattern, Object... args) {
		return String.format(Locale.ROOT, pattern, args);
	}
}
