/*
 * Passes only the tapped row's position on to page.deleteMember; the parent, the view and the row
 * id are not used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.team.DeleteMember;

/**
 * A row of the remove-a-member popup: removes that member from the team.
 */
public class DeleteMemberItemClickListener implements AdapterView.OnItemClickListener {

	final DeleteMember page;

	public DeleteMemberItemClickListener(DeleteMember page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.deleteMember(position);
	}
}
