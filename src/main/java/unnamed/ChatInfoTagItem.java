/*
 * A plain holder: code and name are filled in after construction, and info is only kept.
 */
package unnamed;

import com.veltelix.travel.ui.chat.ChatInfo;

/**
 * One tag button of the group info: a want kind, companions or contacts, by code and name.
 */
public class ChatInfoTagItem {

	final ChatInfo info;

	public int code;
	public String name;

	public ChatInfoTagItem(ChatInfo info) {
		this.info = info;
	}
}
