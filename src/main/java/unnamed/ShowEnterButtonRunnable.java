/*
 * Wraps TxWeiboBind_.invokeSuperShowEnterButton as a Runnable, so it can be posted and run after
 * binding.
 */
package unnamed;

import com.veltelix.travel.ui.TxWeiboBind_;

/** Shows the Weibo form's bind and enter buttons once the form's views are bound. */
public class ShowEnterButtonRunnable implements Runnable {

	final TxWeiboBind_ bind;

	public ShowEnterButtonRunnable(TxWeiboBind_ bind) {
		this.bind = bind;
	}

	@Override
	public void run() {
		TxWeiboBind_.invokeSuperShowEnterButton(bind);
	}
}
