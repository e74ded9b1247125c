/*
 * Delegates to HotelList.onBackClick and ignores which view was clicked. Everything about leaving
 * the list happens there.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.HotelList;

/**
 * Back button of the hotel list.
 */
public class HotelListBackClickListener implements View.OnClickListener {

	final HotelList list;

	public HotelListBackClickListener(HotelList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.onBackClick();
	}
}
