/*
 * Passes SystemMessage.NEWS to the screen's openNotices, so the kind of notice listed is chosen by
 * that constant, not by the click.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SystemMessage;

/**
 * System news row: lists the system news.
 */
public class NewsClickListener implements View.OnClickListener {

	final SystemMessage screen;

	public NewsClickListener(SystemMessage screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.openNotices(SystemMessage.NEWS);
	}
}
