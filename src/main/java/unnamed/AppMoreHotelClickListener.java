/*
 * Forwards a tap on the hotel entry to the more tab's openHotelList; the tapped view itself is
 * never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.AppMore;

/**
 * The "my hotel" entry of the more tab: opens MyHotel.
 */
public class AppMoreHotelClickListener implements View.OnClickListener {

	final AppMore appMore;

	public AppMoreHotelClickListener(AppMore appMore) {
		this.appMore = appMore;
	}

	@Override
	public void onClick(View v) {
		appMore.openHotelList();
	}
}
