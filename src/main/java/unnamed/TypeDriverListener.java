/*
 * Forwards a tap on its view to onDriverClick of the AuthList it was built with; the tapped view
 * itself is never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthList;

/**
 * The driver button of the auth list's toolbar: shows the users with the driver auth (type 2).
 */
public class TypeDriverListener implements View.OnClickListener {

	final AuthList list;

	public TypeDriverListener(AuthList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.onDriverClick();
	}
}
