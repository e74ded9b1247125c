/*
 * Forwards the click to HotelList.onLowestClick. The clicked view is ignored, and the listener
 * holds only the list it was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.HotelList;

/**
 * Lowest-price button of the hotel list: lists the cheapest hotels first.
 */
public class HotelListLowestClickListener implements View.OnClickListener {

	final HotelList list;

	public HotelListLowestClickListener(HotelList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.onLowestClick();
	}
}
