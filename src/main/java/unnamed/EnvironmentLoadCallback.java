/*
 * A successful answer is parsed by the screen's helper into commonModel.environmentList before
 * refreshList redraws the list.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.bnb.BnbEnvironment;

import org.json.JSONException;

/**
 * Receives a hotel's environment photos and shows them on the environment screen.
 */
public class EnvironmentLoadCallback extends LoadCallback {

	final BnbEnvironment ui;

	public EnvironmentLoadCallback(BnbEnvironment ui) {
		this.ui = ui;
	}

	@Override
	public void onSuccess(String result) {
		try {
			ui.commonModel.environmentList = BnbEnvironment.getHelper(ui).environment(result);
			BnbEnvironment.refreshList(ui);
		} catch (JSONException e) {
			// An unreadable answer is routed to onError, so both kinds of failure end in the same
			// toast, carrying the exception's message.
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(ui, strMsg, Toast.LENGTH_SHORT).show();
	}
}
