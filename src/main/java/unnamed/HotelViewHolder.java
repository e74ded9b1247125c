/*
 * Holds no logic: the four view fields start null and are set by whoever inflates the row. The
 * holder also keeps its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a hotel row's views, looked up once when the row is inflated and stored in its tag.
 */
class HotelViewHolder {

	ImageView hotelImage;
	TextView hotelNameText;
	TextView cityText;
	TextView minPriceText;

	HotelViewHolder(HotelListAdapter adapter) {
		this.adapter = adapter;
	}

	final HotelListAdapter adapter;
}
