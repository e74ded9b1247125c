/*
 * A dialog-sized activity lists a team's members and deletes the one the user taps. initViews runs
 * setupWindow, which sizes the window, creates the services, reads the team from the intent extra
 * "TeamModel" and requests its members through a list callback. A tapped row sends a delete
 * request for that user in this team, with one shared callback for every delete. The team and
 * memberService fields are set only in setupWindow, so a tap must come after that setup has run.
 * Closing sets result code 42 before finishing.
 */
package com.veltelix.travel.ui.team;

import android.app.Activity;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.TeamModel;
import com.veltelix.travel.model.TeamUserModel;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import unnamed.DeleteMemberCallback;
import unnamed.DeleteMemberListCallback;
import unnamed.LoadCallback;
import unnamed.TeamMemberDeleteAdapter;
import unnamed.TeamMemberService;
import unnamed.TeamUserService;

@EActivity(R.layout.team_member_delete_layout)
@NoTitle
public class DeleteMember extends Activity {

	private TeamMemberService memberService;
	private TeamUserService userService;

	/**
	 * Read from the intent in setupWindow; a null team or an id of 0 stops the member fetch.
	 */
	private TeamModel team;

	@ViewById public ListView listView;
	private TeamMemberDeleteAdapter adapter;

	/**
	 * One callback instance is created with the activity and reused for every delete request.
	 */
	private LoadCallback deleteCallback = new DeleteMemberCallback(this);

	private void fetchTeam(long teamID) {
		memberService.getTeamMembers(teamID, new DeleteMemberListCallback(this));
	}
	

	@AfterViews
	void initViews() {
		setupWindow();

        // 管理Activity队列
        BaseApplicationList.getInstance().addActivity(this);
	}
	
	@ItemClick
	public void deleteMember(int position) {
		// The row's item is cast to TeamUserModel, so the list adapter must hold TeamUserModel
		// items.
		TeamUserModel user = (TeamUserModel) listView.getItemAtPosition(position);
		
		// The check is on the team's creator, not on the tapped user: with no creator, or a
		// creator ID of 0, a toast is shown and no delete request is sent.
		if (team.createUser == null || team.createUser.userID == 0) {
			
			Toast.makeText(this, "团队信息获取失败", Toast.LENGTH_SHORT).show();
			
			return;
		}
		
		memberService.deleteTeamMember(user.userID, team.id, deleteCallback);
	}

	@UiThread
	void setupWindow() {
        
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Window height and width are fractions of the display, e.g. a 1080x1920 display gives
		// height (int)(1920*0.6)=1152 and width (int)(1080*0.8)=864.
		params.height = (int) (display.getHeight() * 0.6);
		params.width = (int) (display.getWidth() *0.8);
		params.alpha = 1.0f;
		// Full opacity with zero dim amount leaves the activity underneath undimmed.
		params.dimAmount = 0.0f;
		getWindow().setAttributes(params);

		memberService = new TeamMemberService();
		userService = new TeamUserService();
		
		team = (TeamModel) getIntent().getExtras().getSerializable("TeamModel");
		// With no team, or a team id of 0, only a toast is shown and the list stays empty.
		if (team == null || team.id == 0) {
			
			Toast.makeText(this, "没有获取此团队信息", Toast.LENGTH_SHORT).show();
			return;
		}

		fetchTeam(team.id);
	}

	@Click
	public void close() {
		// The result is set before finish so the calling activity receives code 42.
		setResult(42);
		finish();
	}
}
