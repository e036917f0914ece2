package BelraRa;

import java.util.Locale;

class TextUtil {
	/**
	 * A fixed locale, so lower-casing does not depend on the JVM default locale.
	 */
	private static final Locale ROOT_LOCALE = Locale.ROOT;

	public TextUtil() {
	}

	public static boolean equalsText(String first, String second) {
		return equalsText(first, second, null);
	}

	/**
	 * Null equals only null. Strings of different lengths never match. With a locale, lower case
	 * and then upper case are compared, so pairs that differ after one mapping can still match.
	 */
	public static boolean equalsText(String first, String second, Locale locale) {
		if (first != null && second != null) {
			if (first.length() != second.length()) {
				return false;
			} else if (locale == null) {
				return first.equalsIgnoreCase(second);
			} else if (first.equals(second)) {
				return true;
			} else {
				String lowerFirst = first.toLowerCase(locale);
				String lowerSecond = second.toLowerCase(locale);
				if (lowerFirst.equals(lowerSecond)) {
					return true;
				} else {
					lowerFirst = lowerFirst.toUpperCase(locale);
					lowerSecond = lowerSecond.toUpperCase(locale);
					return lowerFirst.equals(lowerSecond);
				}
			}
		} else {
			return first == null && second == null;
		}
	}

	public static String toLowerRoot(String text) {
		return text != null ? text.toLowerCase(ROOT_LOCALE) : null;
	}

	/**
	 * Maps a name or OID to one spelling, e.g. "SHA256" or "2.16.840.1.101.3.4.2.1" gives
	 * "sha-256". "sha1" keeps no hyphen. Null or empty gives "", and anything else throws CryptoException
	 * 1099.
	 */
	public static String normalizeHashName(String algorithm) {
		String normalized = null;
		if (algorithm == null) {
			algorithm = "";
		}

		algorithm = toLowerRoot(algorithm);
		if (algorithm.equals("")) {
			normalized = "";
		} else if (!algorithm.equals("sha1") && !algorithm.equals("sha-1") && !algorithm.equals("1.3.14.3.2.26")) {
			if (!algorithm.equals("md5") && !algorithm.equals("1.2.840.113549.2.5")) {
				if (!algorithm.equals("sha-256") && !algorithm.equals("sha256") && !algorithm.equals("2.16.840.1.101.3.4.2.1")) {
					if (!algorithm.equals("sha-384") && !algorithm.equals("sha384") && !algorithm.equals("2.16.840.1.101.3.4.2.2")) {
						if (!algorithm.equals("sha-512") && !algorithm.equals("sha512") && !algorithm.equals("2.16.840.1.101.3.4.2.3")) {
							if (!algorithm.equals("sha-224") && !algorithm.equals("sha224") && !algorithm.equals("2.16.840.1.101.3.4.2.4")) {
								throw new CryptoException(1099, "Unsupported hash algorithm.");
							} else {
								return "sha-224";
							}
						} else {
							return "sha-512";
						}
					} else {
						return "sha-384";
					}
				} else {
					return "sha-256";
				}
			} else {
				return "md5";
			}
		} else {
			return "sha1";
		}
		return normalized;
	}

	/**
	 * Fills "{0}", "{1}" ... with the arguments' text.
	 */
	public static String format(String pattern, Object... args) {
		String result = pattern;
		for (int i = 0; args != null && i < args.length; i++) {
			result = result.replace("{" + i + "}", String.valueOf(args[i]));
		}
		return result;
	}

	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	/**
	 * The UTF-8 bytes of a text.
	 */
	public static byte[] toBytes(String text) {
		return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
	}

	/**
	 * Whether a path is absolute, so that no folder goes before it.
	 */
	public static boolean isAbsolutePath(String path) {
		return new java.io.File(path).isAbsolute();
	}

	/**
	 * The path of name inside folder; a null folder gives name.
	 */
	public static String combinePath(String folder, String name) {
		return new java.io.File(folder, name).getPath();
	}

	/**
	 * Whether a file or folder exists at the path.
	 */
	public static boolean fileExists(String path) {
		return new java.io.File(path).exists();
	}

	/**
	 * equalsText under the name the URL builder calls: case-insensitive, null equals only null.
	 */
	public static boolean equalsIgnoreCase(String first, String second) {
		return equalsText(first, second);
	}

	/**
	 * "true" or "false" in any case; anything else, or null, gives the default.
	 */
	public static boolean toBoolean(String text, boolean defaultValue) {
		if (text != null && text.trim().equalsIgnoreCase("true")) {
			return true;
		}
		return text != null && text.trim().equalsIgnoreCase("false") ? false : defaultValue;
	}

	/**
	 * The integer in the text; null or text that is not an integer gives the default.
	 */
	public static int toInt(String text, int defaultValue) {
		try {
			return text == null ? defaultValue : Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static String intText(int value) {
		return Integer.toString(value);
	}

	public static String booleanText(boolean value) {
		return Boolean.toString(value);
	}

	/**
	 * The parts between the separators; null gives no parts.
	 */
	public static String[] split(String text, String separator) {
		return text == null ? new String[0] : text.split(java.util.regex.Pattern.quote(separator), -1);
	}

	public static String[] toArray(java.util.List<?> items) {
		String[] result = new String[items.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = String.valueOf(items.get(i));
		}
		return result;
	}

	/**
	 * Whether the array holds the text, optionally without regard to case.
	 */
	public static boolean arrayContains(String[] items, String text, boolean ignoreCase) {
		for (String item : items) {
			if (ignoreCase ? equalsIgnoreCase(item, text) : text != null && text.equals(item)) {
				return true;
			}
		}
		return false;
	}

	public static boolean contains(String text, String part, boolean ignoreCase) {
		return text != null && part != null && (ignoreCase ? toLowerRoot(text).contains(toLowerRoot(part)) : text.contains(part));
	}

	public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
		return text != null && prefix != null && text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
	}

	public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
		return text != null && suffix != null && text.length() >= suffix.length()
				&& text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
	}

	/**
	 * Whether the whole text matches the regular expression; null never matches.
	 */
	public static boolean matches(String text, String regex) {
		return text != null && text.matches(regex);
	}

	public static String replace(String text, String target, String replacement) {
		return text == null ? null : text.replace(target, replacement);
	}

	/**
	 * The text without any of the given characters.
	 */
	public static String removeChars(String text, String chars) {
		if (text == null) {
			return null;
		}
		StringBuilder result = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (chars.indexOf(c) < 0) {
				result.append(c);
			}
		}
		return result.toString();
	}

	/**
	 * A filter value as sent: trimmed, and without one pair of enclosing single quotes.
	 */
	public static String cleanValue(String value) {
		if (value == null) {
			return null;
		}
		String text = value.trim();
		return text.length() > 1 && text.startsWith("'") && text.endsWith("'") ? text.substring(1, text.length() - 1) : text;
	}

	public static String firstNonEmpty(String first, String second) {
		return isEmpty(first) ? second : first;
	}

	/**
	 * An error's message, for log lines.
	 */
	public static String errorMessage(Throwable error) {
		return error.getMessage();
	}

	/**
	 * Keeps the paths where an error answer's message and code are read, comma-separated in the
	 * settings "ErrorMessagePaths" and "ErrorCodePaths".
	 */
	public static void setErrorPaths(use settings, String[] messagePaths, String[] codePaths) {
		settings.setProperty("ErrorMessagePaths", String.join(",", messagePaths));
		settings.setProperty("ErrorCodePaths", String.join(",", codePaths));
	}

	public static String[] keysOf(java.util.Hashtable<?, ?> table) {
		String[] keys = new String[table.size()];
		int i = 0;
		for (Object key : table.keySet()) {
			keys[i++] = String.valueOf(key);
		}
		return keys;
	}
}
