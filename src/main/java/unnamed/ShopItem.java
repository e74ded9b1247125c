/*
 * A plain serializable data holder; price is kept as text, not as a number, and photos reuse
 * PhotoModel.
 */
package unnamed;

import com.veltelix.travel.model.PhotoModel;

import java.io.Serializable;
import java.util.List;

/**
 * One thing a place near a hotel offers (a dish, a sight): name, price and photos.
 */
public class ShopItem implements Serializable {

	public String name;

	public String price;

	public List<PhotoModel> photos;
}
