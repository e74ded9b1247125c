/*
 * Stores the raw answer through a new RouteMessageStore, then asks that store for the unread count
 * that sets the place icon.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.MessageMain;

/**
 * Keeps the route messages that the message screen loaded in RouteMessageStore and shows the
 * place tab's new-message icon while some of them are unread.
 */
public class MessageRouteCallback extends LoadCallback {

	final MessageMain main;

	public MessageRouteCallback(MessageMain main) {
		this.main = main;
	}

	@Override
	public void onSuccess(String result) {
		RouteMessageStore store = new RouteMessageStore();
		store.keep(result);
		main.placeNewMsgIcon.setVisibility(store.getUnread() > 0 ? View.VISIBLE : View.GONE);
	}
}
