/*
 * Lets one listener class serve three screens by testing the host's class at click time and
 * calling that screen's own row method with the raw position.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.auth.AuthList;
import com.veltelix.travel.ui.photo.PersonalNote;
import com.veltelix.travel.ui.route.JoinedRoute;

/**
 * Row tap of the list in AuthList, JoinedRoute or PersonalNote: hands the row's position (as the
 * list counts it, header included) to the screen's item click method.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {

	final Activity host;

	public ItemClickListener(Activity host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any host that is neither AuthList nor JoinedRoute is cast to PersonalNote, so another
		// Activity type here throws ClassCastException.
		if (host instanceof AuthList) {
			((AuthList) host).onItemClick(position);
		} else if (host instanceof JoinedRoute) {
			((JoinedRoute) host).onItemClick(position);
		} else {
			((PersonalNote) host).onNoteItemClick(position);
		}
	}
}
