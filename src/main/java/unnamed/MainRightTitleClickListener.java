/*
 * Forwards every click to BnbMain.openUserCard on the screen given at construction. Which view was
 * clicked is not checked.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.BnbMain;

/**
 * Right title button of a hotel's main screen: opens the host's card.
 */
public class MainRightTitleClickListener implements View.OnClickListener {

	final BnbMain main;

	public MainRightTitleClickListener(BnbMain main) {
		this.main = main;
	}

	@Override
	public void onClick(View v) {
		main.openUserCard();
	}
}
