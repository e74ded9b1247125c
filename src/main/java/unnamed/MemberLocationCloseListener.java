/*
 * Forwards every click to MemberLocation.close on the page given at construction. The clicked view
 * is not checked.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.team.MemberLocation;

/**
 * Close button of the members' locations popup: closes it.
 */
public class MemberLocationCloseListener implements View.OnClickListener {

	final MemberLocation page;

	public MemberLocationCloseListener(MemberLocation page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.close();
	}
}
