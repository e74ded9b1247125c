/*
 * Hands the tap to HotelList.onTodayClick. The button view is not read, and the listener keeps
 * only the list it was given.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.HotelList;

/**
 * Today's-specials button of the hotel list: lists the hotels with special prices.
 */
public class HotelListTodayClickListener implements View.OnClickListener {

	final HotelList list;

	public HotelListTodayClickListener(HotelList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.onTodayClick();
	}
}
