/*
 * Forwards a click on the camera button to AuthApply.takePhoto, which knows which photo of the
 * form is being asked for.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthApply;

/**
 * The camera button of the auth form's photo panel: takes the asked-for photo with the camera.
 */
public class TakePhotoListener implements View.OnClickListener {

	final AuthApply apply;

	public TakePhotoListener(AuthApply apply) {
		this.apply = apply;
	}

	@Override
	public void onClick(View v) {
		apply.takePhoto();
	}
}
