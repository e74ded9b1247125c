/*
 * Calls HotelList.onNearClick. The listener reads nothing from the tapped view and keeps no state
 * besides the list.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.HotelList;

/**
 * Near button of the hotel list: lists the hotels nearest to the user.
 */
public class HotelListNearClickListener implements View.OnClickListener {

	final HotelList list;

	public HotelListNearClickListener(HotelList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.onNearClick();
	}
}
