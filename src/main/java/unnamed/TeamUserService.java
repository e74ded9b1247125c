/*
 * Three POST calls made through ApiClient. Each sends the current user's id, plus the team id when
 * joining, and passes the server's answer straight to the callback. AppState.currentUser is read
 * at call time, so it must be set first.
 */
package unnamed;

/**
 * The signed-in user's teams on the server (AppState.currentUser, sent as uid): the teams the user
 * is in, the other teams, and joining one. Teams are answered as GroupModel.
 */
public class TeamUserService {

	/** The teams the user is a member of, each with its members. */
	public void getMyTeams(LoadCallback callback) {
		ApiClient.post("/team/mine", ApiClient.params("uid", AppState.currentUser.userID), callback);
	}

	/** The teams the user is not in, each with its members. */
	public void getJoinableTeams(LoadCallback callback) {
		ApiClient.post("/team/joinable", ApiClient.params("uid", AppState.currentUser.userID), callback);
	}

	/** The user joins the team; answers the team with its members. */
	public void joinTeam(long teamID, LoadCallback callback) {
		ApiClient.post("/team/join", ApiClient.params("uid", AppState.currentUser.userID, "teamID", teamID),
				callback);
	}
}
