/*
 * Each method is one POST through ApiClient, with ApiClient.params building the name and value
 * pairs. Every method but getUserDetail sends the signed-in user's id as uid, so
 * AppState.currentUser must be set before calling them. Answers go only to the callback given.
 */
package unnamed;

/**
 * The signed-in user's friends on the server: add one, list them a page at a time, search users
 * by name, and load one user.
 */
public class FriendService {

	/** Adds the user uid as a friend of the signed-in user; answers that user. */
	public void addFriend(long uid, LoadCallback callback) {
		ApiClient.post("/friend/add", ApiClient.params("uid", AppState.currentUser.userID, "fid", uid), callback);
	}

	/** Page page (from 1) of size friends of the signed-in user. */
	public void getFriendList(int page, int size, LoadCallback callback) {
		ApiClient.post("/friend/list", ApiClient.params("uid", AppState.currentUser.userID, "page", page,
				"size", size), callback);
	}

	/** Page page (from 1) of size users whose name holds keyword, the signed-in user left out. */
	public void searchUsers(String keyword, int page, int size, LoadCallback callback) {
		ApiClient.post("/friend/search", ApiClient.params("uid", AppState.currentUser.userID,
				"keyword", keyword, "page", page, "size", size), callback);
	}

	/** The user uid. */
	public void getUserDetail(long uid, LoadCallback callback) {
		// Here uid is the user being looked up, not the signed-in one.
		ApiClient.post("/friend/detail", ApiClient.params("uid", uid), callback);
	}
}
