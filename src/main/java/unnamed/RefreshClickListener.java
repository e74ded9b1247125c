/*
 * Wraps a RefreshListener as a button click.
 */
package unnamed;

import android.view.View;

/**
 * The button of RefreshView's click-to-refresh box: hides the box and tells its listener.
 */
public class RefreshClickListener implements View.OnClickListener {

	final RefreshListener listener;

	public RefreshClickListener(RefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// hideView is called on the class, not on v. The box is hidden first, and then the
		// listener starts the reload.
		RefreshView.hideView();
		listener.onRefresh();
	}
}
