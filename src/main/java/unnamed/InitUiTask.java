/*
 * Holds the JoinedRoute_ instance it was given and, when run, calls its superInitUi. It does no
 * other work and keeps no other state.
 */
package unnamed;

import com.veltelix.travel.ui.route.JoinedRoute_;

/**
 * Runs JoinedRoute's initUi on the main looper, after JoinedRoute_ has bound the views (posted
 * from onCreate).
 */
public class InitUiTask implements Runnable {

	private final JoinedRoute_ joinedRoute;

	public InitUiTask(JoinedRoute_ joinedRoute) {
		this.joinedRoute = joinedRoute;
	}

	@Override
	public void run() {
		joinedRoute.superInitUi();
	}
}
