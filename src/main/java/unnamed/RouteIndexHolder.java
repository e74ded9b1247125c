/*
 * A plain holder: the three view fields start null and are assigned by HotCityAdapter, while the
 * adapter reference is fixed at construction.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one hot-city cell of HotCityAdapter.
 */
class RouteIndexHolder {

	final HotCityAdapter adapter;

	TextView cityNameText;
	TextView hotNumText;
	LinearLayout cityButton;

	RouteIndexHolder(HotCityAdapter adapter) {
		this.adapter = adapter;
	}
}
