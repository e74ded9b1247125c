/*
 * One holder type serves two adapters: each constructor records its own adapter and leaves the
 * other null, so the one that is set tells the row kind.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.widget.RoundImageView;

/**
 * Caches the views of one chat row: a message row of ChatListAdapter (time, head, name, content)
 * or a chat row of MessageChatListAdapter (avatar, name, gender, hint, time, unread badge).
 */
class ChatViewHolder {

	ChatListAdapter messageAdapter;
	MessageChatListAdapter chatAdapter;

	/**
	 * Views of a message row of ChatListAdapter.
	 */
	TextView sendTimeText;
	RoundImageView headImage;
	TextView nameText;
	TextView contentText;

	/**
	 * Views of a chat row of MessageChatListAdapter.
	 */
	RoundImageView avatar;
	ImageView genderImage;
	TextView distanceText;
	TextView timeText;
	TextView newMessageCount;

	ChatViewHolder(ChatListAdapter adapter) {
		this.messageAdapter = adapter;
	}

	ChatViewHolder(MessageChatListAdapter adapter) {
		this.chatAdapter = adapter;
	}
}
