/*
 * Passes each refresh request straight to TempPhotoNote.onRefresh and holds nothing else.
 */
package unnamed;

import com.veltelix.travel.ui.photo.TempPhotoNote;

/**
 * The click-to-refresh box over an empty list of drafts: reads the first page again.
 */
public class TempPhotoNoDataListener implements RefreshListener {

	final TempPhotoNote drafts;

	public TempPhotoNoDataListener(TempPhotoNote drafts) {
		this.drafts = drafts;
	}

	@Override
	public void onRefresh() {
		drafts.onRefresh();
	}
}
