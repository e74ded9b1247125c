/*
 * Maps the three row events onto ContactsMain: a head tap requests the user's details by userID, a
 * button tap goes through ActivityClassMapper.openChat, and a check writes straight into the
 * UserModel's isCheck.
 */
package unnamed;

import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.ContactsMain;

/**
 * The taps on a row of the friend list: the head picture loads the user and opens their card, the
 * row's button opens the chat with them, and a tick marks them as picked.
 */
public class ContactsUserItemListener implements UserItemListener {

	final ContactsMain main;

	public ContactsUserItemListener(ContactsMain main) {
		this.main = main;
	}

	@Override
	public void onHeadClick(UserModel user) {
		ContactsMain.callRequestUserDetail(main, user.userID);
	}

	@Override
	public void onButtonClick(UserModel user) {
		ActivityClassMapper.openChat(main, user);
	}

	@Override
	public void onUserChecked(UserModel user, boolean checked) {
		user.isCheck = checked;
	}
}
