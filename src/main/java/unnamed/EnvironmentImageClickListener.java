/*
 * Reads adapter.photos when the click happens, not when the row is bound, so it sees the list as
 * it is at that moment. Only photoGroups.get(0) is opened, so each row needs at least one photo
 * group.
 */
package unnamed;

import android.view.View;

/**
 * A thumbnail of an environment row: shows the photos of that row's first group full size.
 */
public class EnvironmentImageClickListener implements View.OnClickListener {

	final PhotoListAdapter adapter;
	final int position;

	public EnvironmentImageClickListener(PhotoListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.openPhotoShow(((PhotoGroup) ((EnvironmentItem) adapter.photos.get(position)).photoGroups
				.get(0)).photos);
	}
}
