/*
 * Plain holder whose books field receives the list from the answer. It stays null until filled.
 */
package unnamed;

import java.util.List;

/**
 * The travel guide as the server answers it (/book/list): its entries in order.
 */
public class TravelDataHolder {

	public List<TravelBookItem> books;
}
