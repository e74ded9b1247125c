/*
 * Ignores which photo was tapped and hands the adapter's entire photos list to
 * PhotoListAdapter.openPhotoShow, using the adapter's Context.
 */
package unnamed;

import android.view.View;

/**
 * Any photo of the places around a hotel: shows all their photos full size, from the first.
 */
public class PhotoClickListener implements View.OnClickListener {

	final ShopListAdapter adapter;

	public PhotoClickListener(ShopListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		PhotoListAdapter.openPhotoShow(adapter.context, adapter.photos);
	}
}
