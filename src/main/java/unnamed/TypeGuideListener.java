/*
 * Forwards a tap on its view to onGuideClick of the AuthList it was built with; the tapped view
 * itself is never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthList;

/**
 * The guide button of the auth list's toolbar: shows the users with the guide auth (type 3).
 */
public class TypeGuideListener implements View.OnClickListener {

	final AuthList list;

	public TypeGuideListener(AuthList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.onGuideClick();
	}
}
