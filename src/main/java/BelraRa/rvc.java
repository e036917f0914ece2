package BelraRa;

/**
 * A script error: the keyword (or step) at fault is its code. The element is where it was found.
 */
class rvc extends DriverException {
	rvc(String tag, String message, src element) {
		super(tag, message);
	}
}
