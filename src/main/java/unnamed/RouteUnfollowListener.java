/*
 * Built once per row, and passes that row's route to the adapter's listener when the button is
 * tapped.
 */
package unnamed;

import android.view.View;

/**
 * The "取消关注" button of one row of RouteListAdapter: hands the row's route to the adapter's
 * RouteActionListener.
 */
public class RouteUnfollowListener implements View.OnClickListener {

	private final RouteListAdapter adapter;
	/**
	 * Fixed when the listener is built, so it must be rebuilt whenever the row is rebound to
	 * another position.
	 */
	private final int position;

	public RouteUnfollowListener(RouteListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// adapter.listener is read at click time, so a listener set after the row was built is
		// still used. The row's item must be a TripRequest, or the cast fails.
		adapter.listener.onUnfollow((TripRequest) adapter.getItem(position));
	}
}
