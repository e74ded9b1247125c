package unnamed;

import com.veltelix.travel.ui.TxWeiboBind;

/** The answer of registering an account bound to Weibo: the new user is signed in. */
public class RegisterCallbackImpl extends SignInCallback {

	public RegisterCallbackImpl(TxWeiboBind bind) {
		super(bind);
	}
}
