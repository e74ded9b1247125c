/*
 * Forwards a click on the title bar's submit button to AuthApply.submit, which checks the form and
 * sends it.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.auth.AuthApply;

/**
 * The title bar's submit button of the auth form: checks the form and sends the application.
 */
public class SubmitListener implements View.OnClickListener {

	final AuthApply apply;

	public SubmitListener(AuthApply apply) {
		this.apply = apply;
	}

	@Override
	public void onClick(View v) {
		apply.submit();
	}
}
