/*
 * Intercepts Enter in the place field and adds the place once per key press.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.veltelix.travel.ui.route.PublishRoute;

/**
 * The Enter key in PublishRoute's place field adds the place as a tag, like the add button.
 */
public class PlaceKeyListener implements View.OnKeyListener {

	private final PublishRoute publishRoute;

	public PlaceKeyListener(PublishRoute publishRoute) {
		this.publishRoute = publishRoute;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_ENTER) {
			// Other keys return false, so the field still handles typing and deletion itself.
			return false;
		}
		// Enter sends both a down and an up event; acting only on ACTION_DOWN adds the tag once,
		// and returning true for both keeps the field from handling Enter itself.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			publishRoute.onAddPlaceClick();
		}
		return true;
	}
}
