/*
 * Turns the list's item click into page.onItemClick with only the row position; the parent, the
 * clicked view and the row id are dropped.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.ContactsMain;

/**
 * A row of the friend list: opens that user's card.
 */
public class ContactsItemClickListener implements AdapterView.OnItemClickListener {

	final ContactsMain page;

	public ContactsItemClickListener(ContactsMain page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.onItemClick(position);
	}
}
