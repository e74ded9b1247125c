/*
 * Wraps three POST calls made through ApiClient and passes each answer straight to the given
 * callback. AppState.currentUser is read at call time, so a user must be signed in. The two member
 * calls also need that user's location to build the position parameters.
 */
package unnamed;

/**
 * The members of a team on the server, for the signed-in user (AppState.currentUser, sent as uid):
 * the team with its creator, its members with their distance from the user's position (sent in
 * microdegrees), and removing a member. Member lists are answered as rows that read both as
 * TeamUserModel (userID, account, distance) and as UserModel (with want.name and want.distance).
 */
public class TeamMemberService {

	/** The team (a TeamModel: id and createUser). */
	public void getTeam(long teamID, LoadCallback callback) {
		ApiClient.post("/team/info", ApiClient.params("uid", AppState.currentUser.userID, "teamID", teamID),
				callback);
	}

	/** The team's members, each with the distance from the user in metres. */
	public void getTeamMembers(long teamID, LoadCallback callback) {
		ApiClient.post("/team/members", ApiClient.params("uid", AppState.currentUser.userID, "teamID", teamID,
				"latitude", latitude(), "longitude", longitude()), callback);
	}

	/** Takes the member userID out of the team (the team's creator only); answers the members left. */
	public void deleteTeamMember(long userID, long teamID, LoadCallback callback) {
		ApiClient.post("/team/remove", ApiClient.params("uid", AppState.currentUser.userID, "teamID", teamID,
				"userID", userID, "latitude", latitude(), "longitude", longitude()), callback);
	}

	/**
	 * Turns degrees into a whole number of millionths, and the int cast truncates toward zero. For
	 * example, 30.5 becomes 30500000 and -12.25 becomes -12250000. Even 180 degrees, 180000000,
	 * fits an int.
	 */
	private static int latitude() {
		return (int) (AppState.currentUser.location.locLatitude * 1E6);
	}

	private static int longitude() {
		return (int) (AppState.currentUser.location.locLongitude * 1E6);
	}
}
