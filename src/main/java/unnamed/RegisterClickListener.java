/*
 * Forwards the enter tap to TxWeiboBind.bindAccount; the form's fields are read by that method,
 * not by this listener.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.TxWeiboBind;

/** The Weibo form's enter button: registers a new account bound to Weibo. */
public class RegisterClickListener implements View.OnClickListener {

	final TxWeiboBind bind;

	public RegisterClickListener(TxWeiboBind bind) {
		this.bind = bind;
	}

	@Override
	public void onClick(View v) {
		bind.bindAccount();
	}
}
