/*
 * Reacts only to ACTION_DOWN by calling HomePage.showControlsTemporarily, and never consumes the
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.veltelix.travel.ui.HomePage;

/**
 * A touch on the home map shows its zoom buttons for a while; the touch then goes on to the map,
 * so that a tap on a marker still reaches it.
 */
public class HomeMapTouchListener implements View.OnTouchListener {

	final HomePage page;

	public HomeMapTouchListener(HomePage page) {
		this.page = page;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the first contact of a gesture triggers the call, so moves and the lift of the same
		// gesture do not call it again.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			HomePage.showControlsTemporarily(page);
		}
		return false;
	}
}
