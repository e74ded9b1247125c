/*
 * Forwards a click on the submit button to TxWeiboOld.onSubmit, which reads the form and does the
 * binding.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.TxWeiboOld;

/** The submit button of the existing-account screen: binds Weibo to that account and signs in. */
public class SubmitClickListener implements View.OnClickListener {

	final TxWeiboOld old;

	public SubmitClickListener(TxWeiboOld old) {
		this.old = old;
	}

	@Override
	public void onClick(View v) {
		old.onSubmit();
	}
}
