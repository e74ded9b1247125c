package unnamed;

/**
 * The name BnbArround and BnbEnvironment give to the reader of the hotel answers (BnbHelper).
 */
public class DataManager extends BnbHelper {
}
