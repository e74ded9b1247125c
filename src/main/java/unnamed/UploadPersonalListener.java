/*
 * Relays a tap on its view to uploadPersonal of the AuthApply it was built with, ignoring the
 * tapped view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthApply;

/**
 * The personal picture of the auth form: asks for a photo of the applicant.
 */
public class UploadPersonalListener implements View.OnClickListener {

	final AuthApply apply;

	public UploadPersonalListener(AuthApply apply) {
		this.apply = apply;
	}

	@Override
	public void onClick(View v) {
		apply.uploadPersonal();
	}
}
