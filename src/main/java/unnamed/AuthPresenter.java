/*
 * Sends the auth endpoints, each through ApiClient with the signed-in user's userID read from
 * AppState at call time. Most calls take their callback as an argument, but loadInfo uses the one
 * stored by setCallback, so setCallback must come first. loadUsers needs the activity to be an
 * AuthList, because it reads that screen's page size.
 */
package unnamed;

import android.app.Activity;

import com.veltelix.travel.ui.auth.AuthList;

import java.io.File;
import java.util.Map;

/**
 * The auth requests of the auth screens: a page of the users of one auth type, an application
 * with its photos, and the signed-in user's auth details (loaded, saved, cancelled). The details
 * are loaded to the callback that the screen sets with setCallback.
 */
public class AuthPresenter {

	final Activity activity;
	/**
	 * Set only by setCallback and read only by loadInfo.
	 */
	private LoadCallback callback;

	public AuthPresenter(Activity activity) {
		this.activity = activity;
	}

	public void setCallback(LoadCallback callback) {
		this.callback = callback;
	}

	/** Page page (from 1) of the users whose auth is type, as many as the auth list shows a page. */
	public void loadUsers(int type, int page, LoadCallback callback) {
		// The cast throws ClassCastException when the presenter was built with an activity other
		// than AuthList.
		ApiClient.post("/auth/list", ApiClient.params("type", type, "page", page, "size",
				((AuthList) activity).pageSize), callback);
	}

	/** The signed-in user's auth details, to the callback set with setCallback. */
	public void loadInfo() {
		ApiClient.post("/auth/info", ApiClient.params("userID", AppState.currentUser.userID), callback);
	}

	/** Saves the signed-in user's auth details. */
	public void submit(AuthForm form, LoadCallback callback) {
		// The whole form is sent every time, so a field left "" is saved as "".
		ApiClient.post("/auth/save", ApiClient.params("userID", AppState.currentUser.userID, "qq", form.qq,
				"phone", form.phone, "email", form.email, "resume", form.resume, "url", form.url,
				"service", form.service, "experience", form.experience), callback);
	}

	/** Gives up the signed-in user's auth. */
	public void cancel(LoadCallback callback) {
		ApiClient.post("/auth/cancel", ApiClient.params("userID", AppState.currentUser.userID), callback);
	}

	/**
	 * Applies for the auth type for the signed-in user, with the city where they offer it, the
	 * address of their works and the photos by name (idFront, idBack, personal, drive, leader).
	 */
	public void apply(int type, String province, String city, String url, Map<String, File> photos,
			LoadCallback callback) {
		// Unlike the others, this sends the photos as files through upload rather than post; the
		// map keys are the field names the photos go under.
		ApiClient.upload("/auth/apply", ApiClient.params("userID", AppState.currentUser.userID, "type", type,
				"province", province, "city", city, "url", url), photos, callback);
	}
}
