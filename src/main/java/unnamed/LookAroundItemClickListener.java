/*
 * Passes a row tap on the nearby wants list to LookAroundMain.onItemClick with the raw position;
 * view and id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.LookAroundMain;

/**
 * A row of the nearby wants list: opens the card of the want's publisher.
 */
public class LookAroundItemClickListener implements AdapterView.OnItemClickListener {

	final LookAroundMain page;

	public LookAroundItemClickListener(LookAroundMain page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.onItemClick(position);
	}
}
