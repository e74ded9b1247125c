package unnamed;

/**
 * Another name of StringUtils (TextChecks.isNotEmpty and the rest are StringUtils' methods).
 */
public class TextChecks extends StringUtils {
}
