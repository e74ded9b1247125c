/*
 * Forwards a tap on its view to onPlayClick of the AuthList it was built with; the tapped view
 * itself is never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthList;

/**
 * The play button of the auth list's toolbar: shows the users with the play auth (type 4).
 */
public class TypePlayListener implements View.OnClickListener {

	final AuthList list;

	public TypePlayListener(AuthList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.onPlayClick();
	}
}
