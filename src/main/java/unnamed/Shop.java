/*
 * A plain serializable data holder; distance is a whole number of metres, and items holds what the
 * place offers.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A place near a hotel (food, a sight, another feature) with its distance from the hotel in metres.
 */
public class Shop implements Serializable {

	public String name;

	public String description;

	public int distance;

	public String address;

	public String phone;

	public List<ShopItem> items;
}
