/*
 * refresh first copies the phone's last known fix into the current user's position. It then starts
 * the refresh button's frame animation and asks WantService for nearby wants, giving the page and
 * the animation to NearbyLoadCallback so the reply can stop the animation. refreshLater does the
 * same later, through a Handler.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import com.veltelix.travel.ui.HomePage;
import com.lvyou.ba.R;

/**
 * Loads the home map: takes the phone's last known position as the signed-in user's, then asks
 * the server for every want near it, nearest first, while the refresh button turns.
 */
public class HomeMapLoader {

	final HomePage page;
	/**
	 * Created with the loader, so it posts to the looper of the thread that builds the loader.
	 */
	private final Handler handler = new Handler();

	public HomeMapLoader(HomePage page) {
		this.page = page;
	}

	/** Copies the phone's last known position, when it has one, into the current user's (a guest's too). */
	public static void locate(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Only enabled providers are asked, and the first one holding a cached fix wins. With no
		// fix anywhere, the user's position stays as it was.
		for (String provider : manager.getProviders(true)) {
			Location fix = manager.getLastKnownLocation(provider);
			if (fix != null) {
				AppState.currentUser.location.locLatitude = fix.getLatitude();
				AppState.currentUser.location.locLongitude = fix.getLongitude();
				return;
			}
		}
	}

	/** Refreshes once the page's current work is done (the refresh button is then on screen). */
	public void refreshLater() {
		handler.post(new RefreshTask(this));
	}

	public void refresh() {
		locate(page);
		// The button's background must be an AnimationDrawable, or this cast throws.
		AnimationDrawable animation = (AnimationDrawable) page.findViewById(R.id.refreshButt).getBackground();
		animation.start();
		// Degrees go out as integer microdegrees: a latitude of 31.5 becomes 31500000. The four
		// zero arguments are passed as they are.
		new WantService().loadNearby(AppState.currentUser.userID,
				(int) (AppState.currentUser.location.locLatitude * 1E6),
				(int) (AppState.currentUser.location.locLongitude * 1E6), 0, 0, 0, 0,
				new NearbyLoadCallback(page, animation));
	}
}
