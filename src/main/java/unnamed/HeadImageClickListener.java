package unnamed;

import android.content.Intent;
import android.view.View;

import com.veltelix.travel.ui.PersonInfoCard;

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
		TripRequest route = (TripRequest) adapter.activity.currentChildren.get(childPosition);
		adapter.activity.openActivity(new Intent(adapter.activity,
				ActivityClassMapper.resolve(PersonInfoCard.class))
				.putExtra("DBW_USERCARD_UID", route.user.userID));
	}
}
