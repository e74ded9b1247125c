/*
 * The two constructors accept either note screen and store it as a plain Activity, which is all
 * onClick needs. onClick resolves the class for TempPhotoNote through ActivityClassMapper and
 * starts it from that host.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.veltelix.travel.ui.photo.AddNewPhotoNote;
import com.veltelix.travel.ui.photo.LoadTemp;
import com.veltelix.travel.ui.photo.TempPhotoNote;

/**
 * The drafts button of the note writer (new note or draft): opens the drafts kept on the phone.
 */
public class GoToTmpClickListener implements View.OnClickListener {

	final Activity host;

	public GoToTmpClickListener(AddNewPhotoNote note) {
		this.host = note;
	}

	public GoToTmpClickListener(LoadTemp temp) {
		this.host = temp;
	}

	@Override
	public void onClick(View v) {
		host.startActivity(new Intent(host, ActivityClassMapper.getActivityClass(TempPhotoNote.class)));
	}
}
