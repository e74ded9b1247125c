/*
 * Relays a tap on its view to uploadIdBack of the AuthApply it was built with, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthApply;

/**
 * The identity card's back picture of the auth form: asks for a photo of it.
 */
public class UploadIdBackListener implements View.OnClickListener {

	final AuthApply apply;

	public UploadIdBackListener(AuthApply apply) {
		this.apply = apply;
	}

	@Override
	public void onClick(View v) {
		apply.uploadIdBack();
	}
}
