package unnamed;

import android.content.Context;

/**
 * The name BnbArround and BnbEnvironment give to the hotel requests (HotelService).
 */
public class HotelLoader extends HotelService {

	public HotelLoader(Context context) {
		super(context);
	}
}
