/*
 * Parses a places answer with the around screen's helper, stores it under the tab showing when the
 * answer arrives, then redraws the list.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.bnb.BnbArround;

import org.json.JSONException;

import java.util.List;

/**
 * Receives the places of one tab around a hotel, keeps them in the list of the tab shown (1 food,
 * 2 sights, 3 other features) and shows them.
 */
public class ArroundLoadCallback extends LoadCallback {

	final BnbArround ui;

	public ArroundLoadCallback(BnbArround ui) {
		this.ui = ui;
	}

	@Override
	public void onSuccess(String result) {
		try {
			List<Shop> shops = BnbArround.getHelper(ui).shops(result);
			// The tab is read when the answer arrives, not when it was asked for, so a quick tab
			// switch files the places under the new tab.
			switch (BnbArround.getCurrentTab(ui)) {
			case 1:
				ui.commonModel.foodList = shops;
				break;
			case 2:
				ui.commonModel.spotList = shops;
				break;
			case 3:
				ui.commonModel.otherList = shops;
				break;
			}
			// Any other tab number replaces no list, but the list is still redrawn.
			BnbArround.refreshList(ui);
		} catch (JSONException e) {
			// Unparsable text ends in the same toast as a network failure.
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(ui, strMsg, Toast.LENGTH_SHORT).show();
	}
}
