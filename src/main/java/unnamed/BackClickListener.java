/*
 * Picks how a title-bar back tap leaves the screen, depending on the host's class.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.ui.photo.LoadTemp;

/**
 * The back button in a screen's title bar: a reopened draft (LoadTemp) closes its photo panel
 * first, a BaseActivity goes back through its goBack, any other screen finishes.
 */
public class BackClickListener implements View.OnClickListener {

	final Activity host;

	public BackClickListener(Activity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// LoadTemp is tested first, so its own handling wins even if it is also a BaseActivity;
		// the order of the checks matters.
		if (host instanceof LoadTemp) {
			LoadTemp.accessHideUploadOrExit((LoadTemp) host);
		} else if (host instanceof BaseActivity) {
			((BaseActivity) host).goBack();
		} else {
			// Plain activities just finish.
			host.finish();
		}
	}
}
