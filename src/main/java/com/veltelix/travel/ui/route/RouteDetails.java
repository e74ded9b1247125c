/*
 * Shows one trip. loadDetails reads ROUTE_ID and IS_FROM_CARD from the intent and, when the id is
 * non-zero, asks a RouteListLoader for that trip through detailCallback. routeItem holds the trip
 * that the user-card and response actions read. Back navigation simply finishes when the screen
 * was opened from a card, and calls goBack otherwise. The response button sends a friend request
 * and opens chat for urgent trips, and joins the trip otherwise.
 */
package com.veltelix.travel.ui.route;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.ui.PersonInfoCard;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import unnamed.ActivityClassMapper;
import unnamed.FriendService;
import unnamed.LoadCallback;
import unnamed.RouteDataStore;
import unnamed.RouteDetailsFriendCallback;
import unnamed.RouteDetailsJoinCallback;
import unnamed.RouteDetailsLoadCallback;
import unnamed.RouteListLoader;
import unnamed.TripRequest;

@EActivity(R.layout.route_details_layout)
public class RouteDetails extends BaseActivity {

	@ViewById
	public TextView countPeopleText;
	@ViewById
	public TextView genderText;

	@ViewById
	public TextView locationText;

	@ViewById
	public TextView countDaysText;

	@ViewById
	public TextView nickNameText;

	@ViewById
	public TextView destinationText;

	@ViewById
	public TextView placeText;

	@ViewById
	public TextView startPlaceText;

	@ViewById
	public TextView mateObjectText;

	@ViewById
	public TextView startTimeText;

	@ViewById
	public TextView endTimeText;

	@ViewById
	public TextView descriptionText;

	@ViewById
	public Button responseButton;

	@ViewById
	public Button chatButton;

	@ViewById
	public ImageView headIcon;

	@ViewById
	public ImageView authIcon;

	@ViewById
	public LinearLayout placesLayout;

	@ViewById
	Button backButton;

	@ViewById
	TextView titleText;

	/**
	 * Set from the IS_FROM_CARD extra. It picks finish() over goBack() for both the back button
	 * and the back key.
	 */
	boolean fromCard = false;

	private RouteListLoader detailLoader;

	private RouteDataStore dataStore;

	public TripRequest routeItem;

	/**
	 * Zero means no trip id came with the intent, in which case nothing is loaded.
	 */
	private long routeId = 0;

	private LoadCallback detailCallback = new RouteDetailsLoadCallback(this);

	private LoadCallback joinCallback = new RouteDetailsJoinCallback(this);

	@UiThread
	void loadDetails() {
		titleText.setText("行程详情");

		routeId = getIntent().getLongExtra("ROUTE_ID", 0L);

		fromCard = getIntent().getBooleanExtra("IS_FROM_CARD", false);
		// With a zero id, no request is made and detailLoader stays unset.
		if (routeId != 0) {
			if (detailLoader == null) {
				detailLoader = new RouteListLoader();
			}
			detailLoader.loadDetail(routeId, detailCallback);
		}
	}

	@Click
	public void onBackClicked() {
		if (fromCard) {
			finish();
		} else {
			goBack();
		}
	}

	@Click
	public void openJoinedPersons() {
		Intent joinedPersonsListIntent = new Intent(this,
				ActivityClassMapper.getActivityClass(JoinedPerson.class)).putExtra(
				"ROUTE_ID", routeId);

		openActivity(joinedPersonsListIntent);
	}

	@Click
	public void openUserCard() {
		// 查看个人卡片

		Intent i = new Intent();

		i.setClass(this, ActivityClassMapper.getActivityClass(PersonInfoCard.class));

		// Until the trip has loaded (or when it could not be) there is nobody to open.
		if (routeItem == null) {
			return;
		}
		long fromUserId = routeItem.user.userID;
		Bundle b = new Bundle();

		b.putLong("DBW_USERCARD_UID", fromUserId);

		i.putExtras(b);

		openActivity(i);

	}

	@Click
	public void onResponseClicked() {
		// For urgent routes, a friend request is sent and the user is opened. For others, and while
		// the route has not loaded, the user joins the route.
		if (routeItem != null && routeItem.urgent) {
			// The friend request runs through its own callback, and the chat opens right away
			// without waiting for the reply.
			new FriendService().addFriend(routeItem.user.userID,
					new RouteDetailsFriendCallback(this));

			ActivityClassMapper.openChat(this, routeItem.user);

		} else {
			// Joins by the id read from the intent. The result arrives through joinCallback.
			detailLoader.join(routeId, joinCallback);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Reads the intent and starts the detail request. In the subclass this call only posts a
		// task.
		loadDetails();

		BaseApplicationList.getInstance().addActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key follows the same rule as the back button.
			if (fromCard) {
				finish();
			} else {
				goBack();
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
