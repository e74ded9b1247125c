/*
 * Passes only the position to HotelList.onHotelItemClick, which maps it to a hotel. The clicked
 * view and the row id are not used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.bnb.HotelList;

/**
 * Row tap of the hotel list: opens the hotel at that position.
 */
public class HotelListItemClickListener implements AdapterView.OnItemClickListener {

	final HotelList list;

	public HotelListItemClickListener(HotelList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		list.onHotelItemClick(position);
	}
}
