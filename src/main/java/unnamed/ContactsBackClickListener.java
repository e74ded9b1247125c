/*
 * Hands a tap on the back button to ContactsMain.onCancelSearch, which decides whether to end the
 * search or leave the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.ContactsMain;

/**
 * The back button of the friend list: leaves the search, or the screen when not searching.
 */
public class ContactsBackClickListener implements View.OnClickListener {

	final ContactsMain page;

	public ContactsBackClickListener(ContactsMain page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onCancelSearch();
	}
}
