/*
 * Each click calls onBackClicked on the TempPhotoNote screen this listener was built with.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.photo.TempPhotoNote;

/**
 * The back button of the drafts.
 */
public class TempPhotoBackListener implements View.OnClickListener {

	final TempPhotoNote drafts;

	public TempPhotoBackListener(TempPhotoNote drafts) {
		this.drafts = drafts;
	}

	@Override
	public void onClick(View v) {
		drafts.onBackClicked();
	}
}
