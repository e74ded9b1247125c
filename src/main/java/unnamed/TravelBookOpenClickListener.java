/*
 * Created on each bind with the row's position. A click passes that position, not the item, to the
 * listener the adapter holds.
 */
package unnamed;

import android.view.View;

/**
 * The "打开" button of one row of TravelBookAdapter: hands the row's position to the adapter's
 * ItemActionListener.
 */
public class TravelBookOpenClickListener implements View.OnClickListener {

	final TravelBookAdapter adapter;
	final int position;

	public TravelBookOpenClickListener(TravelBookAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onOpen(position);
	}
}
