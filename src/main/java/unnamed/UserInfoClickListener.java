/*
 * Opens the route-details screen, resolved through ActivityClassMapper, for the route at one child
 * position of the city screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.veltelix.travel.ui.route.RouteDetails;

/**
 * The text part of a route row in CityDetails (who, where, when): opens the route's details.
 */
public class UserInfoClickListener implements View.OnClickListener {

	private final CityDetailsExpandableAdapter adapter;
	private final int childPosition;

	public UserInfoClickListener(CityDetailsExpandableAdapter adapter, int childPosition) {
		this.adapter = adapter;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View v) {
		// The route is read from currentChildren at tap time, so it follows that list as it is
		// now, not as when the row was bound.
		TripRequest route = (TripRequest) adapter.activity.currentChildren.get(childPosition);
		// The route reaches the details screen only as its createdTime, under the ROUTE_ID extra.
		adapter.activity.openActivity(new Intent(adapter.activity,
				ActivityClassMapper.getActivityClass(RouteDetails.class))
				.putExtra("ROUTE_ID", route.createdTime));
	}
}
