/*
 * Shows the join result as a toast. The reply body is not read, and the screen's state is left
 * unchanged.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.RouteDetails;

/**
 * Answer of joining (responding to) the route shown by RouteDetails.
 */
public class RouteDetailsJoinCallback extends LoadCallback {

	private final RouteDetails routeDetails;

	public RouteDetailsJoinCallback(RouteDetails routeDetails) {
		this.routeDetails = routeDetails;
	}

	@Override
	public void onSuccess(String result) {
		// Success only tells the user to wait to be contacted.
		Toast.makeText(routeDetails, "响应成功，等对方联系您吧", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(routeDetails, strMsg, Toast.LENGTH_SHORT).show();
	}
}
