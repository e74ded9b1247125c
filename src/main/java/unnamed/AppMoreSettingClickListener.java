/*
 * Forwards a tap on the settings entry to the more tab's openSettings; the tapped view itself is
 * never read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.AppMore;

/**
 * The settings entry of the more tab: opens SettingMain.
 */
public class AppMoreSettingClickListener implements View.OnClickListener {

	final AppMore appMore;

	public AppMoreSettingClickListener(AppMore appMore) {
		this.appMore = appMore;
	}

	@Override
	public void onClick(View v) {
		appMore.openSettings();
	}
}
