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
}
