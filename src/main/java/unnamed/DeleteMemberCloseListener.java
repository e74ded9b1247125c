/*
 * Any click on the view it is attached to calls page.close, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.team.DeleteMember;

/**
 * Close button of the remove-a-member popup: closes it.
 */
public class DeleteMemberCloseListener implements View.OnClickListener {

	final DeleteMember page;

	public DeleteMemberCloseListener(DeleteMember page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.close();
	}
}
