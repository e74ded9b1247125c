/*
 * Both directions build a SimpleDateFormat with Locale.CHINA on every call; format(long) only
 * supplies DEFAULT_PATTERN.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns times in milliseconds into text by a SimpleDateFormat pattern ("yyyy-MM-dd",
 * "yyyy年MM月dd日 HH:mm", ...) in the phone's time zone, and text back into milliseconds.
 */
public class DateUtils {

	/** The pattern of format(time) without one: date and time to the minute. */
	public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

	public static String format(long time, String pattern) {
		// No formatter is shared, so calls from several threads don't interfere; the phone's
		// default time zone applies.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
	}

	public static String format(long time) {
		return format(time, DEFAULT_PATTERN);
	}

	/** The time that text gives in this pattern, or 0 when the text does not fit the pattern. */
	public static long parseDate(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
		} catch (ParseException e) {
			// Only ParseException is caught; any other exception reaches the caller.
			return 0;
		}
	}
}
