/*
 * A Runnable that calls SameWantPerson_.callSuperInitAfterCreate when it runs and holds nothing
 * but the page.
 */
package unnamed;

import com.veltelix.travel.ui.SameWantPerson_;

/**
 * Runs the same-want screen's initAfterCreate once the layout is bound (SameWantPerson_ posts it).
 */
public class SameWantInitTask implements Runnable {

	final SameWantPerson_ page;

	public SameWantInitTask(SameWantPerson_ page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.callSuperInitAfterCreate();
	}
}
