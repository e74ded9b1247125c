/*
 * Passes a click on JoinedPerson's back button to its onBackClicked method; the listener holds
 * only the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.JoinedPerson;

/**
 * Clicks on the back button of JoinedPerson.
 */
public class JoinedBackListener implements View.OnClickListener {

	private final JoinedPerson joinedPerson;

	public JoinedBackListener(JoinedPerson joinedPerson) {
		this.joinedPerson = joinedPerson;
	}

	@Override
	public void onClick(View v) {
		joinedPerson.onBackClicked();
	}
}
