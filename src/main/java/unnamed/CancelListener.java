package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthApply;

/**
 * The cancel button of the auth form's photo panel: closes the panel.
 */
public class CancelListener implements View.OnClickListener {

	final AuthApply apply;

	public CancelListener(AuthApply apply) {
		this.apply = apply;
	}

	@Override
	public void onClick(View v) {
		apply.hideUploadPanel();
	}
}
