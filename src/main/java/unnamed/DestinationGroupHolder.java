/*
 * A plain holder: the adapter fills the three view fields after inflating the row, and the adapter
 * reference is fixed at construction.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one group row (a departure city) of CityDetailsExpandableAdapter.
 */
class DestinationGroupHolder {

	final CityDetailsExpandableAdapter adapter;

	TextView startCityText;
	TextView numberText;
	ImageView arrowsImage;

	DestinationGroupHolder(CityDetailsExpandableAdapter adapter) {
		this.adapter = adapter;
	}
}
