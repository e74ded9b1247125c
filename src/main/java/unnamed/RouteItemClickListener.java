/*
 * One click listener shared by two kinds of list: it forwards the tapped row's position either to
 * a MessageRoute or to a RouteMain, depending on which constructor built it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.MessageRoute;
import com.veltelix.travel.ui.route.RouteMain;

/**
 * Row of a route list: a route message opens who joined that route; a destination row of the
 * route screen opens that city's details.
 */
public class RouteItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * Each constructor sets exactly one of these two fields and leaves the other null.
	 */
	MessageRoute route;
	RouteMain routeMain;

	public RouteItemClickListener(MessageRoute route) {
		this.route = route;
	}

	public RouteItemClickListener(RouteMain routeMain) {
		this.routeMain = routeMain;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// route is checked first; a listener built with a RouteMain has route null, so the tap
		// goes to routeMain.
		if (route != null) {
			route.onItemClick(position);
		} else {
			routeMain.onRouteItemClick(position);
		}
	}
}
