/*
 * Captures the row position at construction. On click, it casts adapter.getItem(position) to
 * TripRequest before passing it to the adapter's listener.onDelete.
 */
package unnamed;

import android.view.View;

/**
 * The delete button of one row of RouteAddAdapter: hands the row's route to the adapter's
 * AddRouteListener.
 */
public class DeleteRouteListener implements View.OnClickListener {

	private final RouteAddAdapter adapter;
	private final int position;

	public DeleteRouteListener(RouteAddAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onDelete((TripRequest) adapter.getItem(position));
	}
}
