/*
 * Two callbacks, each handed the row's UserModel. The adapter decides when each is invoked.
 */
package unnamed;

import com.veltelix.travel.model.UserModel;

/**
 * Hears the buttons of a row of TeamMemberListAdapter: add the member as a contact, and the
 * team creator's admin button.
 */
public interface MemberActionListener {

	void onAddContact(UserModel user);

	void onAdmin(UserModel user);
}
