/*
 * Watches the keyword box and sets the clear button's visibility on the TeamInviteSearch screen;
 * only afterTextChanged acts, as the other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.veltelix.travel.ui.team.TeamInviteSearch;

/**
 * The keyword box of the invite-by-search screen: its clear button shows only while there is
 * text to clear.
 */
public class InviteSearchTextWatcher implements TextWatcher {

	final TeamInviteSearch page;

	public InviteSearchTextWatcher(TeamInviteSearch page) {
		this.page = page;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every change, so deleting the last character hides the button and typing one
		// character shows it again.
		page.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
