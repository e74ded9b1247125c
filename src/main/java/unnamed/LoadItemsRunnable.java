/*
 * Runnable that calls TravelBookMain_.invokeSuperLoadItems on the given screen when it runs,
 * keeping no other state.
 */
package unnamed;

import com.veltelix.travel.ui.TravelBookMain_;

/**
 * The deferred load of the travel guide that TravelBookMain_ posts: runs TravelBookMain's own
 * loadItems.
 */
public class LoadItemsRunnable implements Runnable {

	final TravelBookMain_ main;

	public LoadItemsRunnable(TravelBookMain_ main) {
		this.main = main;
	}

	@Override
	public void run() {
		TravelBookMain_.invokeSuperLoadItems(main);
	}
}
