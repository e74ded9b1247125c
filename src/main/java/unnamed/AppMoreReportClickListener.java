/*
 * Forwards a tap on the feedback entry to the more tab's openFeedback; the tapped view itself is
 * never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.AppMore;

/**
 * The feedback entry of the more tab: opens the Umeng feedback form.
 */
public class AppMoreReportClickListener implements View.OnClickListener {

	final AppMore appMore;

	public AppMoreReportClickListener(AppMore appMore) {
		this.appMore = appMore;
	}

	@Override
	public void onClick(View v) {
		appMore.openFeedback();
	}
}
