/*
 * Forwards a click on the album button to AuthApply.selectLocal, which knows which photo of the
 * form is being asked for.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthApply;

/**
 * The album button of the auth form's photo panel: picks the asked-for photo from the phone.
 */
public class SelectLocalListener implements View.OnClickListener {

	final AuthApply apply;

	public SelectLocalListener(AuthApply apply) {
		this.apply = apply;
	}

	@Override
	public void onClick(View v) {
		apply.selectLocal();
	}
}
