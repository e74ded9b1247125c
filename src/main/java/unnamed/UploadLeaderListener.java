/*
 * Relays a tap on its view to uploadLeader of the AuthApply it was built with, ignoring the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthApply;

/**
 * The tour-leader licence picture of the auth form: asks for a photo of it.
 */
public class UploadLeaderListener implements View.OnClickListener {

	final AuthApply apply;

	public UploadLeaderListener(AuthApply apply) {
		this.apply = apply;
	}

	@Override
	public void onClick(View v) {
		apply.uploadLeader();
	}
}
