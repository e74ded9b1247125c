package unnamed;

import com.veltelix.travel.ui.photo.TempPhotoNote;

/**
 * The click-to-refresh box over an empty list of drafts: reads the first page again.
 */
public class ClearConfirmCallback implements RefreshListener {

	final TempPhotoNote drafts;

	public ClearConfirmCallback(TempPhotoNote drafts) {
		this.drafts = drafts;
	}

	@Override
	public void onRefresh() {
		drafts.onRefresh();
	}
}
