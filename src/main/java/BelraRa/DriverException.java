package BelraRa;

/**
 * The driver's error: a code and a message.
 */
public class DriverException extends Exception {
	private final String code;

	public DriverException(String code, String message) {
		super(message);
		this.code = code;
	}

	public DriverException(int code, String message) {
		this(String.valueOf(code), message);
	}

	public String getCode() {
		return this.code;
	}
}
