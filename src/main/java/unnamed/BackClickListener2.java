package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.veltelix.travel.ui.route.RouteIndex;

/**
 * Clicks on the title bar's back button of RouteIndex: does what the back key does there (the
 * first press warns, the next one leaves the app).
 */
public class BackClickListener2 implements View.OnClickListener {

	private final RouteIndex routeIndex;

	public BackClickListener2(RouteIndex routeIndex) {
		this.routeIndex = routeIndex;
	}

	@Override
	public void onClick(View v) {
		routeIndex.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
