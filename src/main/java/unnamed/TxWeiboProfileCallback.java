/*
 * Parses Weibo's answer with InviteMessageBuilder.parseUserInfo. The form is filled only when a
 * profile with a nick name comes back.
 */
package unnamed;

import com.veltelix.travel.ui.TxWeiboBind;

/**
 * Weibo's profile of the Weibo account, which the Weibo form asks for as it opens: its name and
 * gender fill in the form. A refused or unreadable answer leaves the form as it is.
 */
public class TxWeiboProfileCallback extends LoadCallback {

	final TxWeiboBind bind;

	public TxWeiboProfileCallback(TxWeiboBind bind) {
		this.bind = bind;
	}

	@Override
	public void onSuccess(String result) {
		UserBrief profile = InviteMessageBuilder.parseUserInfo(result);
		// Both checks keep applyProfile from getting a missing profile or a profile without a
		// name.
		if (profile != null && profile.nickName != null) {
			TxWeiboBind.applyProfile(bind, profile);
		}
	}
}
