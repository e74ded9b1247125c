/*
 * Parses the answer into a BnbInfoModel when it is not empty, then launches the MyHotel screen
 * through ActivityClassMapper with that model, possibly null, as an extra. A malformed answer
 * shows an error and opens nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.veltelix.travel.model.BnbInfoModel;
import com.veltelix.travel.ui.bnb.MyHotel;

import org.json.JSONException;

/**
 * The signed-in user's hotel, which the more tab's "my hotel" asks for: opens MyHotel with it in
 * "parameterFromAppMore", or with none (a new application) when the user has no hotel yet.
 */
public class MyHotelOpenCallback extends LoadCallback {

	final Activity activity;

	public MyHotelOpenCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		BnbInfoModel hotel = null;
		try {
			// An empty answer skips parsing and leaves hotel null, which MyHotel then receives as
			// the extra.
			if (StringUtils.isNotEmpty(result)) {
				hotel = JsonFields.object(BnbInfoModel.class, result);
			}
		} catch (JSONException e) {
			ErrorHandler.showError(activity, e);
			return;
		}
		Intent intent = new Intent(activity, ActivityClassMapper.getActivityClass(MyHotel.class));
		intent.putExtra("parameterFromAppMore", hotel);
		activity.startActivity(intent);
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(activity, strMsg, Toast.LENGTH_SHORT).show();
	}
}
