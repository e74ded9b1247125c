/*
 * Forwards a click on the upload-image text to MyHotel.showUploadPanel; the view argument is
 * unused, and the screen reference is fixed at construction.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.MyHotel;

/**
 * Upload-image text of the my-hotel form: shows the camera or local-file choice.
 */
public class MyHotelUploadImageClickListener implements View.OnClickListener {

	final MyHotel hotel;

	public MyHotelUploadImageClickListener(MyHotel hotel) {
		this.hotel = hotel;
	}

	@Override
	public void onClick(View v) {
		hotel.showUploadPanel();
	}
}
