package BelraRa;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * A date and time given in a filter. addDays changes it in place.
 */
public class DateValue {
	private ZonedDateTime value;

	private DateValue(ZonedDateTime value) {
		this.value = value;
	}

	/**
	 * Reads "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss" or ISO text with or without an offset; a value
	 * without an offset is taken as UTC.
	 */
	public static DateValue parse(String text) throws DriverException {
		String value = text == null ? "" : text.trim().replace(' ', 'T');
		try {
			if (value.length() == 10) {
				return new DateValue(LocalDate.parse(value).atStartOfDay(ZoneOffset.UTC));
			}
			try {
				return new DateValue(OffsetDateTime.parse(value).toZonedDateTime());
			} catch (DateTimeParseException e) {
				return new DateValue(LocalDateTime.parse(value).atZone(ZoneOffset.UTC));
			}
		} catch (DateTimeParseException e) {
			throw ErrorFactory.create("Invalid date value '{0}'", text);
		}
	}

	/**
	 * Moves the value to UTC, keeping the instant.
	 */
	public DateValue normalize() {
		this.value = this.value.withZoneSameInstant(ZoneOffset.UTC);
		return this;
	}

	public void addDays(int days) {
		this.value = this.value.plusDays(days);
	}

	/**
	 * The value in a date pattern, e.g. "yyyy-MM-dd'T'HH:mm:ssZ" gives "2024-01-31T00:00:00+0000".
	 */
	public String format(String pattern) {
		return this.value.format(DateTimeFormatter.ofPattern(pattern));
	}
}
