/*
 * Fields start null and are set by its adapter; the holder only stores them.
 */
package unnamed;

import android.widget.TextView;

/**
 * Caches the views of one published-route row of RouteAddAdapter.
 */
class RouteAddHolder {

	final RouteAddAdapter adapter;

	TextView attrButton;
	TextView places;
	TextView attentionNum;
	TextView startTime;
	TextView endTime;

	RouteAddHolder(RouteAddAdapter adapter) {
		this.adapter = adapter;
	}
}
