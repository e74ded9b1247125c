/*
 * Hands the tapped row's position, unchanged, to SameWantPerson.onItemClick.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.SameWantPerson;

/**
 * A row of the same-want list: opens the card of the want's publisher.
 */
public class SameWantItemClickListener implements AdapterView.OnItemClickListener {

	final SameWantPerson page;

	public SameWantItemClickListener(SameWantPerson page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.onItemClick(position);
	}
}
