/*
 * Reaches the viewer activity through the handler's show field and calls finish on it. Nothing
 * else is done.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a loaded photo of the photo viewer: closes the viewer.
 */
public class ImageClickListener implements View.OnClickListener {

	final ImageShowHandler handler;

	public ImageClickListener(ImageShowHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.show.finish();
	}
}
