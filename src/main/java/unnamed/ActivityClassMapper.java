/*
 * Static helpers used by screens. They resolve the class to launch, open a chat or a person card
 * with the extras those screens read, and hand out loading keys from a shared counter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.PersonInfoCard;
import com.veltelix.travel.ui.chat.ChatRoom;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Finds the class to start for a screen: the AndroidAnnotations subclass X_ of a screen X when
 * there is one (that is the class the manifest declares), else X itself. Also opens the chat and
 * the person card of a user, and hands out keys for LoadingIndicator.
 */
public class ActivityClassMapper {

	/**
	 * Shared by all screens, so keys are unique for the whole run; the counter starts at 0.
	 */
	private static final AtomicLong keys = new AtomicLong();

	public static Class<?> getActivityClass(Class<?> screen) {
		try {
			// With initialize false, the class is loaded without running its static initialisers.
			// ChatRoom resolves to ChatRoom_ when that class exists.
			return Class.forName(screen.getName() + "_", false, screen.getClassLoader());
		} catch (ClassNotFoundException e) {
			// Falls back to the screen itself when there is no generated subclass.
			return screen;
		}
	}

	/** Opens the one-to-one chat with user (ChatRoom reads it as "parameterChatModel"). */
	public static void openChat(Activity from, UserModel user) {
		ChatModel chat = new ChatModel();
		// A one-to-one chat: isGroup is false and only singleTargetUM is set.
		chat.isGroup = false;
		chat.singleTargetUM = user;
		Bundle bundle = new Bundle();
		bundle.putSerializable("parameterChatModel", chat);
		from.startActivity(new Intent(from, getActivityClass(ChatRoom.class)).putExtras(bundle));
	}

	/** Opens the person card of user (PersonInfoCard reads "DBW_USERCARD_UID"). */
	public static void showUserDetail(Activity from, UserModel user) {
		Bundle bundle = new Bundle();
		bundle.putLong("DBW_USERCARD_UID", user.userID);
		from.startActivity(new Intent(from, getActivityClass(PersonInfoCard.class)).putExtras(bundle));
	}

	/**
	 * A new key, never 0 (LoadingIndicator never hides key 0), for the loading indicator of the
	 * given screen; the screen keeps it to hide the same indicator later.
	 */
	public static long generateKey(Activity screen) {
		// incrementAndGet returns 1 on the first call, so 0 is never handed out.
		return keys.incrementAndGet();
	}
}
