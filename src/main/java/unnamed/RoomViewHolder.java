/*
 * Holds the views of one inflated room row, looked up once and stored as its tag;
 * RoomToggleListener later changes roomInfoLayout and statusButton through it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RoomViewHolder {

	ImageView statusButton;
	LinearLayout mainLayout;
	LinearLayout roomTitleLayout;
	TextView roomNameText;
	TextView normalPriceText;
	TextView photoNumText;
	TextView specialPriceText;
	LinearLayout roomInfoLayout;
	ImageView roomPhoto;
	TextView roomInfoLine1;
	TextView roomInfoLine2;
	TextView roomInfoLine3;
	ImageView bookButton;

	RoomViewHolder(RoomListAdapter adapter) {
		this.adapter = adapter;
	}

	final RoomListAdapter adapter;
}
