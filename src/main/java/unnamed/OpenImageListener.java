/*
 * Wraps one message's image_url in a throwaway PhotoModel list so the shared photo viewer can show
 * it like any gallery.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.model.PhotoModel;
import com.veltelix.travel.model.SystemMessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Image of a system message row: shows it full screen as a one-photo gallery, the way a user's
 * icon is shown from the person card.
 */
class OpenImageListener implements View.OnClickListener {

	final SystemMessageListAdapter adapter;
	private final int position;

	/**
	 * position is fixed when the listener is built, so a recycled row bound to another message
	 * needs a new listener.
	 */
	OpenImageListener(SystemMessageListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		PhotoModel photo = new PhotoModel();
		// adapter.messages is read at click time; if the list shrank since binding, get throws
		// IndexOutOfBoundsException.
		photo.image = ((SystemMessageModel) adapter.messages.get(position)).image_url;
		List<PhotoModel> photos = new ArrayList<PhotoModel>();
		photos.add(photo);
		PhotoListAdapter.openPhotoShow(adapter.context, photos);
	}
}
