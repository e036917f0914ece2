package BelraRa;

/**
 * Digest algorithm identifiers (OIDs) by name.
 */
class DigestAlgorithms {
	/**
	 * The OID of a name as TextUtil.normalizeHashName spells it; "" stays "".
	 */
	static String toIdentifier(String name) {
		switch (name) {
		case "sha1":
			return "1.3.14.3.2.26";
		case "md5":
			return "1.2.840.113549.2.5";
		case "sha-256":
			return "2.16.840.1.101.3.4.2.1";
		case "sha-384":
			return "2.16.840.1.101.3.4.2.2";
		case "sha-512":
			return "2.16.840.1.101.3.4.2.3";
		case "sha-224":
			return "2.16.840.1.101.3.4.2.4";
		default:
			return name;
		}
	}
}
