/*
 * Click listener that forwards every tap to the page given at construction, without reading the
 * tapped view; all publishing work stays in the page's onPublishClick.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.PublishWant;

/**
 * The title bar's right button on the publish screen ("发表"): publishes the chosen want.
 */
public class WantPublishClickListener implements View.OnClickListener {

	final PublishWant page;

	public WantPublishClickListener(PublishWant page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.onPublishClick();
	}
}
