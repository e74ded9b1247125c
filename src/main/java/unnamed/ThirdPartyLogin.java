/*
 * Holds an Activity and three Runnables, one per outcome. Each setter replaces the earlier
 * listener. An outcome never set stays null, so code that runs it must check for null first.
 */
package unnamed;

import android.app.Activity;

/**
 * A sign-in through another service, made for a screen: it keeps what the screen wants done when
 * the sign-in succeeds, fails or is cancelled.
 */
public class ThirdPartyLogin {

	final Activity activity;
	Runnable successListener;
	Runnable errorListener;
	Runnable cancelListener;

	public ThirdPartyLogin(Activity activity) {
		this.activity = activity;
	}

	public void setOnSuccessListener(Runnable listener) {
		successListener = listener;
	}

	public void setOnErrorListener(Runnable listener) {
		errorListener = listener;
	}

	public void setOnCancelListener(Runnable listener) {
		cancelListener = listener;
	}
}
