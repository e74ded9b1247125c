/*
 * Hands the tapped row's position, unchanged, to RouteSearch.onResultClick, which maps it to a
 * found route.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.route.RouteSearch;

/**
 * Taps on a found route on RouteSearch: opens its details.
 */
public class RouteSearchItemClickListener implements AdapterView.OnItemClickListener {

	private final RouteSearch routeSearch;

	public RouteSearchItemClickListener(RouteSearch routeSearch) {
		this.routeSearch = routeSearch;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		routeSearch.onResultClick(position);
	}
}
