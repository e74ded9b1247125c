/*
 * Bridges the map's want-tap callback: the tapped want's um field is the user handed to
 * ActivityClassMapper.showUserDetail, with the home page as context.
 */
package unnamed;

import com.veltelix.travel.model.WantModel;
import com.veltelix.travel.ui.HomePage;

/**
 * A tapped want on the home map: opens the card of the user who published it.
 */
public class HomeMapStateCallback implements MapStateCallback {

	final HomePage page;

	public HomeMapStateCallback(HomePage page) {
		this.page = page;
	}

	@Override
	public void onWantTap(WantModel want) {
		ActivityClassMapper.showUserDetail(page, want.um);
	}
}
