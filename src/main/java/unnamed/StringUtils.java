/*
 * Static helpers with no state: null-safe emptiness and format checks, a parity test and a
 * distance formatter.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Checks and formats text for the screens and adapters.
 */
public class StringUtils {

	/**
	 * The address needs a local part of word characters or .%+-, dot-separated domain labels and a
	 * final label of at least two letters, so a domain without a dot fails.
	 */
	private static final Pattern EMAIL = Pattern
			.compile("^[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

	/** A mainland mobile number: 11 digits starting with 13 to 19. */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/** True for null and "". */
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	public static boolean isNotEmpty(String text) {
		return !isEmpty(text);
	}

	/** True for null, "" and text of white space only. */
	public static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}

	public static boolean isMobile(String text) {
		return text != null && MOBILE.matcher(text).matches();
	}

	public static boolean isEven(int number) {
		// A negative odd number gives a remainder of -1, not 1, so comparing with 0 still treats
		// it as odd.
		return number % 2 == 0;
	}

	/** A distance in metres as people read it: "850米" below a kilometre, else "1.2公里". */
	public static String formatDistance(double metres) {
		// The test runs before rounding, so 999.6 gives "1000米" rather than switching to
		// kilometres.
		if (metres < 1000) {
			return Math.round(metres) + "米";
		}
		// For example, 1234 metres gives 1.2公里; Locale.CHINA keeps the decimal point as a dot.
		return String.format(java.util.Locale.CHINA, "%.1f公里", metres / 1000);
	}
}
