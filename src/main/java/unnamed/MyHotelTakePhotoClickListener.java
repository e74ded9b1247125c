/*
 * Forwards a click on the camera button to MyHotel.takePhoto, ignoring which view was clicked; it
 * holds no state beyond the screen.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.MyHotel;

/**
 * Camera button of the my-hotel upload panel.
 */
public class MyHotelTakePhotoClickListener implements View.OnClickListener {

	final MyHotel hotel;

	public MyHotelTakePhotoClickListener(MyHotel hotel) {
		this.hotel = hotel;
	}

	@Override
	public void onClick(View v) {
		hotel.takePhoto();
	}
}
