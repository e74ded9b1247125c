/*
 * Relays a tap on its view to uploadDrive of the AuthApply it was built with, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthApply;

/**
 * The driving licence picture of the auth form: asks for a photo of it.
 */
public class UploadDriveListener implements View.OnClickListener {

	final AuthApply apply;

	public UploadDriveListener(AuthApply apply) {
		this.apply = apply;
	}

	@Override
	public void onClick(View v) {
		apply.uploadDrive();
	}
}
