/*
 * The view fields start null and are filled by whoever inflates the row; only the adapter
 * reference is set here.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one destination row of DestinationAdapter.
 */
class DestinationHolder {

	final DestinationAdapter adapter;

	TextView destinationText;
	TextView totalNumText;
	LinearLayout placeTagLayout;
	TextView placeText;
	TextView destination;

	DestinationHolder(DestinationAdapter adapter) {
		this.adapter = adapter;
	}
}
