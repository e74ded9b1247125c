package unnamed;

/**
 * The name HotelList and TodayPrice give to the reader of the hotel answers (BnbHelper).
 */
public class DataCache extends BnbHelper {
}
