/*
 * Called by WantListOverlay when a marker is tapped, and passes the tapped want to
 * SameWantPerson.showPointOnMap.
 */
package unnamed;

import com.veltelix.travel.model.WantModel;
import com.veltelix.travel.ui.SameWantPerson;

/**
 * A tapped want on the same-want map: shows its callout (picture, name, gender, want) over it.
 */
public class SameWantMapCallback implements MapStateCallback {

	final SameWantPerson page;

	public SameWantMapCallback(SameWantPerson page) {
		this.page = page;
	}

	@Override
	public void onWantTap(WantModel want) {
		page.showPointOnMap(want);
	}
}
