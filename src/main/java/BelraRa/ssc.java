package BelraRa;

/**
 * The value of an element's attribute, as a statement reads it when it runs.
 */
class ssc {
	private final String value;

	ssc(String value, src element) {
		this.value = value;
	}

	String a(qtc frame) {
		return this.value;
	}
}
