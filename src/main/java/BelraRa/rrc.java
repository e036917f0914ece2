package BelraRa;

/**
 * An attribute of a script element: a() its name, c() its value as written.
 */
class rrc {
	private final String name;
	private final String value;

	rrc(String name, String value) {
		this.name = name;
		this.value = value;
	}

	String a() {
		return this.name;
	}

	String c() {
		return this.value;
	}
}
