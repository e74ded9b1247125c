/*
 * Single-method callback; implementers receive the tapped WantModel and decide what to do with it.
 */
package unnamed;

import com.veltelix.travel.model.WantModel;

/**
 * Told by a map's want markers (WantItemOverlay, WantListOverlay) which want was tapped.
 */
public interface MapStateCallback {

	void onWantTap(WantModel want);
}
