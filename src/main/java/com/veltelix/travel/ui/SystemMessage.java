/*
 * initViews starts three notice loads, an invitation load and an unread-comment count. Each answer
 * arrives through its own callback into showNotices, showInvitations or showUnreadNotes, which
 * fill the summary rows. The answers are cached in notices and invitations, so tapping a row lists
 * them without a new request. shownKind remembers which list is open, so a late or repeated answer
 * for that kind redraws the open list as well. Accept and refuse come from MessageTeamAdapter
 * through the MessageActionListener methods.
 */
package com.veltelix.travel.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.SystemMessageModel;
import com.veltelix.travel.ui.photo.PhotoNoteMessage;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityClassMapper;
import unnamed.AppState;
import unnamed.ChatService;
import unnamed.DateUtils;
import unnamed.GroupService;
import unnamed.MessageActionListener;
import unnamed.MessageTeamAdapter;
import unnamed.NoteRequest;
import unnamed.RouteMessageStore;
import unnamed.SystemInviteActionCallback;
import unnamed.SystemInviteCallback;
import unnamed.SystemMessageListAdapter;
import unnamed.SystemNoteCallback;
import unnamed.SystemNoticeCallback;
import unnamed.TeamMessage;

/**
 * The notice tab of the messages: one row per kind of notice (system news, customer service, team
 * notices, team invitations, comments on the user's notes), each with its latest text and time.
 * Tapping a kind lists its notices below the rows (links and images open); team invitations can
 * be accepted or refused there; the comments open the note comment screen. The contact and place
 * tabs lead to the chats and the route messages.
 */
@EActivity(R.layout.system_message_main_layout)
public class SystemMessage extends BaseActivity implements MessageActionListener {

	/**
	 * Kind keys, sent to the server and used as keys of the notices map. INVITES is only a local
	 * marker for shownKind, because invitations are held separately.
	 */
	public static final String NEWS = "news";
	public static final String KEFU = "kefu";
	public static final String TEAM = "team";
	private static final String INVITES = "invites";
	/**
	 * Each kind is loaded as page 1 of 20; this screen never asks for later pages.
	 */
	private static final int PAGE_SIZE = 20;

	@ViewById TextView route_text;
	@ViewById Button teamButton;
	@ViewById Button routeButton;
	@ViewById Button topButton;
	@ViewById Button backButton;
	@ViewById ImageView route_message_icon;
	@ViewById ImageView team_message_icon;
	@ViewById LinearLayout mainLayout;
	@ViewById TextView textDesc;
	@ViewById TextView textTime;
	@ViewById ImageView mainIcon;
	@ViewById LinearLayout backLayout;
	@ViewById TextView customer_service_desc;
	@ViewById TextView customer_service_text;
	@ViewById LinearLayout teamInviteLayout;
	@ViewById TextView team_invite_desc;
	@ViewById TextView team_invite_time;
	@ViewById ImageView team_invite_icon;
	@ViewById LinearLayout photoLayout;
	@ViewById TextView ServiceMessage_Text;
	@ViewById TextView too_message_time;
	@ViewById ImageView backIcon;
	@ViewById LinearLayout too_message_layout;
	@ViewById TextView teamInviteText;
	@ViewById TextView team_message_text;
	@ViewById ImageView team_message_desc;

	/**
	 * Looked up by hand in initViews, not bound by annotation like the fields above.
	 */
	private ListView systemList;
	/**
	 * The cached answer for each kind. A kind absent from the map has not answered yet.
	 */
	private final Map<String, List<SystemMessageModel>> notices = new HashMap<String, List<SystemMessageModel>>();
	private List<TeamMessage> invitations = new ArrayList<TeamMessage>();
	/**
	 * Null until a row is tapped; after that it holds one of the kind keys or INVITES.
	 */
	private String shownKind;
	private final ChatService chatService = new ChatService();
	private final GroupService groupService = new GroupService();

	/** Runs once SystemMessage_ has bound the views: fills the rows from the server. */
	protected void initViews() {
		BaseApplicationList.getInstance().addActivity(this);
		route_text.setText("通知");
		teamButton.setBackgroundResource(R.drawable.route_city_user_type_selected_btn);
		// The unread count comes from the local RouteMessageStore, not from the server.
		team_message_icon.setVisibility(new RouteMessageStore().getUnread() > 0 ? View.VISIBLE : View.GONE);
		systemList = (ListView) findViewById(R.id.systemList);
		// The loads start one after another without waiting, so answers may arrive in any order.
		// Each callback carries its kind so that showNotices knows which row to fill.
		chatService.loadNotices(NEWS, 1, PAGE_SIZE, new SystemNoticeCallback(this, NEWS));
		chatService.loadNotices(KEFU, 1, PAGE_SIZE, new SystemNoticeCallback(this, KEFU));
		chatService.loadNotices(TEAM, 1, PAGE_SIZE, new SystemNoticeCallback(this, TEAM));
		loadInvitations();
		// Needs AppState.currentUser to be set.
		new NoteRequest(this).loadUnread(AppState.currentUser.userID, new SystemNoteCallback(this));
	}

	public void loadInvitations() {
		groupService.loadInvitations(new SystemInviteCallback(this));
	}

	/** The notices of one kind arrived: the kind's row shows the latest of them. */
	public void showNotices(String kind, List<SystemMessageModel> list) {
		// A later answer for the same kind replaces the cached list.
		notices.put(kind, list);
		String desc = list.isEmpty() ? "暂无消息" : list.get(0).content;
		// The first entry is taken as the latest, so the server's order decides what the row
		// shows. msg_time is in seconds and is scaled to milliseconds; for example, 60 becomes
		// 60000.
		String time = list.isEmpty() ? "" : DateUtils.format(list.get(0).msg_time * 1000L, "MM-dd HH:mm");
		if (NEWS.equals(kind)) {
			textDesc.setText(desc);
			textTime.setText(time);
		} else if (KEFU.equals(kind)) {
			customer_service_desc.setText(desc);
			customer_service_text.setText(time);
		} else {
			// Any kind other than NEWS and KEFU, which here means TEAM, fills the team row.
			teamInviteText.setText(desc);
			team_message_text.setText(time);
		}
		// The open list is redrawn only when the answer is for the kind on screen.
		if (kind.equals(shownKind)) {
			openNotices(kind);
		}
	}

	/** Lists the notices of one kind below the rows. */
	public void openNotices(String kind) {
		shownKind = kind;
		List<SystemMessageModel> list = notices.get(kind);
		// A kind that has not answered yet is treated like an empty one: the list hides and a
		// toast says there is nothing.
		if (list == null || list.isEmpty()) {
			systemList.setVisibility(View.GONE);
			Toast.makeText(this, "暂无消息", Toast.LENGTH_SHORT).show();
		} else {
			systemList.setAdapter(new SystemMessageListAdapter(this, list));
			systemList.setVisibility(View.VISIBLE);
		}
	}

	/** The team invitations waiting for an answer arrived. */
	public void showInvitations(List<TeamMessage> list) {
		// Kept for openInvitations. The reference is replaced, not merged with the earlier list.
		invitations = list;
		// For example, three invitations read "3个团队邀请您加入", and the time shown is that of the first
		// one.
		team_invite_desc.setText(list.isEmpty() ? "暂无邀请" : list.size() + "个团队邀请您加入");
		team_invite_time.setText(list.isEmpty() ? "" : DateUtils.format(list.get(0).time * 1000L, "MM-dd HH:mm"));
		team_invite_icon.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
		if (INVITES.equals(shownKind)) {
			openInvitations();
		}
	}

	/** Lists the team invitations below the rows, each with accept and refuse. */
	public void openInvitations() {
		shownKind = INVITES;
		if (invitations.isEmpty()) {
			systemList.setVisibility(View.GONE);
			Toast.makeText(this, "暂无邀请", Toast.LENGTH_SHORT).show();
		} else {
			// This activity is passed as the MessageActionListener, so the row buttons end up in
			// accept and refuse below.
			systemList.setAdapter(new MessageTeamAdapter(this, invitations, this));
			systemList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void accept(TeamMessage message) {
		// The toast text is built now from the team name and handed to the callback for use when
		// the server answers.
		groupService.acceptInvitation(message.id, new SystemInviteActionCallback(this, "您已加入" + message.teamName));
	}

	@Override
	public void refuse(TeamMessage message) {
		groupService.refuseInvitation(message.id, new SystemInviteActionCallback(this, "您已拒绝" + message.teamName + "的邀请"));
	}

	/** The number of unread comments on the user's notes arrived. */
	public void showUnreadNotes(int unread) {
		// For example, 5 unread shows "5条新评论". Zero or less shows the empty label and hides the
		// badge.
		ServiceMessage_Text.setText(unread > 0 ? unread + "条新评论" : "暂无新评论");
		backIcon.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
	}

	public void openNotes() {
		startActivity(new Intent(this, ActivityClassMapper.getActivityClass(PhotoNoteMessage.class)));
	}

	public void openMessageMain() {
		startActivity(new Intent(this, ActivityClassMapper.getActivityClass(MessageMain.class)));
	}

	public void openRoutes() {
		startActivity(new Intent(this, ActivityClassMapper.getActivityClass(MessageRoute.class)));
	}
}
