/*
 * Runnable that calls LookAroundMain_.callSuperShowInitialView on the held screen when it runs; it
 * keeps no other state.
 */
package unnamed;

import com.veltelix.travel.ui.LookAroundMain_;

/**
 * Runs the nearby wants list's showInitialView once the layout is bound (LookAroundMain_ posts it).
 */
public class LookAroundShowInitialViewRunnable implements Runnable {

	final LookAroundMain_ page;

	public LookAroundShowInitialViewRunnable(LookAroundMain_ page) {
		this.page = page;
	}

	@Override
	public void run() {
		LookAroundMain_.callSuperShowInitialView(page);
	}
}
