/*
 * Forwards a tap on the about-us entry to the more tab's openAboutUs; the tapped view itself is
 * never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.AppMore;

/**
 * The "about us" entry of the more tab: opens SettingAboutUs.
 */
public class AppMoreAboutUsClickListener implements View.OnClickListener {

	final AppMore appMore;

	public AppMoreAboutUsClickListener(AppMore appMore) {
		this.appMore = appMore;
	}

	@Override
	public void onClick(View v) {
		appMore.openAboutUs();
	}
}
