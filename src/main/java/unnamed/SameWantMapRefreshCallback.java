/*
 * Parses the wants near the map's centre and swaps the map's want overlay for a new one built from
 * them. The refresh animation is stopped once the request finishes.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.widget.Toast;

import com.baidu.mapapi.Overlay;
import com.veltelix.travel.ui.SameWantPerson;
import com.lvyou.ba.R;

import org.json.JSONException;

import java.util.Iterator;
import java.util.List;

/**
 * Answer to the wants around the same-want map's centre: replaces the want markers on the map
 * (the location overlay stays) and stops the refresh button's animation.
 */
public class SameWantMapRefreshCallback extends LoadCallback {

	final SameWantPerson page;
	/**
	 * Passed in by the caller; this callback only ever stops it.
	 */
	private final AnimationDrawable loadingAnimation;

	public SameWantMapRefreshCallback(SameWantPerson page, AnimationDrawable loadingAnimation) {
		this.page = page;
		this.loadingAnimation = loadingAnimation;
	}

	@Override
	public void onSuccess(String result) {
		try {
			List wants = new NearbyUserParser().parse(result);
			// An empty answer returns before the removal loop, so the old markers stay on the map
			// and only a toast is shown.
			if (wants.isEmpty()) {
				Toast.makeText(page, "附近没有同需求的人", Toast.LENGTH_SHORT).show();
				return;
			}
			// Removes through the iterator to avoid a ConcurrentModificationException. Only
			// WantListOverlay instances are removed; other overlays, such as the location overlay,
			// stay.
			for (Iterator<Overlay> it = page.mapView.getOverlays().iterator(); it.hasNext();) {
				if (it.next() instanceof WantListOverlay) {
					it.remove();
				}
			}
			// The new overlay uses one shared default marker drawable and routes its taps to
			// SameWantMapCallback.
			page.mapView.getOverlays().add(new WantListOverlay(page,
					page.getResources().getDrawable(R.drawable.default_user_on_map_unknown), wants,
					new SameWantMapCallback(page)));
			// The map is not redrawn by the overlay change alone, so it is invalidated here.
			page.mapView.invalidate();
		} catch (JSONException e) {
			ErrorHandler.showError(page, e);
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		ErrorHandler.showError(page);
	}

	@Override
	public void onFinish() {
		// Stopped here, not in onSuccess, whose early return and catch would each otherwise need
		// to stop it.
		loadingAnimation.stop();
	}
}
