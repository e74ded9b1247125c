/*
 * Drives two panels on one screen: teamLayout holds the user's teams and the joinable teams, and
 * memberLayout holds one team's members. onCreate binds the views and listeners, then loadTeams
 * sends two independent requests whose callbacks fill each list. Tapping a team starts a chain:
 * onTeamClick stores group and asks for the team, showTeam stores team and calls loadMembers, and
 * showMembers builds the member list. The later actions (locations, invite, manage) read group or
 * team from those fields, and goBack either switches panels or closes.
 */
package com.veltelix.travel.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.model.GroupModel;
import com.veltelix.travel.model.TeamModel;
import com.veltelix.travel.model.UserModel;
import com.lvyou.ba.R;

import java.util.List;

import unnamed.ActivityClassMapper;
import unnamed.AppState;
import unnamed.BackClickListener;
import unnamed.FriendRequestCallback;
import unnamed.FriendService;
import unnamed.JoinableTeamListAdapter;
import unnamed.JoinableTeamListCallback;
import unnamed.TeamInfoCallback;
import unnamed.TeamJoinCallback;
import unnamed.TeamListActionListener;
import unnamed.TeamListAdapter;
import unnamed.TeamListCallback;
import unnamed.TeamListInviteListener;
import unnamed.TeamListItemClickListener;
import unnamed.TeamListLocationListener;
import unnamed.TeamMemberListAdapter;
import unnamed.TeamMemberService;
import unnamed.TeamMembersCallback;
import unnamed.TeamUserService;

/**
 * The user's teams (the "more" menu opens it): the teams the user is in, and the other teams with
 * a join button on those that can be joined. Tapping one of the user's teams shows its members,
 * with the buttons to see their locations (MemberLocation) and to invite users (TeamInvite); the
 * team's creator gets an admin button on the rows that opens the remove-a-member popup
 * (DeleteMember).
 */
public class TeamList extends BaseActivity {

	/**
	 * Handles the team lists and joining; memberService handles one team's details and its
	 * members.
	 */
	private TeamUserService userService;
	private TeamMemberService memberService;

	private TextView titleText;
	private View teamLayout;
	private View memberLayout;
	private ListView teamList;
	private ListView joinableList;
	private ListView memberList;

	private TeamListAdapter teamAdapter;
	private JoinableTeamListAdapter joinableAdapter;
	/**
	 * Shared by the joinable list and every member list, so row buttons from both report through
	 * the same object.
	 */
	private TeamListActionListener actionListener = new TeamListActionListener(this);

	/** The team whose members are shown, and its creator as the server tells it. */
	private GroupModel group;
	/**
	 * Null from each team tap until the server's answer arrives; loadMembers and manageMembers
	 * read it.
	 */
	private TeamModel team;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.team_list_layout);

		// 管理Activity队列
		BaseApplicationList.getInstance().addActivity(this);

		// The title switches between a team's name and the teams title as the panels change.
		titleText = (TextView) findViewById(R.id.textOneTextApp);
		teamLayout = findViewById(R.id.teamLayout);
		memberLayout = findViewById(R.id.memberLayout);
		teamList = (ListView) findViewById(R.id.teamList);
		joinableList = (ListView) findViewById(R.id.joinableList);
		memberList = (ListView) findViewById(R.id.memberList);

		findViewById(R.id.backOneTextApp).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.locationBtn).setOnClickListener(new TeamListLocationListener(this));
		findViewById(R.id.inviteBtn).setOnClickListener(new TeamListInviteListener(this));
		teamList.setOnItemClickListener(new TeamListItemClickListener(this));

		userService = new TeamUserService();
		memberService = new TeamMemberService();

		// Both lists load on every create.
		loadTeams();
	}

	public void loadTeams() {
		// The two requests are independent, so either list may fill first.
		userService.getMyTeams(new TeamListCallback(this));
		userService.getJoinableTeams(new JoinableTeamListCallback(this));
	}

	public void showTeams(List groups) {
		// The adapter is built once; reloads from goBack only swap its data.
		if (teamAdapter == null) {
			teamAdapter = new TeamListAdapter(groups, this);
			teamList.setAdapter(teamAdapter);
		} else {
			teamAdapter.setGroups(groups);
		}
	}

	public void showJoinableTeams(List groups) {
		if (joinableAdapter == null) {
			joinableAdapter = new JoinableTeamListAdapter(this, groups, actionListener);
			joinableList.setAdapter(joinableAdapter);
		} else {
			joinableAdapter.setGroups(groups);
		}
	}

	public void joinTeam(GroupModel joined) {
		// Only the group id is sent; TeamJoinCallback receives the answer.
		userService.joinTeam(joined.groupID, new TeamJoinCallback(this));
	}

	/** Shows the members of the user's team at position: the team first, for its creator. */
	public void onTeamClick(int position) {
		// Items come from the team adapter, so position indexes the user's teams, not the joinable
		// ones.
		group = (GroupModel) teamAdapter.getItem(position);
		// Cleared so nothing reads the previous team before this team's info arrives.
		team = null;
		titleText.setText(group.groupName);
		// Empties the old members while the new ones load.
		memberList.setAdapter(null);
		teamLayout.setVisibility(View.GONE);
		memberLayout.setVisibility(View.VISIBLE);
		// The member request needs the team's id from this answer, so it is sent only from
		// showTeam.
		memberService.getTeam(group.groupID, new TeamInfoCallback(this));
	}

	public void showTeam(TeamModel shown) {
		team = shown;
		loadMembers();
	}

	public void loadMembers() {
		// Uses team.id, not group.groupID. Also runs again when the remove popup returns.
		memberService.getTeamMembers(team.id, new TeamMembersCallback(this));
	}

	/** The admin button shows on the rows when the user created the team. */
	public void showMembers(List users) {
		// A team with no createUser gives no admin buttons; otherwise its id is compared with the
		// signed-in user's.
		boolean creator = team.createUser != null && team.createUser.userID == AppState.currentUser.userID;
		// A new adapter every time, since the members and the creator flag change from team to
		// team.
		memberList.setAdapter(new TeamMemberListAdapter(this, users, creator, actionListener,
				AppState.currentUser.userID));
	}

	public void addContact(UserModel user) {
		// Sends a friend request for the member; FriendRequestCallback receives the answer.
		new FriendService().addFriend(user.userID, new FriendRequestCallback(this));
	}

	/** Opens the remove-a-member popup over the team; it closes with result 42. */
	public void manageMembers() {
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(DeleteMember.class));
		intent.putExtra("TeamModel", team);
		// Request code 1 pairs with the check in onActivityResult.
		startActivityForResult(intent, 1);
	}

	public void openLocations() {
		Intent intent = new Intent(this, ActivityClassMapper.getActivityClass(MemberLocation.class));
		// Locations are keyed by the id of the tapped team's group.
		intent.putExtra("TeamId", group.groupID);
		startActivity(intent);
	}

	/** Opens the invite-by-want screen for the team's group. */
	public void openInvite() {
		// The invite screen takes a group ChatModel: isGroup is set, and groupID and gm come from
		// the tapped group.
		ChatModel chat = new ChatModel();
		chat.isGroup = true;
		chat.groupID = group.groupID;
		chat.gm = group;

		Bundle b = new Bundle();
		b.putSerializable("paramsTeamInviteData", chat);

		startActivity(new Intent(this, ActivityClassMapper.getActivityClass(TeamInvite.class)).putExtras(b));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result 42 from the popup reloads the members; any other close leaves the list as it
		// is.
		if (requestCode == 1 && resultCode == 42) {
			loadMembers();
		}
	}

	/** From a team's members back to the teams; from the teams, closes the screen. */
	@Override
	public void goBack() {
		if (memberLayout.getVisibility() == View.VISIBLE) {
			memberLayout.setVisibility(View.GONE);
			teamLayout.setVisibility(View.VISIBLE);
			titleText.setText("我的团队");
			// The team lists are fetched again on return, so joins or changes made meanwhile show
			// up.
			loadTeams();
		} else {
			finish();
		}
	}
}
