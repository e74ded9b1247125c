/*
 * Loads a list of people for a group invite, lets the user tick rows, and sends the ticked ids to
 * the group. onCreate reads the group id, tag name and tag code from the intent, then loadData
 * picks one of three services by tag code. Every load and every search hands its results to
 * showUsers through an InviteMemberLoadCallback. The users list is the only place picks live:
 * picked() reads each model's isCheck for both the counter bar and invitePicked, and a successful
 * add ends in onInvited.
 */
package com.veltelix.travel.ui.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.GeoPoint;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.app.BaseListView;
import com.veltelix.travel.model.UserModel;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.FriendService;
import unnamed.GroupService;
import unnamed.InviteMemberAddCallback;
import unnamed.InviteMemberLoadCallback;
import unnamed.WantService;
import unnamed.RouteListLoader;
import unnamed.StringUtils;
import unnamed.UserPickListAdapter;
import unnamed.UserSelectListener;

/**
 * Picks people to add to the group "parameterGroupID": those of the tag "parameterTagCode" (a
 * want's code: the users near the user who published that want; the code after the wants: those
 * who joined the user's routes; otherwise the user's friends), or those found by name, each with a
 * check box; the bar below counts the people picked, and OK adds them to the group at once. It
 * closes with result 2 and InviteMemberIsRefresh, so that the group info shows them.
 */
@EActivity(R.layout.invite_member_layout)
public class InviteMember extends Activity implements UserSelectListener {

	/**
	 * Every load and search here asks for page 1 with this many entries.
	 */
	private static final int PAGE_SIZE = 100;

	@ViewById LinearLayout mDownLayout;
	@ViewById BaseListView mListView;
	@ViewById LinearLayout mTopLayout;
	@ViewById TextView mDownText;
	@ViewById Spinner mTopProSpinner;
	@ViewById Spinner mTopCitySpinner;
	@ViewById Spinner mDownProSpinner;
	@ViewById Spinner mDownCitySpinner;
	@ViewById EditText mNameEdit;
	@ViewById TextView mTitleText;

	/**
	 * Target group taken from parameterGroupID; 0 when the extra is missing.
	 */
	private long groupId;
	private String tagName;
	/**
	 * Chooses the source in loadData: a key of AppState.wantNames, wantList.size() + 1, or
	 * anything else.
	 */
	private int tagCode;
	/**
	 * Replaced wholesale by showUsers; picks are the isCheck flags of these models.
	 */
	private List<UserModel> users = new ArrayList<UserModel>();
	/**
	 * Built on the first showUsers and reused after that, so later loads only swap its list.
	 */
	private UserPickListAdapter adapter;
	private final FriendService friendService = new FriendService();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		groupId = getIntent().getLongExtra("parameterGroupID", 0);
		tagName = getIntent().getStringExtra("parameterTagName");
		tagCode = getIntent().getIntExtra("parameterTagCode", 0);
		loadData();
		BaseApplicationList.getInstance().addActivity(this);
	}

	/** Loads the people of the tag, once the views are bound. */
	@UiThread
	public void loadData() {
		// Falls back to the fixed invite title when tagName is null or empty.
		mTitleText.setText(StringUtils.isNotEmpty(tagName) ? tagName : "邀请好友");
		// The counter bar starts hidden; refreshList shows it once something is picked.
		mDownLayout.setVisibility(View.GONE);
		if (AppState.wantNames.containsKey(tagCode)) {
			// GeoPoint takes integer microdegrees, so a latitude of 30.5 becomes 30500000. The
			// callback's true flag is set only on this branch.
			new WantService().fetchSameWant(new GeoPoint((int) (AppState.currentUser.location.locLatitude * 1E6),
					(int) (AppState.currentUser.location.locLongitude * 1E6)), 50000000, tagCode, 1, PAGE_SIZE,
					new InviteMemberLoadCallback(this, true));
		} else if (tagCode == AppState.wantList.size() + 1) {
			// Reached when tagCode is one past the want list, e.g. 6 with five wants, and is not
			// itself a want key.
			new RouteListLoader().loadCompanions(1, PAGE_SIZE, new InviteMemberLoadCallback(this, false));
		} else {
			// Any other code lists the user's friends. The default 0 lands here unless it is a
			// want key, since size + 1 is at least 1.
			friendService.getFriendList(1, PAGE_SIZE, new InviteMemberLoadCallback(this, false));
		}
	}

	/** Shows the friends found; none found says so. */
	public void showUsers(List<UserModel> found) {
		// Stores the given list itself; picked() reads isCheck from these same models.
		users = found;
		if (users.isEmpty()) {
			Toast.makeText(this, "没有找到好友", Toast.LENGTH_SHORT).show();
		}
		if (adapter == null) {
			adapter = new UserPickListAdapter(this, users, this);
			mListView.setAdapter(adapter);
		} else {
			adapter.setUsers(users);
		}
		// Recounts picks for the new list, so the bar hides when none of the new models is
		// checked.
		refreshList(0);
	}

	@Override
	public void select(int position) {
		refreshList(position);
	}

	/** A row's pick changed: the bar below shows how many friends are picked. */
	@UiThread
	public void refreshList(int index) {
		// Counted from the models each time rather than kept as a running total, so a replaced
		// list cannot leave a stale number.
		int picked = picked().size();
		mDownText.setText("已选择" + picked + "人");
		mDownLayout.setVisibility(picked > 0 ? View.VISIBLE : View.GONE);
	}

	/** Shows or hides the search bar. */
	@Click
	public void toggleSearch() {
		mTopLayout.setVisibility(mTopLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	/** Finds friends by the name typed; an empty name is not searched. */
	@Click
	public void search() {
		// Trimmed first, so a name of only spaces counts as empty.
		String keyword = mNameEdit.getText().toString().trim();
		if (StringUtils.isEmpty(keyword)) {
			Toast.makeText(this, "请输入好友的名字", Toast.LENGTH_SHORT).show();
		} else {
			// Search results also go to showUsers and replace the tag's list, along with any picks
			// made in it.
			friendService.searchUsers(keyword, 1, PAGE_SIZE, new InviteMemberLoadCallback(this, false));
		}
	}

	/** Adds the friends picked to the group. */
	@Click
	public void invitePicked() {
		List<Long> ids = picked();
		if (ids.isEmpty()) {
			Toast.makeText(this, "请选择要邀请的好友", Toast.LENGTH_SHORT).show();
		} else {
			// Only the ids are sent; InviteMemberAddCallback receives the answer.
			new GroupService().addMembers(groupId, ids, new InviteMemberAddCallback(this));
		}
	}

	/** The friends joined the group: back to the group info, which loads it again. */
	public void onInvited() {
		setResult(2, getIntent().putExtra("InviteMemberIsRefresh", true));
		finish();
	}

	@Click
	public void goBack() {
		finish();
	}

	private List<Long> picked() {
		// Ids come in list order; an empty result means nothing is ticked.
		List<Long> ids = new ArrayList<Long>();
		for (UserModel user : users) {
			if (user.isCheck) {
				ids.add(user.userID);
			}
		}
		return ids;
	}
}
