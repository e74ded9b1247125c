/*
 * Passes only the tapped row's position to the page. The parent, view and id are dropped, so the
 * page must map the position onto its own list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.team.MemberLocation;

/**
 * A row of the members' locations popup: hands the row to MemberLocation.onMemberClick.
 */
public class MemberLocationItemClickListener implements AdapterView.OnItemClickListener {

	final MemberLocation page;

	public MemberLocationItemClickListener(MemberLocation page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.onMemberClick(position);
	}
}
