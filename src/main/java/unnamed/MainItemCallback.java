package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.veltelix.travel.model.BnbRoomModel;
import com.veltelix.travel.ui.bnb.BnbMain;
import com.veltelix.travel.ui.bnb.BookRoom;

/**
 * A special room chosen on a hotel's main screen: opens the booking form for it.
 */
public class MainItemCallback implements RoomItemCallback {

	final BnbMain main;

	public MainItemCallback(BnbMain main) {
		this.main = main;
	}

	@Override
	public void onItemClick(int position, Object item) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("parameterRoomListModel", (BnbRoomModel) item);
		Intent intent = new Intent(main, ActivityClassMapper.map(BookRoom.class));
		intent.putExtras(bundle);
		main.startActivity(intent);
	}
}
