/*
 * Turns the server's answer to a hotel submission into feedback on the MyHotel screen, which
 * serves both as the toast's Context and as the activity to close.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.bnb.MyHotel;

/**
 * The hotel was applied for or saved: says so and closes the form; a refusal shows its message.
 */
public class MyHotelSubmitCallback extends LoadCallback {

	final MyHotel hotel;

	public MyHotelSubmitCallback(MyHotel hotel) {
		this.hotel = hotel;
	}

	@Override
	public void onSuccess(String result) {
		Toast.makeText(hotel, "提交成功", Toast.LENGTH_SHORT).show();
		// The form closes only after success; on error it stays open with its input.
		hotel.finish();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(hotel, strMsg, Toast.LENGTH_SHORT).show();
	}
}
