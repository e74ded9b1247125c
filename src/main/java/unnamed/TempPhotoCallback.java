/*
 * Opens the tapped draft in a new activity and sends the draft as a Serializable extra. The drafts
 * screen records the row before the activity starts.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.veltelix.travel.model.TempPhotoNoteModel;
import com.veltelix.travel.ui.photo.LoadTemp;
import com.veltelix.travel.ui.photo.TempPhotoNote;

/**
 * A draft chosen among the drafts: reopens it in the note writer.
 */
public class TempPhotoCallback implements AdapterCallback {

	final TempPhotoNote drafts;

	public TempPhotoCallback(TempPhotoNote drafts) {
		this.drafts = drafts;
	}

	@Override
	public void onItemClick(int position, Object item) {
		// Stored on the drafts screen first, so the screen keeps which row was opened while the
		// writer runs.
		drafts.selectedPosition = position;
		Bundle bundle = new Bundle();
		bundle.putSerializable("parameterTempPhotoNoteModel", (TempPhotoNoteModel) item);
		// The target class is looked up through ActivityClassMapper, starting from LoadTemp.
		Intent intent = new Intent(drafts, ActivityClassMapper.getActivityClass(LoadTemp.class));
		intent.putExtras(bundle);
		drafts.startActivity(intent);
	}
}
