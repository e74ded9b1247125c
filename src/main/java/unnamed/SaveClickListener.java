/*
 * Routes a click to one of two owners fixed at construction: each constructor sets exactly one of
 * info and temp, and onClick picks the branch by testing info.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthInfo;
import com.veltelix.travel.ui.photo.LoadTemp;

/**
 * A save button: on the auth details it saves them to the server; on a reopened draft it keeps the
 * draft on the phone, as the draft's save-draft button does.
 */
public class SaveClickListener implements View.OnClickListener {

	final AuthInfo info;
	final LoadTemp temp;

	public SaveClickListener(AuthInfo info) {
		this.info = info;
		this.temp = null;
	}

	public SaveClickListener(LoadTemp temp) {
		this.info = null;
		this.temp = temp;
	}

	@Override
	public void onClick(View v) {
		if (info != null) {
			info.onSaveClick();
		} else {
			// Reuses the draft screen's own save-draft listener so both buttons save the same way;
			// temp must have its saveTmpClickListener set before the first click.
			temp.saveTmpClickListener.onClick(v);
		}
	}
}
