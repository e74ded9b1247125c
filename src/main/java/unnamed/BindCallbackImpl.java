package unnamed;

import com.veltelix.travel.ui.TxWeiboBind;

/**
 * The Weibo form's callback, which its WantSender answers: the account registered with Weibo, or
 * the existing account that Weibo was bound to, is signed in and sees the main screen.
 */
public class BindCallbackImpl extends SignInCallback {

	public BindCallbackImpl(TxWeiboBind bind) {
		super(bind);
	}
}
