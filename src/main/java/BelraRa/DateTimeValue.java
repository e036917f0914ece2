package BelraRa;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A point in time read from a date or date-time text, with the zone it was given in.
 */
public class DateTimeValue {
	private final Date date;
	private final TimeZone zone;

	private DateTimeValue(OffsetDateTime time) {
		this.date = Date.from(time.toInstant());
		this.zone = TimeZone.getTimeZone(time.getOffset().equals(ZoneOffset.UTC) ? ZoneId.of("UTC") : time.getOffset());
	}

	/**
	 * Reads "2026-12-31T10:00:00+02:00", "2026-12-31 10:00:00" or "2026-12-31" (ISO forms).
	 *
	 * @param localTime a text without zone is at the JVM zone's offset now; otherwise in UTC
	 * @param dateOnly a date alone is accepted, as its midnight
	 */
	public static DateTimeValue parse(String text, boolean localTime, boolean dateOnly) throws DriverException {
		String iso = text.trim().replace(' ', 'T');
		ZoneOffset offset = localTime ? OffsetDateTime.now().getOffset() : ZoneOffset.UTC;
		try {
			try {
				return new DateTimeValue(OffsetDateTime.parse(iso));
			} catch (DateTimeParseException e) {
				if (dateOnly && iso.indexOf('T') < 0) {
					return new DateTimeValue(LocalDate.parse(iso).atStartOfDay().atOffset(offset));
				}
				return new DateTimeValue(LocalDateTime.parse(iso).atOffset(offset));
			}
		} catch (DateTimeParseException e) {
			throw ErrorFactory.create(0, ErrorSource.DATA_SOURCE, TextUtil.format("Invalid date value '{0}'.", text));
		}
	}

	/**
	 * The value in its zone, in a SimpleDateFormat pattern with English names.
	 */
	public String format(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
		format.setTimeZone(this.zone);
		return format.format(this.date);
	}
}
