/*
 * Forwards a tap on the auth form's back button to onBackClick; the tapped view is never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthApply;

/**
 * The back button of the auth form: closes the photo panel when it shows, else leaves the screen.
 */
public class BackListener implements View.OnClickListener {

	final AuthApply apply;

	public BackListener(AuthApply apply) {
		this.apply = apply;
	}

	@Override
	public void onClick(View v) {
		apply.onBackClick();
	}
}
