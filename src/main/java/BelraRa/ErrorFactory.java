package BelraRa;

/**
 * Builds the driver's errors.
 */
public class ErrorFactory {
	public static DriverException create(int code, ErrorSource source, String message) {
		return new DriverException(code, message);
	}

	/**
	 * A message with "{0}" placeholders filled from the arguments.
	 */
	public static DriverException create(String format, Object... args) {
		return new DriverException(0, TextUtil.format(format, args));
	}

	/**
	 * The error as it is when it is the driver's own, else its message under code 0.
	 */
	public static DriverException wrap(Exception e, ErrorSource source) {
		return e instanceof DriverException ? (DriverException) e : create(0, source, String.valueOf(e.getMessage()));
	}
}
