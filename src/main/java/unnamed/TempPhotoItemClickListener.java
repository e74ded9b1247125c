/*
 * Built on each row bind with a fixed position. A click reads that row's item from the adapter and
 * passes the position and the item to the adapter's callback.
 */
package unnamed;

import android.view.View;

/**
 * A row of the drafts: tells the drafts' screen which draft was chosen.
 */
public class TempPhotoItemClickListener implements View.OnClickListener {

	final TempPhotoAdapter adapter;
	final int position;

	public TempPhotoItemClickListener(TempPhotoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.callback.onItemClick(position, adapter.getItem(position));
	}
}
