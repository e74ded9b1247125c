/*
 * Passes only the tapped position to RouteIndex.onTargetItemClick; the view and the row id are
 * ignored, so RouteIndex maps the position to a city itself.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.route.RouteIndex;

/**
 * Taps on a hot target city on RouteIndex: opens its routes.
 */
public class TargetItemClickListener implements AdapterView.OnItemClickListener {

	private final RouteIndex routeIndex;

	public TargetItemClickListener(RouteIndex routeIndex) {
		this.routeIndex = routeIndex;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		routeIndex.onTargetItemClick(position);
	}
}
