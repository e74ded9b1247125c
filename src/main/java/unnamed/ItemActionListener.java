/*
 * Routes a row's unfollow to RouteListLoader.leaveRoute with a JoinLoadCallback bound to the same
 * JoinedRoute, which handles the answer. Opening a row goes to JoinedRoute.onItemClick.
 */
package unnamed;

import com.veltelix.travel.ui.route.JoinedRoute;

/**
 * What a list row's button asks of its screen. In JoinedRoute's list the " 取消关注 " button
 * leaves the route (the answer reloads the list) and opening a row shows the route; the travel
 * guide's rows open their entry (ItemActionListenerImpl).
 */
public class ItemActionListener implements RouteActionListener {

	final JoinedRoute joinedRoute;

	public ItemActionListener(JoinedRoute joinedRoute) {
		this.joinedRoute = joinedRoute;
	}

	@Override
	public void onUnfollow(TripRequest route) {
		// The route is handed to the loader by its createdTime field, not as the whole
		// TripRequest.
		new RouteListLoader().leaveRoute(route.createdTime, new JoinLoadCallback(joinedRoute));
	}

	/** Opens what the row at position shows. */
	public void onOpen(int position) {
		joinedRoute.onItemClick(position);
	}
}
