/*
 * Looks up the row's route at click time in the activity's currentChildren list, using the child
 * position fixed at construction, and passes that route's user to
 * ActivityClassMapper.showUserDetail.
 */
package unnamed;

import android.view.View;

/**
 * The head image of a route row in CityDetails: opens the card of the route's owner.
 */
public class HeadImageClickListener implements View.OnClickListener {

	private final CityDetailsExpandableAdapter adapter;
	private final int childPosition;

	public HeadImageClickListener(CityDetailsExpandableAdapter adapter, int childPosition) {
		this.adapter = adapter;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View v) {
		// The list is read only when the row is clicked, so the stored position must still index
		// the list the row was built from.
		TripRequest route = (TripRequest) adapter.activity.currentChildren.get(childPosition);
		ActivityClassMapper.showUserDetail(adapter.activity, route.user);
	}
}
