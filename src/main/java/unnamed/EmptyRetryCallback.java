/*
 * Forwards the RefreshListener callback to JoinedPerson.onRefresh on the screen given at
 * construction; it keeps no other state.
 */
package unnamed;

import com.veltelix.travel.ui.route.JoinedPerson;

/**
 * Retry of the click-to-refresh box shown over JoinedPerson, when nobody has joined the route yet:
 * reloads the first page.
 */
public class EmptyRetryCallback implements RefreshListener {

	private final JoinedPerson joinedPerson;

	public EmptyRetryCallback(JoinedPerson joinedPerson) {
		this.joinedPerson = joinedPerson;
	}

	@Override
	public void onRefresh() {
		joinedPerson.onRefresh();
	}
}
