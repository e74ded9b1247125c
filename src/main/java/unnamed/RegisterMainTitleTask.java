/*
 * When run, calls RegisterMain_'s static callSuperUpdateTitle with the stored form, so the call
 * can be posted rather than made at once.
 */
package unnamed;

import com.veltelix.travel.ui.RegisterMain_;

/** Sets the registration form's title once the form's views are bound. */
public class RegisterMainTitleTask implements Runnable {

	final RegisterMain_ register;

	public RegisterMainTitleTask(RegisterMain_ register) {
		this.register = register;
	}

	@Override
	public void run() {
		RegisterMain_.callSuperUpdateTitle(register);
	}
}
