/*
 * Handles a group tap itself: it records the selected group, collapses an open group, and for a
 * closed one leaves the expanding to the load started through CityDetails.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.veltelix.travel.ui.route.CityDetails;

/**
 * A group (departure city) of CityDetails' list: an open group closes, a closed one loads its
 * routes and opens.
 */
public class CityGroupClickListener implements ExpandableListView.OnGroupClickListener {

	private final CityDetails cityDetails;

	public CityGroupClickListener(CityDetails cityDetails) {
		this.cityDetails = cityDetails;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		cityDetails.selectedGroup = groupPosition;
		if (parent.isGroupExpanded(groupPosition)) {
			parent.collapseGroup(groupPosition);
		} else {
			CityDetails.loadChildrenFor(cityDetails, groupPosition);
		}
		// Returning true tells ExpandableListView the click is handled, so it does not expand or
		// collapse the group on its own.
		return true;
	}
}
