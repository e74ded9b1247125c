package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.PersonInfoCard;

/**
 * Answer to adding the person of a card as a friend: a toast says whether it worked.
 */
public class FriendRequestCallback extends LoadCallback {

	final PersonInfoCard card;

	public FriendRequestCallback(PersonInfoCard card) {
		this.card = card;
	}

	@Override
	public void onSuccess(String result) {
		Toast.makeText(card, "已加为好友", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(card, "加好友失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
