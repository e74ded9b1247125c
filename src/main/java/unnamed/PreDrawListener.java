/*
 * Returning true lets the pending frame be drawn; the listener is never removed, so start is
 * called before every draw of the shared static animation.
 */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * LoadingIndicator's frame animation can only run once its view is about to be drawn: starts it
 * then (starting a running animation again changes nothing) and lets the drawing go on.
 */
public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	@Override
	public boolean onPreDraw() {
		LoadingIndicator.animation.start();
		return true;
	}
}
