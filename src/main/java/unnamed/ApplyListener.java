/*
 * Forwards a tap on the auth list's apply button to onApplyClick; the tapped view itself is never
 * read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthList;

/**
 * The title bar's apply button of the auth list: opens the choice of auths (UserAuth).
 */
public class ApplyListener implements View.OnClickListener {

	final AuthList list;

	public ApplyListener(AuthList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.onApplyClick();
	}
}
