/*
 * One call per check box tap, handed the row's ChatItem.
 */
package unnamed;

/**
 * Told by InviteContactsAdapter when a contact row's check box is tapped, before the row's
 * selection (summaryVisible) is updated.
 */
public interface ContactSelectListener {

	void select(ChatItem contact);
}
