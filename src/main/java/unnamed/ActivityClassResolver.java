package unnamed;

/**
 * Another name of ActivityClassMapper: ActivityClassResolver.resolve(X.class) gives X_ when it
 * exists, else X.
 */
public class ActivityClassResolver extends ActivityClassMapper {
}
