/*
 * Forwards a tap on the Weibo bind form's bind button to openOldLogin; the tapped view is never
 * read.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.TxWeiboBind;

/** The Weibo form's bind button: opens the screen that binds Weibo to an existing account. */
public class BindClickListener implements View.OnClickListener {

	final TxWeiboBind bind;

	public BindClickListener(TxWeiboBind bind) {
		this.bind = bind;
	}

	@Override
	public void onClick(View v) {
		bind.openOldLogin();
	}
}
