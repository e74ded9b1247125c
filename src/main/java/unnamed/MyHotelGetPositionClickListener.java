/*
 * Forwards every click to MyHotel.fetchPosition on the held form. Which view was clicked is not
 * checked.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.bnb.MyHotel;

/**
 * Position text of the my-hotel form: takes the current position.
 */
public class MyHotelGetPositionClickListener implements View.OnClickListener {

	final MyHotel hotel;

	public MyHotelGetPositionClickListener(MyHotel hotel) {
		this.hotel = hotel;
	}

	@Override
	public void onClick(View v) {
		hotel.fetchPosition();
	}
}
