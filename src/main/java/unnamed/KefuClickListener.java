/*
 * Opens SystemMessage's notice list filtered by the KEFU constant when the row is clicked; nothing
 * else is kept.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.SystemMessage;

/**
 * Customer service row: lists the customer service's messages.
 */
public class KefuClickListener implements View.OnClickListener {

	final SystemMessage screen;

	public KefuClickListener(SystemMessage screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.openNotices(SystemMessage.KEFU);
	}
}
