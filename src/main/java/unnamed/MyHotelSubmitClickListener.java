/*
 * Forwards the submit button's click to MyHotel.submitHotel; the clicked view is ignored, so one
 * instance could serve any button.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.MyHotel;

/**
 * Submit button of the my-hotel form: applies for or saves the hotel.
 */
public class MyHotelSubmitClickListener implements View.OnClickListener {

	final MyHotel hotel;

	public MyHotelSubmitClickListener(MyHotel hotel) {
		this.hotel = hotel;
	}

	@Override
	public void onClick(View v) {
		hotel.submitHotel();
	}
}
