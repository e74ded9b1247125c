/*
 * Serves chats, groups, invitations, notices and route messages from the Data tables, using ids
 * from data.nextId to order messages throughout. Each user's view of a chat lives in a mark that
 * mark creates on first use: readID drives the unread count in chats, and clearedID hides what
 * delete removed by moving it to the last id. pagedID is set when page 1 or lower is asked for and
 * fixes the newest message that later pages count back from, so messages sent between page
 * requests do not shift the older pages. checkChat, memberGroup and waiting guard the handlers,
 * refusing unknown users, non-members and invitations already answered. Removals and invitation
 * answers leave team notices through notice, which /system/list shows newest first alongside
 * notices sent to everyone. The route messages read RouteEndpoints' tables and compare each
 * route's joined count with the count saved by routes_read.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat paths: the chat list, a chat's messages and sending one, groups (teams) with their
 * members, team invitations, the notices of each kind and the route messages. uid is the user
 * who asks. Records:
 * "chat.messages" {id, fromID, toID, groupID, msgBody, createTime (ms)}: toID is 0 in a group,
 * groupID 0 in a single chat;
 * "chat.marks" {uid, groupID, targetID, readID, clearedID, pagedID}: per user and chat, the last
 * message read, the last one deleted from the list (-1 none) and the last one when the latest page
 * was read, which the older pages count from;
 * "chat.groups" {groupID, groupName, creatorID, members [user ids]};
 * "chat.invitations" {id, groupID, fromID, toID, content, time (s), status 0 waiting, 1 accepted,
 * 2 refused};
 * "chat.notices" {id, uid (0 everyone), kind (news, kefu, team), content, msg_url, image_url,
 * msg_time (s)};
 * "chat.routeReads" {uid, routeId, joined}: how many had joined a route when its owner last looked.
 * Every answer is computed from what was stored.
 */
public class ChatEndpoints {

	static final String MESSAGES = "chat.messages";
	static final String MARKS = "chat.marks";
	static final String GROUPS = "chat.groups";
	static final String INVITATIONS = "chat.invitations";
	static final String NOTICES = "chat.notices";
	static final String ROUTE_READS = "chat.routeReads";

	public static void install(TravelServer server) {
		final Data data = server.data;
		server.route("/chat/list", request -> chats(data, request));
		server.route("/chat/delete", request -> {
			long uid = request.id("uid");
			long groupID = request.optId("groupID");
			long targetID = request.optId("targetID");
			checkChat(data, uid, groupID, targetID);
			JSONObject mark = mark(data, uid, groupID, targetID);
			long last = lastId(data, uid, groupID, targetID);
			mark.put("clearedID", last).put("readID", Math.max(mark.getLong("readID"), last));
			return null;
		});
		server.route("/chat/messages", request -> {
			long uid = request.id("uid");
			long groupID = request.optId("groupID");
			long targetID = request.optId("targetID");
			checkChat(data, uid, groupID, targetID);
			JSONObject mark = mark(data, uid, groupID, targetID);
			int number = request.num("page", 1);
			if (number <= 1) {
				mark.put("pagedID", lastId(data, uid, groupID, targetID));
			}
			List<JSONObject> shown = new ArrayList<JSONObject>();
			for (JSONObject message : messages(data, uid, groupID, targetID)) {
				if (message.getLong("id") > mark.getLong("clearedID")
						&& message.getLong("id") <= mark.getLong("pagedID")) {
					shown.add(0, message);
				}
			}
			mark.put("readID", Math.max(mark.getLong("readID"), lastId(data, uid, groupID, targetID)));
			JSONArray page = Data.page(shown, number, request.num("size", 20));
			JSONArray answers = new JSONArray();
			for (int i = page.length() - 1; i >= 0; i--) {
				answers.put(message(data, page.getJSONObject(i), uid));
			}
			return answers;
		});
		server.route("/chat/send", request -> {
			long uid = request.id("uid");
			long groupID = request.optId("groupID");
			long targetID = request.optId("targetID");
			checkChat(data, uid, groupID, targetID);
			String body = request.str("msgBody");
			if (body.trim().isEmpty()) {
				throw new Refused(1, "消息不能为空");
			}
			JSONObject message = new JSONObject().put("id", data.nextId()).put("fromID", uid)
					.put("toID", groupID > 0 ? 0 : targetID).put("groupID", groupID).put("msgBody", body)
					.put("createTime", System.currentTimeMillis());
			data.table(MESSAGES).add(message);
			mark(data, uid, groupID, targetID).put("readID", message.getLong("id"));
			return message(data, message, uid);
		});

		server.route("/group/create", request -> {
			long uid = request.id("uid");
			data.user(uid);
			JSONObject group = new JSONObject().put("groupID", data.nextId())
					.put("groupName", request.need("groupName").trim()).put("creatorID", uid)
					.put("members", new JSONArray().put(uid));
			data.table(GROUPS).add(group);
			return groupAnswer(data, group);
		});
		server.route("/group/info", request -> groupAnswer(data, group(data, request.id("groupID"))));
		server.route("/group/remove", request -> {
			long uid = request.id("uid");
			JSONObject group = memberGroup(data, request.id("groupID"), uid);
			long memberID = request.id("memberID");
			if (memberID == uid) {
				throw new Refused(3, "不能移出自己，请退出该群");
			}
			if (!isMember(group, memberID)) {
				throw new Refused(3, "该用户不在这个群里");
			}
			removeMember(group, memberID);
			notice(data, memberID, "您已被移出“" + group.getString("groupName") + "”");
			return groupAnswer(data, group);
		});
		server.route("/group/exit", request -> {
			long uid = request.id("uid");
			removeMember(memberGroup(data, request.id("groupID"), uid), uid);
			return null;
		});
		server.route("/group/rename", request -> {
			JSONObject group = memberGroup(data, request.id("groupID"), request.id("uid"));
			group.put("groupName", request.need("groupName").trim());
			return groupAnswer(data, group);
		});
		server.route("/group/add", request -> {
			JSONObject group = memberGroup(data, request.id("groupID"), request.id("uid"));
			List<Long> ids = new ArrayList<Long>();
			for (String id : request.need("members").split(",")) {
				try {
					ids.add(Long.parseLong(id.trim()));
				} catch (NumberFormatException e) {
					throw new Refused(1, "members is not a list of ids: " + request.str("members"));
				}
			}
			for (long id : ids) {
				data.user(id);
			}
			for (long id : ids) {
				if (!isMember(group, id)) {
					group.getJSONArray("members").put(id);
				}
			}
			return groupAnswer(data, group);
		});
		server.route("/group/invite", request -> {
			long uid = request.id("uid");
			JSONObject group = memberGroup(data, request.id("groupID"), uid);
			long memberID = request.id("memberID");
			data.user(memberID);
			if (isMember(group, memberID)) {
				throw new Refused(3, "对方已经在这个群里了");
			}
			for (JSONObject invitation : data.table(INVITATIONS)) {
				if (invitation.getLong("groupID") == group.getLong("groupID")
						&& invitation.getLong("toID") == memberID && invitation.getInt("status") == 0) {
					throw new Refused(3, "已经邀请过对方了");
				}
			}
			JSONObject invitation = new JSONObject().put("id", data.nextId())
					.put("groupID", group.getLong("groupID")).put("fromID", uid).put("toID", memberID)
					.put("content", data.user(uid).optString("account") + "邀请您加入")
					.put("time", System.currentTimeMillis() / 1000).put("status", 0);
			data.table(INVITATIONS).add(invitation);
			return invitationAnswer(data, invitation);
		});
		server.route("/group/invitations", request -> {
			long uid = request.id("uid");
			data.user(uid);
			JSONArray answers = new JSONArray();
			List<JSONObject> invitations = data.table(INVITATIONS);
			for (int i = invitations.size() - 1; i >= 0; i--) {
				JSONObject invitation = invitations.get(i);
				if (invitation.getLong("toID") == uid && invitation.getInt("status") == 0) {
					answers.put(invitationAnswer(data, invitation));
				}
			}
			return answers;
		});
		server.route("/group/accept", request -> {
			long uid = request.id("uid");
			JSONObject invitation = waiting(data, request.id("id"), uid);
			JSONObject group = group(data, invitation.getLong("groupID"));
			if (!isMember(group, uid)) {
				group.getJSONArray("members").put(uid);
			}
			invitation.put("status", 1);
			notice(data, invitation.getLong("fromID"), data.user(uid).optString("account") + "接受了您的邀请，加入了“"
					+ group.getString("groupName") + "”");
			return groupAnswer(data, group);
		});
		server.route("/group/refuse", request -> {
			long uid = request.id("uid");
			JSONObject invitation = waiting(data, request.id("id"), uid);
			invitation.put("status", 2);
			notice(data, invitation.getLong("fromID"), data.user(uid).optString("account") + "拒绝了您加入“"
					+ group(data, invitation.getLong("groupID")).getString("groupName") + "”的邀请");
			return null;
		});

		server.route("/system/list", request -> {
			long uid = request.id("uid");
			data.user(uid);
			String kind = kind(request);
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject notice : data.table(NOTICES)) {
				if (notice.getString("kind").equals(kind)
						&& (notice.getLong("uid") == 0 || notice.getLong("uid") == uid)) {
					rows.add(0, notice);
				}
			}
			JSONArray page = Data.page(rows, request.num("page", 1), request.num("size", 20));
			JSONArray answers = new JSONArray();
			for (int i = 0; i < page.length(); i++) {
				answers.put(noticeAnswer(page.getJSONObject(i)));
			}
			return answers;
		});
		// Posted by the operators' side, not by the app: a notice to one user (uid) or to everyone (no uid).
		server.route("/system/publish", request -> {
			long uid = request.optId("uid");
			if (uid != 0) {
				data.user(uid);
			}
			JSONObject notice = new JSONObject().put("id", data.nextId()).put("uid", uid).put("kind", kind(request))
					.put("content", request.need("content")).put("msg_url", request.str("msg_url"))
					.put("image_url", request.str("image_url")).put("msg_time", System.currentTimeMillis() / 1000);
			data.table(NOTICES).add(notice);
			return noticeAnswer(notice);
		});

		server.route("/message/routes", request -> {
			long uid = request.id("uid");
			data.user(uid);
			List<JSONObject> routes = new ArrayList<JSONObject>();
			int unread = 0;
			for (JSONObject route : data.table(RouteEndpoints.ROUTES)) {
				int joined = RouteEndpoints.joined(data, route);
				if (route.getLong("uid") != uid || joined == 0) {
					continue;
				}
				routes.add(RouteEndpoints.answer(data, route).put("updatedTime", lastJoin(data, route)));
				if (joined > routeRead(data, uid, route).getInt("joined")) {
					unread++;
				}
			}
			routes.sort(Comparator.comparingLong((JSONObject route) -> -route.optLong("updatedTime")));
			return new JSONObject().put("routes", new JSONArray(routes)).put("unread", unread);
		});
		server.route("/message/routes_read", request -> {
			long uid = request.id("uid");
			data.user(uid);
			for (JSONObject route : data.table(RouteEndpoints.ROUTES)) {
				if (route.getLong("uid") == uid) {
					routeRead(data, uid, route).put("joined", RouteEndpoints.joined(data, route));
				}
			}
			return null;
		});
	}

	/** The user's chats, the one with the latest message first: groups they belong to and people they wrote with. */
	static JSONArray chats(Data data, Request request) throws Exception {
		long uid = request.id("uid");
		data.user(uid);
		Map<String, long[]> chats = new LinkedHashMap<String, long[]>();
		for (JSONObject group : data.table(GROUPS)) {
			if (isMember(group, uid)) {
				chats.put("g" + group.getLong("groupID"), new long[] {group.getLong("groupID"), 0});
			}
		}
		for (JSONObject message : data.table(MESSAGES)) {
			if (message.getLong("groupID") == 0 && (message.getLong("fromID") == uid || message.getLong("toID") == uid)) {
				long other = message.getLong("fromID") == uid ? message.getLong("toID") : message.getLong("fromID");
				chats.put("u" + other, new long[] {0, other});
			}
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (long[] chat : chats.values()) {
			JSONObject mark = mark(data, uid, chat[0], chat[1]);
			List<JSONObject> messages = messages(data, uid, chat[0], chat[1]);
			JSONObject last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
			if ((last == null ? 0 : last.getLong("id")) <= mark.getLong("clearedID")) {
				continue;
			}
			int unread = 0;
			for (JSONObject message : messages) {
				if (message.getLong("id") > Math.max(mark.getLong("readID"), mark.getLong("clearedID"))
						&& message.getLong("fromID") != uid) {
					unread++;
				}
			}
			JSONObject row = new JSONObject().put("isGroup", chat[0] > 0).put("groupID", chat[0])
					.put("lastTimeAgo", last == null ? "" : timeAgo(last.getLong("createTime")))
					.put("newMesageNum", unread).put("lastID", last == null ? 0 : last.getLong("id"));
			if (chat[0] > 0) {
				row.put("gm", groupAnswer(data, group(data, chat[0])));
			} else {
				row.put("singleTargetUM", Data.copy(data.user(chat[1])));
			}
			rows.add(row);
		}
		rows.sort(Comparator.comparingLong((JSONObject row) -> -row.optLong("lastID"))
				.thenComparingLong(row -> -row.optLong("groupID")));
		for (JSONObject row : rows) {
			row.remove("lastID");
		}
		return Data.page(rows, request.num("page", 1), request.num("size", 10));
	}

	/** A group chat needs the user among its members; a single chat needs another user. */
	static void checkChat(Data data, long uid, long groupID, long targetID) throws Refused, JSONException {
		data.user(uid);
		if (groupID > 0) {
			memberGroup(data, groupID, uid);
		} else if (targetID <= 0) {
			throw new Refused(1, "groupID or targetID is required");
		} else {
			data.user(targetID);
			if (targetID == uid) {
				throw new Refused(3, "不能和自己聊天");
			}
		}
	}

	/** The messages of one chat as uid sees it, oldest first. */
	static List<JSONObject> messages(Data data, long uid, long groupID, long targetID) throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject message : data.table(MESSAGES)) {
			long from = message.getLong("fromID");
			long to = message.getLong("toID");
			if (groupID > 0 ? message.getLong("groupID") == groupID
					: message.getLong("groupID") == 0 && (from == uid && to == targetID || from == targetID && to == uid)) {
				found.add(message);
			}
		}
		return found;
	}

	static long lastId(Data data, long uid, long groupID, long targetID) throws JSONException {
		List<JSONObject> messages = messages(data, uid, groupID, targetID);
		return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getLong("id");
	}

	/** The user's mark of one chat, made on first use. */
	static JSONObject mark(Data data, long uid, long groupID, long targetID) throws JSONException {
		long target = groupID > 0 ? 0 : targetID;
		for (JSONObject mark : data.table(MARKS)) {
			if (mark.getLong("uid") == uid && mark.getLong("groupID") == groupID && mark.getLong("targetID") == target) {
				return mark;
			}
		}
		JSONObject mark = new JSONObject().put("uid", uid).put("groupID", groupID).put("targetID", target)
				.put("readID", 0).put("clearedID", -1).put("pagedID", 0);
		data.table(MARKS).add(mark);
		return mark;
	}

	/** A message as uid sees it, keyed as the app's MessageModel. */
	static JSONObject message(Data data, JSONObject message, long uid) throws Exception {
		long from = message.getLong("fromID");
		return new JSONObject().put("msgFromID", from).put("msgFromUser", Data.copy(data.user(from)))
				.put("isReceive", from != uid).put("msgBody", message.getString("msgBody"))
				.put("createTime", message.getLong("createTime"));
	}

	static String timeAgo(long millis) {
		long seconds = Math.max(0, (System.currentTimeMillis() - millis) / 1000);
		if (seconds < 60) {
			return "刚刚";
		} else if (seconds < 3600) {
			return seconds / 60 + "分钟前";
		} else if (seconds < 86400) {
			return seconds / 3600 + "小时前";
		}
		return seconds / 86400 + "天前";
	}

	static JSONObject group(Data data, long groupID) throws Refused {
		JSONObject group = data.find(GROUPS, "groupID", groupID);
		if (group == null) {
			throw new Refused(2, "没有这个群: " + groupID);
		}
		return group;
	}

	/** The group, refused when uid is not one of its members. */
	static JSONObject memberGroup(Data data, long groupID, long uid) throws Refused, JSONException {
		data.user(uid);
		JSONObject group = group(data, groupID);
		if (!isMember(group, uid)) {
			throw new Refused(3, "您不在这个群里");
		}
		return group;
	}

	static boolean isMember(JSONObject group, long uid) throws JSONException {
		JSONArray members = group.getJSONArray("members");
		for (int i = 0; i < members.length(); i++) {
			if (members.getLong(i) == uid) {
				return true;
			}
		}
		return false;
	}

	static void removeMember(JSONObject group, long uid) throws JSONException {
		JSONArray members = group.getJSONArray("members");
		for (int i = members.length() - 1; i >= 0; i--) {
			if (members.getLong(i) == uid) {
				members.remove(i);
			}
		}
	}

	/** A group keyed as the app's GroupModel, its members as users. */
	static JSONObject groupAnswer(Data data, JSONObject group) throws Exception {
		JSONArray users = new JSONArray();
		JSONArray members = group.getJSONArray("members");
		for (int i = 0; i < members.length(); i++) {
			users.put(Data.copy(data.user(members.getLong(i))));
		}
		return new JSONObject().put("groupID", group.getLong("groupID")).put("groupName", group.getString("groupName"))
				.put("umList", users);
	}

	/** An invitation still waiting for uid's answer, refused otherwise. */
	static JSONObject waiting(Data data, long id, long uid) throws Refused, JSONException {
		data.user(uid);
		for (JSONObject invitation : data.table(INVITATIONS)) {
			if (invitation.getLong("id") == id && invitation.getLong("toID") == uid) {
				if (invitation.getInt("status") != 0) {
					throw new Refused(3, "这个邀请已经处理过了");
				}
				return invitation;
			}
		}
		throw new Refused(2, "没有这个邀请: " + id);
	}

	/** An invitation keyed as the app's TeamMessage. */
	static JSONObject invitationAnswer(Data data, JSONObject invitation) throws Exception {
		return new JSONObject().put("id", invitation.getLong("id")).put("groupID", invitation.getLong("groupID"))
				.put("teamName", group(data, invitation.getLong("groupID")).getString("groupName"))
				.put("content", invitation.getString("content")).put("time", invitation.getLong("time"));
	}

	/** A team notice to one user. */
	static void notice(Data data, long uid, String content) throws JSONException {
		data.table(NOTICES).add(new JSONObject().put("id", data.nextId()).put("uid", uid).put("kind", "team")
				.put("content", content).put("msg_url", "").put("image_url", "")
				.put("msg_time", System.currentTimeMillis() / 1000));
	}

	static String kind(Request request) throws Refused {
		String kind = request.need("kind");
		if (!kind.equals("news") && !kind.equals("kefu") && !kind.equals("team")) {
			throw new Refused(1, "没有这类消息: " + kind);
		}
		return kind;
	}

	/** A notice keyed as the app's SystemMessageModel. */
	static JSONObject noticeAnswer(JSONObject notice) throws JSONException {
		return new JSONObject().put("content", notice.getString("content")).put("msg_url", notice.getString("msg_url"))
				.put("image_url", notice.getString("image_url")).put("msg_time", notice.getLong("msg_time"));
	}

	/** When the latest person joined the route (epoch seconds). */
	static long lastJoin(Data data, JSONObject route) throws JSONException {
		long last = 0;
		for (JSONObject join : data.table(RouteEndpoints.JOINS)) {
			if (join.getLong("routeId") == route.getLong("createdTime")) {
				last = Math.max(last, join.optLong("time"));
			}
		}
		return last;
	}

	/** What the owner saw of a route last time, made on first use. */
	static JSONObject routeRead(Data data, long uid, JSONObject route) throws JSONException {
		for (JSONObject read : data.table(ROUTE_READS)) {
			if (read.getLong("uid") == uid && read.getLong("routeId") == route.getLong("createdTime")) {
				return read;
			}
		}
		JSONObject read = new JSONObject().put("uid", uid).put("routeId", route.getLong("createdTime")).put("joined", 0);
		data.table(ROUTE_READS).add(read);
		return read;
	}
}
