/*
 * Reuses ItemActionListener for the travel guide by overriding onOpen to call
 * TravelBookMain.openItem.
 */
package unnamed;

import com.veltelix.travel.ui.TravelBookMain;

/**
 * The row button of the travel guide (TravelBookAdapter): opens the row's entry.
 */
public class ItemActionListenerImpl extends ItemActionListener {

	final TravelBookMain main;

	public ItemActionListenerImpl(TravelBookMain main) {
		super(null);
		this.main = main;
	}

	@Override
	public void onOpen(int position) {
		main.openItem(position);
	}
}
