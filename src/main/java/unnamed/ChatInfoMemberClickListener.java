/*
 * Toggles the delete icons of every member at once, using the tapped member's icon as the current
 * state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.lvyou.ba.R;
import com.veltelix.travel.ui.chat.ChatInfo;

/**
 * A member of the group info: shows the delete icons of all members, or hides them again.
 */
public class ChatInfoMemberClickListener implements View.OnClickListener {

	final ChatInfo info;

	public ChatInfoMemberClickListener(ChatInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// Example: when the tapped icon is VISIBLE, every icon becomes GONE; in any other state,
		// all become VISIBLE.
		int visibility = v.findViewById(R.id.deleteImgChatInfoItem).getVisibility() == View.VISIBLE
				? View.GONE : View.VISIBLE;
		// memberLayout holds rows, each a ViewGroup of member views, and every member view must
		// contain the delete icon.
		for (int row = 0; row < info.memberLayout.getChildCount(); row++) {
			ViewGroup members = (ViewGroup) info.memberLayout.getChildAt(row);
			for (int k = 0; k < members.getChildCount(); k++) {
				members.getChildAt(k).findViewById(R.id.deleteImgChatInfoItem).setVisibility(visibility);
			}
		}
	}
}
