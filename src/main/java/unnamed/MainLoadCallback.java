/*
 * Parses the answer into the hotel's special rooms, stores them on the screen's shared commonModel
 * and redraws the list.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.bnb.BnbMain;

import org.json.JSONException;

/**
 * Receives a hotel's special rooms and shows them on its main screen.
 */
public class MainLoadCallback extends LoadCallback {

	final BnbMain main;

	public MainLoadCallback(BnbMain main) {
		this.main = main;
	}

	@Override
	public void onSuccess(String result) {
		try {
			main.commonModel.specialList = BnbMain.getHelper(main).rooms(result);
			BnbMain.showSpecialList(main);
		} catch (JSONException e) {
			// Parse errors reuse the network error path, so both end as the same short toast.
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(main, strMsg, Toast.LENGTH_SHORT).show();
	}
}
