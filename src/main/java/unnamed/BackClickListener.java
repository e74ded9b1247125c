package unnamed;

import android.app.Activity;
import android.view.View;

import com.veltelix.travel.app.BaseActivity;

/**
 * The back button in a screen's title bar: a BaseActivity goes back through its goBack, any other
 * screen finishes.
 */
public class BackClickListener implements View.OnClickListener {

	final Activity host;

	public BackClickListener(Activity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (host instanceof BaseActivity) {
			((BaseActivity) host).goBack();
		} else {
			host.finish();
		}
	}
}
