/*
 * Holds process-wide static state that screens and callbacks read and write directly, without
 * locking. The auth callbacks change currentUser.auth_type in place, so every screen sees the
 * change at once.
 */
package unnamed;

import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.model.WantModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the whole app shares while it runs.
 * <ul>
 * <li>The signed-in user: currentUser; setCurrentUser changes it. Before anyone signs in it is an
 * empty UserModel (userID 0).</li>
 * <li>The wants a user can publish: wantList (WantModel, in order) and wantNames (code to name);
 * setWants fills both.</li>
 * <li>The screen size in pixels and the folders for pictures (paths ending with "/"), set by
 * BaseApplication when the app starts.</li>
 * <li>Whether the exit, edit and two-button dialogs are showing, set by those dialogs.</li>
 * <li>The zoom level the maps open at.</li>
 * </ul>
 */
public class AppState {

	/**
	 * Never null before the first sign-in, so code that reads currentUser.userID or account does
	 * not need a null check.
	 */
	public static UserModel currentUser = new UserModel();

	/**
	 * wantList and wantNames must describe the same wants, so replace them only through setWants.
	 */
	public static List<WantModel> wantList = new ArrayList<WantModel>();
	public static Map<Integer, String> wantNames = new HashMap<Integer, String>();

	public static int screenWidth;
	public static int screenHeight;

	/** Pictures taken or picked for a hotel. */
	public static String imageDir;
	/** Pictures of photo notes and drafts. */
	public static String photoDir;

	public static boolean exitDialogShowing;
	public static boolean editDialogShowing;
	public static boolean twoButtonShowing;

	/** Baidu map zoom levels go from 3 (country) to 18 (street); maps open at city level. */
	public static int zoomLevel = 14;

	/** Makes u the signed-in user. */
	public static void setCurrentUser(UserModel u) {
		currentUser = u;
	}

	/** Replaces the wants a user can publish, in order, and their names by code. */
	public static void setWants(List<WantModel> wants) {
		// The given list itself is kept, not copied, so later changes to it show in wantList.
		wantList = wants;
		// A fresh map drops the names of earlier wants; when two wants share a code, the later
		// one's name wins.
		wantNames = new HashMap<Integer, String>();
		for (WantModel want : wants) {
			wantNames.put(want.code, want.name);
		}
	}
}
