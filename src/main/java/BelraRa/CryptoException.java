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
}
