/*
 * Only dismisses the question; the drafts screen it holds is never used, so nothing is cleared or
 * reloaded.
 */
package unnamed;

import android.content.DialogInterface;

import com.veltelix.travel.ui.photo.TempPhotoNote;

/**
 * The cancel button of "clear the drafts?": closes the question and keeps the drafts.
 */
public class ClearNegativeListener implements DialogInterface.OnClickListener {

	final TempPhotoNote drafts;

	public ClearNegativeListener(TempPhotoNote drafts) {
		this.drafts = drafts;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
