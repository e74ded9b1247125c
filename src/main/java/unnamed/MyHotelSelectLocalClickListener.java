/*
 * Forwards every click to MyHotel.pickLocalImage on the form given at construction, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.MyHotel;

/**
 * Local-file button of the my-hotel upload panel.
 */
public class MyHotelSelectLocalClickListener implements View.OnClickListener {

	final MyHotel hotel;

	public MyHotelSelectLocalClickListener(MyHotel hotel) {
		this.hotel = hotel;
	}

	@Override
	public void onClick(View v) {
		hotel.pickLocalImage();
	}
}
