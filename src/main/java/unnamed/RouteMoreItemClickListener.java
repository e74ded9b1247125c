/*
 * Hands the tapped row's position, unchanged, to RouteMore.onCityClick. The screen maps that
 * position to a city.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.route.RouteMore;

/**
 * Taps on a city on RouteMore: opens its routes.
 */
public class RouteMoreItemClickListener implements AdapterView.OnItemClickListener {

	private final RouteMore routeMore;

	public RouteMoreItemClickListener(RouteMore routeMore) {
		this.routeMore = routeMore;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		routeMore.onCityClick(position);
	}
}
