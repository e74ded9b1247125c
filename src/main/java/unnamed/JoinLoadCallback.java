/*
 * Handles the answer of RouteListLoader.leaveRoute for JoinedRoute: on success a toast, then the
 * list is reloaded; on failure only the server's message.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.route.JoinedRoute;

/**
 * Answer of leaving a joined route (RouteListLoader.leaveRoute): JoinedRoute reloads its list.
 */
public class JoinLoadCallback extends LoadCallback {

	private final JoinedRoute joinedRoute;

	public JoinLoadCallback(JoinedRoute joinedRoute) {
		this.joinedRoute = joinedRoute;
	}

	@Override
	public void onSuccess(String result) {
		Toast.makeText(joinedRoute, "已取消关注", Toast.LENGTH_SHORT).show();
		// onRefresh fetches the list again, so it reflects the route just left.
		joinedRoute.onRefresh();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(joinedRoute, strMsg, Toast.LENGTH_SHORT).show();
	}
}
