/*
 * Keeps the ContactsMain_ it was built with and, when run, passes it to the static
 * ContactsMain_.invokeSuperInit; nothing else happens.
 */
package unnamed;

import com.veltelix.travel.ui.ContactsMain_;

/**
 * Runs the friend list's initViews once the layout is bound (ContactsMain_ posts it).
 */
public class ContactsInitViewsRunnable implements Runnable {

	final ContactsMain_ page;

	public ContactsInitViewsRunnable(ContactsMain_ page) {
		this.page = page;
	}

	@Override
	public void run() {
		ContactsMain_.invokeSuperInit(page);
	}
}
