/*
 * Callback interface that the row's delete button reports through, with the route to delete.
 */
package unnamed;

/**
 * What a row of RouteAddAdapter (the user's own routes) asks of its screen: its delete button
 * deletes that route.
 */
public interface AddRouteListener {

	void onDelete(TripRequest route);
}
