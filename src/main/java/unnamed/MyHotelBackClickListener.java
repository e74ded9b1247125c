/*
 * Delegates to MyHotel.onUploadPanelToggle, which decides between hiding the panel and leaving.
 * This listener holds no state.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.MyHotel;

/**
 * Back button of the my-hotel form: hides the upload panel if shown, else leaves.
 */
public class MyHotelBackClickListener implements View.OnClickListener {

	final MyHotel hotel;

	public MyHotelBackClickListener(MyHotel hotel) {
		this.hotel = hotel;
	}

	@Override
	public void onClick(View v) {
		hotel.onUploadPanelToggle();
	}
}
