/*
 * A dialog-sized activity loads the members of the team whose id arrives as the long extra
 * "TeamId". When views are ready, setupWindow sizes the window, reads the id, creates the services
 * and calls loadTeamInfo. loadTeamInfo requests the members through a list callback, or shows a
 * toast if the id is 0, and in both cases registers the activity with BaseApplicationList. The
 * close button finishes the activity.
 */
package com.veltelix.travel.ui.team;

import android.app.Activity;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplicationList;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import unnamed.MemberLocationListCallback;
import unnamed.TeamLocationAdapter;
import unnamed.TeamMemberService;
import unnamed.TeamUserService;

@EActivity(R.layout.team_member_location_layout)
@NoTitle
public class MemberLocation extends Activity {

	private TeamMemberService memberService;
	/**
	 * 0 means the intent carried no team id.
	 */
	private long teamId;

	private TeamLocationAdapter adapter;
	@ViewById public ListView listView;

    private TeamUserService userService;

	private void fetchTeam(long teamID) {
		memberService.getTeamMembers(teamID, new MemberLocationListCallback(this));
	}

	/**
	 * The id check and the registration both happen here, after setupWindow has read teamId.
	 */
	@UiThread
	void loadTeamInfo() {
		if (teamId != 0) {
			
			fetchTeam(teamId);
		} else {
			
			Toast.makeText(this, "没有获取此团队信息", Toast.LENGTH_SHORT).show();
		}

        // 管理Activity队列
        BaseApplicationList.getInstance().addActivity(this);
	}
	
	@ItemClick
	public void onMemberClick(int position) {
	}

	@AfterViews
	void setupWindow() {

		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The window takes 60% of the display height and 80% of its width, e.g. 1920 tall gives
		// 1152.
		params.height = (int) (display.getHeight() * 0.6);
		params.width = (int) (display.getWidth() *0.8);
		params.alpha = 1.0f;
		params.dimAmount = 0.0f;
		getWindow().setAttributes(params);

		// A missing extra yields 0, which loadTeamInfo treats as no team.
		teamId = getIntent().getLongExtra("TeamId", 0);

		memberService = new TeamMemberService();
		userService = new TeamUserService();

		// This call comes last so the id and services are ready before loading.
		loadTeamInfo();
	}

	@Click
	public void close() {
		finish();
	}
}
