package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.veltelix.travel.model.BnbRoomModel;
import com.veltelix.travel.ui.bnb.BookRoom;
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
		Bundle bundle = new Bundle();
		bundle.putSerializable("parameterRoomListModel", (BnbRoomModel) item);
		Intent intent = new Intent(page, ActivityClassMapper.map(BookRoom.class));
		intent.putExtras(bundle);
		page.startActivity(intent);
	}
}
