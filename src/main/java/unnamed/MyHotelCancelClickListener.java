/*
 * Forwards every click to MyHotel.hideUploadPanel on the form given at construction. The clicked
 * view is ignored.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.MyHotel;

/**
 * Cancel button of the my-hotel upload panel: hides the panel.
 */
public class MyHotelCancelClickListener implements View.OnClickListener {

	final MyHotel hotel;

	public MyHotelCancelClickListener(MyHotel hotel) {
		this.hotel = hotel;
	}

	@Override
	public void onClick(View v) {
		hotel.hideUploadPanel();
	}
}
