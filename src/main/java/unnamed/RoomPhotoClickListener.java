/*
 * A per-row listener that holds the adapter and the row position.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.BnbRoomModel;

/**
 * The photo of a room row: shows the room's photos full size, from the first.
 */
public class RoomPhotoClickListener implements View.OnClickListener {

	final RoomListAdapter adapter;
	final int position;

	public RoomPhotoClickListener(RoomListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Reads the room at click time, casts it to BnbRoomModel and passes its photoInfo, with
		// the adapter's context, to PhotoListAdapter.openPhotoShow.
		PhotoListAdapter.openPhotoShow(adapter.context, ((BnbRoomModel) adapter.rooms.get(position)).photoInfo);
	}
}
