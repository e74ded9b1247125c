/*
 * Forwards a row tap in the travel guide list to TravelBookMain.openItem; view and id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.TravelBookMain;

/**
 * Row tap of the travel guide: opens the entry at that position.
 */
public class ItemClickCallback implements AdapterView.OnItemClickListener {

	final TravelBookMain main;

	public ItemClickCallback(TravelBookMain main) {
		this.main = main;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is passed unchanged, so any header rows of the list are counted in it.
		main.openItem(position);
	}
}
