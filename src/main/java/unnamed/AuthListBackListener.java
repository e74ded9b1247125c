package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthList;

/**
 * The title bar's left button of the auth list, labelled with hotels: opens the hotel list.
 */
public class AuthListBackListener implements View.OnClickListener {

	final AuthList list;

	public AuthListBackListener(AuthList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.onHotelClick();
	}
}
