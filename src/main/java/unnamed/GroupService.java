/*
 * Every request is built the same way: ApiClient.params takes alternating names and values, and
 * ApiClient.post sends them to the path, with the callback as the only receiver of the answer. uid
 * is read from AppState.currentUser on each call, so a signed-in user must exist before any method
 * is used.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

/**
 * The group (team) requests of the app: each method posts to one /group/ path of the server for
 * the signed-in user (AppState.currentUser, sent as uid) and hands the answer to the callback.
 * Group info answers a GroupModel with its members (umList).
 */
public class GroupService {

	/** The group with its members. */
	public void getGroup(long groupId, LoadCallback callback) {
		// groupID is the only other field, and every group call below uses the same key.
		ApiClient.post("/group/info", ApiClient.params("uid", AppState.currentUser.userID,
				"groupID", groupId), callback);
	}

	/** Takes a member out of the group; answers the group as it is then. */
	public void removeMember(long groupId, long memberId, LoadCallback callback) {
		// memberID names the member taken out, while uid stays the user making the request.
		ApiClient.post("/group/remove", ApiClient.params("uid", AppState.currentUser.userID,
				"groupID", groupId, "memberID", memberId), callback);
	}

	/** The user leaves the group. */
	public void exitGroup(long groupId, LoadCallback callback) {
		ApiClient.post("/group/exit", ApiClient.params("uid", AppState.currentUser.userID,
				"groupID", groupId), callback);
	}

	/** Gives the group a new name; answers the group. */
	public void rename(long groupId, String name, LoadCallback callback) {
		ApiClient.post("/group/rename", ApiClient.params("uid", AppState.currentUser.userID,
				"groupID", groupId, "groupName", name), callback);
	}

	/** Adds the users with these ids to the group at once; answers the group. */
	public void addMembers(long groupId, List<Long> memberIds, LoadCallback callback) {
		// TextUtils.join makes one comma-separated field, so the ids 3, 7 and 9 are sent as
		// members=3,7,9.
		ApiClient.post("/group/add", ApiClient.params("uid", AppState.currentUser.userID,
				"groupID", groupId, "members", TextUtils.join(",", memberIds)), callback);
	}

	/** Invites the user with id userId into the group; the invitation waits for that user's answer. */
	public void inviteMember(long userId, long groupId, LoadCallback callback) {
		// The parameter order differs from the other methods: userId comes before groupId here,
		// though both are sent under their usual names.
		ApiClient.post("/group/invite", ApiClient.params("uid", AppState.currentUser.userID,
				"groupID", groupId, "memberID", userId), callback);
	}

	/** The team invitations waiting for the user's answer. */
	public void loadInvitations(LoadCallback callback) {
		ApiClient.post("/group/invitations", ApiClient.params("uid", AppState.currentUser.userID), callback);
	}

	/** Accepts the invitation: the user joins its group. */
	public void acceptInvitation(long invitationId, LoadCallback callback) {
		// The invitation goes under the key id, not groupID; accept and refuse both use that key.
		ApiClient.post("/group/accept", ApiClient.params("uid", AppState.currentUser.userID,
				"id", invitationId), callback);
	}

	/** Refuses the invitation. */
	public void refuseInvitation(long invitationId, LoadCallback callback) {
		ApiClient.post("/group/refuse", ApiClient.params("uid", AppState.currentUser.userID,
				"id", invitationId), callback);
	}
}
