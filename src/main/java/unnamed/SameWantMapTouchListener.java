/*
 * A touch listener for the container of the map's callout views: it hides them as a touch begins
 * and leaves the touch unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.veltelix.travel.ui.SameWantPerson;

/**
 * A touch on the same-want map hides the callouts shown on it; the touch then goes on to the map,
 * so that a tap on a marker shows that marker's callout.
 */
public class SameWantMapTouchListener implements View.OnTouchListener {

	final SameWantPerson page;

	public SameWantMapTouchListener(SameWantPerson page) {
		this.page = page;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the down event acts; move and up events pass through without hiding anything.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// v is cast to ViewGroup, so this listener must be attached to a ViewGroup, and all of
			// its children are hidden.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				((ViewGroup) v).getChildAt(i).setVisibility(View.GONE);
			}
		}
		// Returning false leaves the event unconsumed, so the map still receives it and can handle
		// a marker tap.
		return false;
	}
}
