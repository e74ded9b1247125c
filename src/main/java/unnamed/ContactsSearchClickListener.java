/*
 * Any click on the view it is set on calls page.startSearch; the clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.ContactsMain;

/**
 * The search button of the friend list: searches users by the name typed.
 */
public class ContactsSearchClickListener implements View.OnClickListener {

	final ContactsMain page;

	public ContactsSearchClickListener(ContactsMain page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.startSearch();
	}
}
