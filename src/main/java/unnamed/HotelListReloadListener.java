/*
 * Implements RefreshListener by calling HotelList.onRefresh, which does the actual reload. The
 * listener itself holds only the list.
 */
package unnamed;

import com.veltelix.travel.ui.bnb.HotelList;

/**
 * The refresh button shown over an empty hotel list: loads the list again from page 1.
 */
public class HotelListReloadListener implements RefreshListener {

	final HotelList list;

	public HotelListReloadListener(HotelList list) {
		this.list = list;
	}

	@Override
	public void onRefresh() {
		list.onRefresh();
	}
}
