/*
 * Flips one room row's detail panel between shown and hidden and swaps the status drawable to
 * match the row's parity. Even rows use right_4 when open and right_1 when closed, and odd rows
 * use right_2 and right_3.
 */
package unnamed;

import android.view.View;

import com.lvyou.ba.R;

class RoomToggleListener implements android.view.View.OnClickListener {

	RoomToggleListener(RoomListAdapter adapter,
			RoomViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	public void onClick(View view) {
		// A collapsed row is expanded.
		if (this.holder.roomInfoLayout.getVisibility() == View.GONE) {
			this.holder.roomInfoLayout.setVisibility(View.VISIBLE);
			if (this.position % 2 == 0) {
				this.holder.statusButton
						.setBackgroundResource(R.drawable.bnb_room_list_right_4);
			} else {
				this.holder.statusButton
						.setBackgroundResource(R.drawable.bnb_room_list_right_2);
			}
		} else {
			// These closed drawables are the same ones RoomListAdapter sets on each bind.
			if (this.position % 2 == 0) {
				this.holder.statusButton
						.setBackgroundResource(R.drawable.bnb_room_list_right_1);
			} else {
				this.holder.statusButton
						.setBackgroundResource(R.drawable.bnb_room_list_right_3);
			}

			this.holder.roomInfoLayout.setVisibility(View.GONE);
		}
	}
	
	final RoomListAdapter adapter;
	private final RoomViewHolder holder;
	private final int position;
}
