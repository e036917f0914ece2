package BelraRa;

/**
 * The crypto components' error: a code and a message. Unchecked.
 */
public class CryptoException extends RuntimeException {
	private final int code;

	public CryptoException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

	/**
	 * An error with no code of its own (code 0).
	 */
	public CryptoException(String message) {
		this(0, message);
	}

	/**
	 * The text of a caught exception: its message, or its class name when it has none.
	 */
	public static String describe(Exception e) {
		return e.getMessage() != null ? e.getMessage() : e.getClass().getName();
	}
}
