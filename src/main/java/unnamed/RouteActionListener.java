/*
 * One callback, which is passed the whole route of the tapped row.
 */
package unnamed;

/**
 * What a row of RouteListAdapter (the routes the user joined) asks of its screen: its
 * "取消关注" button leaves that route.
 */
public interface RouteActionListener {

	void onUnfollow(TripRequest route);
}
