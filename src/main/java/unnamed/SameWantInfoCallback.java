/*
 * Parses the want answer into a WantModel and puts its name into the screen's title view.
 */
package unnamed;

import com.veltelix.travel.model.WantModel;
import com.veltelix.travel.ui.SameWantPerson;

import org.json.JSONException;

/**
 * Answer to the want of the same-want screen: its name, when someone has published it, becomes
 * the screen's title.
 */
public class SameWantInfoCallback extends LoadCallback {

	final SameWantPerson page;

	public SameWantInfoCallback(SameWantPerson page) {
		this.page = page;
	}

	@Override
	public void onSuccess(String result) {
		// An empty answer is skipped silently and the title stays as it was.
		if (StringUtils.isNotEmpty(result)) {
			try {
				WantModel want = JsonFields.object(WantModel.class, result);
				// The name is padded with three spaces on each side before it is shown.
				page.wantName.setText("   " + want.name + "   ");
			} catch (JSONException e) {
				ErrorHandler.showError(page, e);
			}
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// The failure's message is not used; a general error is shown instead.
		ErrorHandler.showError(page);
	}
}
