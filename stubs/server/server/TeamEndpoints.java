package server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The team paths: the teams a user is in and the others, joining one, a team with its creator, its
 * members with their distance from the asking user, and the creator removing a member. uid is the
 * user who asks. A team is a group of the chat part: its records are ChatEndpoints' "chat.groups"
 * {groupID, groupName, creatorID, members [user ids]}, answered as the app's GroupModel; invitations
 * into a team are chat's /group/invite. A member's position is that of the want they published last
 * (the user's "want", microdegrees); the asking user sends theirs as latitude and longitude.
 * A member without a published want is 0 metres away, as nothing tells where they are.
 */
public class TeamEndpoints {

	public static void install(TravelServer server) {
		final Data data = server.data;
		server.route("/team/mine", request -> teams(data, request.id("uid"), true));
		server.route("/team/joinable", request -> teams(data, request.id("uid"), false));
		server.route("/team/join", request -> {
			long uid = request.id("uid");
			data.user(uid);
			JSONObject group = ChatEndpoints.group(data, request.id("teamID"));
			if (ChatEndpoints.isMember(group, uid)) {
				throw new Refused(3, "您已经在这个团队里了");
			}
			// As the app offers it: a team that still has members takes new ones by invitation.
			if (group.getJSONArray("members").length() > 0) {
				throw new Refused(3, "这个团队需要受邀才能加入");
			}
			group.getJSONArray("members").put(uid);
			return ChatEndpoints.groupAnswer(data, group);
		});
		server.route("/team/info", request -> {
			JSONObject group = ChatEndpoints.group(data, request.id("teamID"));
			JSONObject team = new JSONObject().put("id", group.getLong("groupID"));
			JSONObject creator = data.users.get(group.getLong("creatorID"));
			if (creator != null) {
				team.put("createUser", Data.copy(creator));
			}
			return team;
		});
		server.route("/team/members", request -> {
			JSONObject group = ChatEndpoints.memberGroup(data, request.id("teamID"), request.id("uid"));
			return members(data, group, request);
		});
		server.route("/team/remove", request -> {
			long uid = request.id("uid");
			JSONObject group = ChatEndpoints.memberGroup(data, request.id("teamID"), uid);
			long userID = request.id("userID");
			if (group.getLong("creatorID") != uid) {
				throw new Refused(3, "只有团队的创建者可以删除成员");
			}
			if (userID == uid) {
				throw new Refused(3, "不能删除自己");
			}
			if (!ChatEndpoints.isMember(group, userID)) {
				throw new Refused(3, "该用户不在这个团队里");
			}
			ChatEndpoints.removeMember(group, userID);
			ChatEndpoints.notice(data, userID, "您已被移出“" + group.getString("groupName") + "”");
			return members(data, group, request);
		});
	}

	/** The teams uid is in (mine) or not in, in the order they were made, each with its members. */
	static JSONArray teams(Data data, long uid, boolean mine) throws Exception {
		data.user(uid);
		JSONArray answers = new JSONArray();
		for (JSONObject group : data.table(ChatEndpoints.GROUPS)) {
			if (ChatEndpoints.isMember(group, uid) == mine) {
				answers.put(ChatEndpoints.groupAnswer(data, group));
			}
		}
		return answers;
	}

	/**
	 * The members of the group as rows keyed both as the app's UserModel and as its TeamUserModel:
	 * the user, with distance (whole metres from the asking user's latitude and longitude) at the
	 * top and in want.
	 */
	static JSONArray members(Data data, JSONObject group, Request request) throws Exception {
		int latitude = request.num("latitude", 0);
		int longitude = request.num("longitude", 0);
		JSONArray rows = new JSONArray();
		JSONArray members = group.getJSONArray("members");
		for (int i = 0; i < members.length(); i++) {
			JSONObject row = Data.copy(data.user(members.getLong(i)));
			JSONObject want = row.optJSONObject("want");
			if (want == null) {
				want = new JSONObject();
				row.put("want", want);
			}
			int distance = want.has("latitude") && want.has("longitude")
					? (int) PeopleEndpoints.metres(latitude, longitude, want.getInt("latitude"), want.getInt("longitude"))
					: 0;
			want.put("distance", distance);
			rows.put(row.put("distance", distance));
		}
		return rows;
	}
}
