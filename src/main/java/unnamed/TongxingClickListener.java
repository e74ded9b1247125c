/*
 * Each click calls openRouteDetails on the PersonInfoCard this listener was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PersonInfoCard;

/**
 * The route line (tongxingLinearLayout) of a person's card: opens the person's current route.
 */
public class TongxingClickListener implements View.OnClickListener {

	final PersonInfoCard card;

	public TongxingClickListener(PersonInfoCard card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		card.openRouteDetails();
	}
}
