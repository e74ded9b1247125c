/*
 * Builds each request's parameters from the signed-in user and the chat, posts through ApiClient,
 * and leaves the answer to the caller's LoadCallback. AppState.currentUser is read on every call,
 * so it must be set before any request. Each chat call names its chat through groupOf and
 * targetOf, and at most one of the two is non-zero.
 */
package unnamed;

import com.veltelix.travel.model.ChatModel;

/**
 * The chat and notice requests of the app: each method posts to one /chat/ or /system/ path of
 * the server for the signed-in user (AppState.currentUser, sent as uid) and hands the answer to
 * the callback. A chat is named by its group (groupID) or, for a single chat, by the other user
 * (targetID).
 */
public class ChatService {

	/** A page of the user's chats, the latest first. */
	public void loadChats(int page, int size, LoadCallback callback) {
		// page and size go to the server as given; nothing here checks their range.
		ApiClient.post("/chat/list", ApiClient.params("uid", AppState.currentUser.userID, "page", page,
				"size", size), callback);
	}

	/** Removes the chat from the user's list, with the messages it holds so far. */
	public void deleteChat(ChatModel chat, LoadCallback callback) {
		ApiClient.post("/chat/delete", ApiClient.params("uid", AppState.currentUser.userID,
				"groupID", groupOf(chat), "targetID", targetOf(chat)), callback);
	}

	/**
	 * A page of a chat's messages, oldest first within the page: page 1 the latest, the older pages
	 * counted from the latest message that page 1 found.
	 */
	public void loadMessages(ChatModel chat, int page, int size, LoadCallback callback) {
		ApiClient.post("/chat/messages", ApiClient.params("uid", AppState.currentUser.userID,
				"groupID", groupOf(chat), "targetID", targetOf(chat), "page", page, "size", size), callback);
	}

	/** Sends a message into the chat; the answer is the stored message. */
	public void sendMessage(ChatModel chat, String body, LoadCallback callback) {
		ApiClient.post("/chat/send", ApiClient.params("uid", AppState.currentUser.userID,
				"groupID", groupOf(chat), "targetID", targetOf(chat), "msgBody", body), callback);
	}

	/** A page of the user's notices of one kind: "news", "kefu" or "team", the latest first. */
	public void loadNotices(String kind, int page, int size, LoadCallback callback) {
		ApiClient.post("/system/list", ApiClient.params("uid", AppState.currentUser.userID, "kind", kind,
				"page", page, "size", size), callback);
	}

	/**
	 * 0 stands for no group, and it is what the server gets for a single chat.
	 */
	private static long groupOf(ChatModel chat) {
		return chat.isGroup ? chat.groupID : 0;
	}

	private static long targetOf(ChatModel chat) {
		// Every group chat sends 0, and so does a single chat with no target user. In a group chat
		// the server therefore sees only the groupID.
		return chat.isGroup || chat.singleTargetUM == null ? 0 : chat.singleTargetUM.userID;
	}
}
