package BelraRa;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The current time as log lines show it.
 */
class Clock {
	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

	static String timestamp() {
		return LocalDateTime.now().format(FORMAT);
	}
}
