/*
 * Subclass that finds each detail view by layout ID after every setContentView call. It attaches
 * click listeners to the head icon, back button, chat button and response button. loadDetails is
 * redirected through a main-thread Handler, and superLoadDetails exposes the base version so a
 * posted task can run it.
 */
package com.veltelix.travel.ui.route;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvyou.ba.R;

import unnamed.RouteDetailsBackClickListener;
import unnamed.RouteDetailsChatClickListener;
import unnamed.RouteDetailsHeadIconClickListener;
import unnamed.RouteDetailsLoadRunnable;
import unnamed.RouteDetailsResponseClickListener;

public final class RouteDetails_ extends RouteDetails {
	/**
	 * Created on the thread that constructs the activity, so tasks posted to it run on that
	 * thread.
	 */
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		injectExtras(savedInstanceState);
		// super.onCreate calls loadDetails, which here only posts a task. That task runs after
		// onCreate returns, when setContentView below has already bound titleText.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.route_details_layout);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		bindViews();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		bindViews();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		bindViews();
	}

	/**
	 * Every view field used by the detail screen is assigned here. A view missing from the layout
	 * leaves its field null.
	 */
	private void bindViews() {
		mateObjectText = (TextView) findViewById(R.id.mateObjectTextRouteDetails);
		responseButton = (Button) findViewById(R.id.responseButtRouteDetails);
		titleText = (TextView) findViewById(R.id.textOneTextApp);
		startTimeText = (TextView) findViewById(R.id.startTimeTextRouteDetails);
		genderText = (TextView) findViewById(R.id.genderTextRouteDetails);
		headIcon = (ImageView) findViewById(R.id.headIconImgRouteDetails);
		countPeopleText = (TextView) findViewById(R.id.countPeopleTextRouteDetails);
		nickNameText = (TextView) findViewById(R.id.nickNameTextRouteDetails);
		backButton = (Button) findViewById(R.id.backOneTextApp);
		authIcon = (ImageView) findViewById(R.id.authIcon);
		destinationText = (TextView) findViewById(R.id.destinationTextRouteDetails);
		placeText = (TextView) findViewById(R.id.placeTextRouteDetails);
		startPlaceText = (TextView) findViewById(R.id.startPalaceTextRouteDetails);
		locationText = (TextView) findViewById(R.id.locationTextRouteDetails);
		countDaysText = (TextView) findViewById(R.id.countDaysTextRouteDetails);
		placesLayout = (LinearLayout) findViewById(R.id.placesLayout);
		endTimeText = (TextView) findViewById(R.id.endTimeTextRouteDetails);
		descriptionText = (TextView) findViewById(R.id.descriptionTextRouteDetails);
		chatButton = (Button) findViewById(R.id.chatButtRouteDetails);

		// Listeners are attached only to views found in the layout. The head icon, chat button and
		// response button each get their own listener.
		View headIconView = findViewById(R.id.headIconImgRouteDetails);
		if (headIconView != null)
			headIconView.setOnClickListener(
					new RouteDetailsHeadIconClickListener(this));

		View backView = findViewById(R.id.backOneTextApp);
		if (backView != null)
			backView.setOnClickListener(new RouteDetailsBackClickListener(
					this));

		View chatView = findViewById(R.id.chatButtRouteDetails);
		if (chatView != null)
			chatView.setOnClickListener(
					new RouteDetailsChatClickListener(this));

		View responseView = findViewById(R.id.responseButtRouteDetails);
		if (responseView != null)
			responseView.setOnClickListener(
					new RouteDetailsResponseClickListener(this));
	}

	/**
	 * Empty, because the intent extras are read in loadDetails.
	 */
	private void injectExtras(Bundle savedInstanceState) {
	}

	/**
	 * Defers the base loadDetails to the next pass of the main looper instead of running it
	 * inline.
	 */
	@Override
	public void loadDetails() {
		handler.post(new RouteDetailsLoadRunnable(this));
	}

	public void superLoadDetails() {
		super.loadDetails();
	}
}
