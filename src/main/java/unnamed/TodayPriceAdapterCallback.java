/*
 * Casts the tapped item to BnbRoomModel and opens booking through MainItemCallback.openBooking.
 * position is unused, and an item of any other type throws ClassCastException.
 */
package unnamed;

import com.veltelix.travel.model.BnbRoomModel;
import com.veltelix.travel.ui.bnb.TodayPrice;

/**
 * A room chosen on the today's-price screen: opens the booking form for it.
 */
public class TodayPriceAdapterCallback implements AdapterCallback {

	final TodayPrice page;

	public TodayPriceAdapterCallback(TodayPrice page) {
		this.page = page;
	}

	@Override
	public void onItemClick(int position, Object item) {
		MainItemCallback.openBooking(page, (BnbRoomModel) item);
	}
}
