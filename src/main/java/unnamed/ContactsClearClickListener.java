/*
 * Hands a tap on the search's clear button to ContactsMain.onClearSearch; clearing the box is left
 * to that screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.ContactsMain;

/**
 * The clear button of the friend search: empties the search box, which brings the friend list back.
 */
public class ContactsClearClickListener implements View.OnClickListener {

	final ContactsMain page;

	public ContactsClearClickListener(ContactsMain page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onClearSearch();
	}
}
