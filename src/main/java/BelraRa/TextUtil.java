package BelraRa;

import java.util.Locale;

class TextUtil {
	/**
	 * A fixed locale, so lower-casing does not depend on the JVM default locale.
	 */
	private static final Locale ROOT_LOCALE = new Locale("");

	public TextUtil() {
	}

	public static boolean equalsText(String first, String second) {
		return equalsText(first, second, (Locale) null);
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
								normalized = "sha-224";
								return normalized;
							}
						} else {
							normalized = "sha-512";
							return normalized;
						}
					} else {
						normalized = "sha-384";
						return normalized;
					}
				} else {
					normalized = "sha-256";
					return normalized;
				}
			} else {
				normalized = "md5";
				return normalized;
			}
		} else {
			normalized = "sha1";
			return normalized;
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

	/**
	 * An error's message, for log lines.
	 */
	public static String errorMessage(Throwable error) {
		return error.getMessage();
	}
}
