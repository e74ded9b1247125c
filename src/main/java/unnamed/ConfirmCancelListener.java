/*
 * On confirm, builds an AuthPresenter for the auth screen and cancels the auth, with
 * AuthCancelCallback handling the server's answer.
 */
package unnamed;

import android.content.DialogInterface;

import com.veltelix.travel.ui.auth.AuthInfo;

/**
 * The confirm button of the auth details' "cancel the auth?" dialog: gives up the signed-in
 * user's auth on the server.
 */
public class ConfirmCancelListener implements DialogInterface.OnClickListener {

	final AuthInfo info;

	public ConfirmCancelListener(AuthInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new AuthPresenter(info).cancel(new AuthCancelCallback(info));
	}
}
