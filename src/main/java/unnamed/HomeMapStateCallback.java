package unnamed;

import android.content.Intent;

import com.veltelix.travel.model.WantModel;
import com.veltelix.travel.ui.HomePage;
import com.veltelix.travel.ui.PersonInfoCard;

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
		page.startPage(new Intent(page, ActivityClassMapper.map(PersonInfoCard.class))
				.putExtra("DBW_USERCARD_UID", want.um.userID));
	}
}
