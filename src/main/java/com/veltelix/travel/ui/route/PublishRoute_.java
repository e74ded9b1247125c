/*
 * Binds PublishRoute's view fields to publish_route_layout, attaches a click listener to each
 * clickable view, and then runs setupViews. onCreate runs the base registration first and then
 * setContentView. Each setContentView overload re-runs injectViews, so setupViews runs once the
 * fields are bound for the content just set, and again whenever content is set again.
 */
package com.veltelix.travel.ui.route;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.veltelix.travel.widget.LineLayout;
import com.lvyou.ba.R;

import unnamed.AddTeamClickListener;
import unnamed.StartDateClickListener;
import unnamed.EndDateClickListener;
import unnamed.AddPlaceClickListener;
import unnamed.CancelClickListener;
import unnamed.PublishBackClickListener;

public final class PublishRoute_ extends PublishRoute {
	
	private void injectExtras(Bundle bundle) {
	}

	private void injectViews() {
		// Several fields use layout ids whose names differ from the field names. For example,
		// publishButton is bound to addTeamOneTextApp and titleText to textOneTextApp.
		destinationProvSpinner = (Spinner) findViewById(R.id.destinProvSpinner);
		placesLayout = (LineLayout) findViewById(R.id.placesLayout);
		descrEdit = (EditText) findViewById(R.id.descrEdit);
		peopleEdit = (EditText) findViewById(R.id.peopleNumEdit);
		placeEdit = (EditText) findViewById(R.id.addressEdit);
		endTimeText = (TextView) findViewById(R.id.endTimeText);
		startTimeText = (TextView) findViewById(R.id.starTimeText);
		dayEdit = (EditText) findViewById(R.id.planDayEdit);
		publishButton = (Button) findViewById(R.id.addTeamOneTextApp);
		womanRadio = (RadioButton) findViewById(R.id.womanRadButt);
		startProvSpinner = (Spinner) findViewById(R.id.startProvSpinner);
		wordsNumText = (TextView) findViewById(R.id.wordsNumText);
		titleText = (TextView) findViewById(R.id.textOneTextApp);
		manRadio = (RadioButton) findViewById(R.id.manRadButt);
		startCitySpinner = (Spinner) findViewById(R.id.startCitySpinner);
		destinationCitySpinner = (Spinner) findViewById(R.id.destinCitySpinner);
		noRadio = (RadioButton) findViewById(R.id.noRadButt);
		
		// A listener is attached only when its view is found. The publish, date, add-place, cancel
		// and back views each get their own listener bound to this activity.
		View v = findViewById(R.id.addTeamOneTextApp);
		if (v != null) {
			v.setOnClickListener(new AddTeamClickListener(this));
		}
		v = findViewById(R.id.starTimeText);
		if (v != null) {
			v.setOnClickListener(new StartDateClickListener(this));
		}
		v = findViewById(R.id.endTimeText);
		if (v != null) {
			v.setOnClickListener(new EndDateClickListener(this));
		}
		v = findViewById(R.id.addPlace);
		if (v != null) {
			v.setOnClickListener(new AddPlaceClickListener(this));
		}
		v = findViewById(R.id.cancelButt);
		if (v != null) {
			v.setOnClickListener(new CancelClickListener(this));
		}
		v = findViewById(R.id.backOneTextApp);
		if (v != null) {
			v.setOnClickListener(new PublishBackClickListener(this));
		}
		// Comes last because setupViews dereferences the spinners, texts, edits and publishButton
		// bound above.
		setupViews();
	}

	@Override
	public void onCreate(Bundle bundle) {
		injectExtras(bundle);
		super.onCreate(bundle);
		setContentView(R.layout.publish_route_layout);
	}

	@Override
	public void setContentView(int i) {
		super.setContentView(i);
		injectViews();
	}

	@Override
	public void setContentView(View v) {
		super.setContentView(v);
		injectViews();
	}

	@Override
	public void setContentView(View v, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(v, params);
		injectViews();
	}
}
