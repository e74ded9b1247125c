/*
 * Clears the drafts through the screen's loader, then reloads from the first page with the
 * screen's page size.
 */
package unnamed;

import android.content.DialogInterface;

import com.veltelix.travel.ui.photo.TempPhotoNote;

/**
 * The confirm button of "clear the drafts?": removes every draft from the phone and shows the
 * first page again, now empty.
 */
public class ClearPositiveListener implements DialogInterface.OnClickListener {

	final TempPhotoNote drafts;

	public ClearPositiveListener(TempPhotoNote drafts) {
		this.drafts = drafts;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TempPhotoNote.getLoader(drafts).clearDrafts();
		// Reset before reloading, so the list restarts at page 1 instead of the page last shown.
		drafts.page = 1;
		TempPhotoNote.loadPageFor(drafts, drafts.page, drafts.pageSize);
	}
}
