/*
 * Forwards a tap on the publish screen's back button to onBackClick; the tapped view is never
 * read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The back button of the publish screen: closes it without publishing.
 */
public class BackButtonClickListener implements View.OnClickListener {

	final PublishWant page;

	public BackButtonClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onBackClick();
	}
}
