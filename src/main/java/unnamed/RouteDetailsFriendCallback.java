/*
 * Reports the result of the friend request only as a toast. The reply body is not read, and the
 * screen is not changed.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.RouteDetails;

/**
 * Answer of the friend request that RouteDetails sends to the owner of an urgent route.
 */
public class RouteDetailsFriendCallback extends LoadCallback {

	private final RouteDetails routeDetails;

	public RouteDetailsFriendCallback(RouteDetails routeDetails) {
		this.routeDetails = routeDetails;
	}

	@Override
	public void onSuccess(String result) {
		Toast.makeText(routeDetails, "已发送好友请求", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// A failure shows the server's message, and no retry is made.
		Toast.makeText(routeDetails, strMsg, Toast.LENGTH_SHORT).show();
	}
}
