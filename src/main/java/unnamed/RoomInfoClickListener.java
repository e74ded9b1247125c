/*
 * Bound to a row position when the row is built.
 */
package unnamed;

import android.view.View;

/**
 * The opened detail panel of a room row: hands the room to the list's callback (to book it).
 */
public class RoomInfoClickListener implements View.OnClickListener {

	final RoomListAdapter adapter;
	final int position;

	public RoomInfoClickListener(RoomListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The room is read from adapter.rooms at click time and passed with its position to the
		// adapter's callback.
		adapter.callback.onItemClick(position, adapter.rooms.get(position));
	}
}
