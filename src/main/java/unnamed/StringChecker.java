package unnamed;

/**
 * Another name of StringUtils (StringChecker.isMobile and the rest are StringUtils' methods).
 */
public class StringChecker extends StringUtils {
}
