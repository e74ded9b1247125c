/*
 * Collects a new trip from a form and publishes it. The form has start and destination province
 * and city spinners, start and end date pickers, the planned days, the party size, a gender
 * choice, up to five place tags and a description. setupViews fills the spinners and sets both
 * dates to today, which it also keeps in year, month and day. The values in year, month and day
 * are the lower bound for validation and the initial date for both date dialogs. onPublishClick
 * validates the form through buildTripRequest, and only when that returns a request does it
 * publish through RouteListLoader and send a message through TxWeiboService.
 */
package com.veltelix.travel.ui.route;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.widget.LineLayout;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.Calendar;

import unnamed.RouteTextWatcher;
import unnamed.StartDateSetListener;
import unnamed.EndDateSetListener;
import unnamed.PublishCallback;
import unnamed.DestinationSelectListener;
import unnamed.StartSelectListener;
import unnamed.PlaceKeyListener;
import unnamed.RemovePlaceListener;
import unnamed.PlaceLayoutListener;
import unnamed.AppState;
import unnamed.DateUtils;
import unnamed.StringUtils;
import unnamed.RouteListLoader;
import unnamed.TxWeiboService;
import unnamed.CityRepository;
import unnamed.InviteMessageBuilder;
import unnamed.TripRequest;
import unnamed.LoadCallback;

@EActivity(R.layout.publish_route_layout)
public class PublishRoute extends BaseActivity {

	/**
	 * Today's date as captured in setupViews, with month kept zero-based. It is read by the date
	 * checks and by onCreateDialog.
	 */
	private int year;
	private int month;
	private int day;
	public int selectedDestProv = 0;
	public int selectedStartProv = 0;

	private TextWatcher descrWatcher = new RouteTextWatcher(this);
	private DatePickerDialog.OnDateSetListener startDateListener = new StartDateSetListener(this);
	private DatePickerDialog.OnDateSetListener endDateListener = new EndDateSetListener(this);
	private LoadCallback routeCallback = new PublishCallback(this);
	private AdapterView.OnItemSelectedListener destinationSelectListener = new DestinationSelectListener(this);
	private AdapterView.OnItemSelectedListener startSelectListener = new StartSelectListener(this);

	@ViewById
	public Spinner destinationProvSpinner;
	@ViewById
	public Spinner destinationCitySpinner;
	@ViewById
	Spinner startProvSpinner;
	@ViewById
	public Spinner startCitySpinner;
	
	@ViewById
	public TextView startTimeText;
	@ViewById
	public TextView endTimeText;
	@ViewById
	EditText dayEdit;
	
	
	@ViewById
	EditText peopleEdit;
	
	@ViewById
	RadioButton manRadio;

	@ViewById
	RadioButton womanRadio;
	
	@ViewById
	RadioButton noRadio;
	
	@ViewById
	public LineLayout placesLayout;
	@ViewById
	EditText placeEdit;
	
	@ViewById
	public EditText descrEdit;

	@ViewById
	public TextView wordsNumText;
	
	@ViewById
    TextView titleText;
	
	@ViewById
	 Button publishButton;
	
	
	@Click
    public void showStartDatePicker() {
        // Id 1 maps to the start-date picker in onCreateDialog. The dialog is built on the first
        // call only, and later calls reuse it.
        showDialog(1);
    }
	
	@Click
	public void showEndDatePicker() {
		showDialog(2);
	}

	/**
	 * Joins each tag's text, each followed by a comma. For example, tags "A" and "B" give "A,B,",
	 * and no tags give an empty string.
	 */
	private String collectPlaces() {
		StringBuffer buffer = new StringBuffer();
		for (int index = 0; index < placesLayout.getChildCount(); index++) {
			buffer.append(((TextView) placesLayout.getChildAt(index).findViewById(R.id.text)).getText()
					.toString() + ",");
		}
		return buffer.toString();
	}

	/**
	 * Returns null after a toast for the first failed check. The checks run in this order: start
	 * date before today, end date before today, days empty, people empty. Dates are compared as
	 * parsed "yyyy-MM-dd" values, and today is rebuilt from the zero-based month with 1 added. A
	 * non-numeric days or people value passes the emptiness checks and throws
	 * NumberFormatException at parseInt.
	 */
	private TripRequest buildTripRequest() {
		TripRequest trip = null;
		if (DateUtils.parseDate(startTimeText.getText().toString(), "yyyy-MM-dd") < DateUtils.parseDate(year + "-"
				+ (month + 1) + "-" + day, "yyyy-MM-dd")) {
			Toast.makeText(this, "出发日期不能为过去时间哦 ^_^", Toast.LENGTH_SHORT).show();
		} else if (DateUtils.parseDate(endTimeText.getText().toString(), "yyyy-MM-dd") < DateUtils.parseDate(year + "-"
				+ (month + 1) + "-" + day, "yyyy-MM-dd")) {
			Toast.makeText(this, "结束日期不能为过去时间哦 ^_^", Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(dayEdit.getText().toString())) {
			Toast.makeText(this, "您还没填预计天数哦 ^_^", Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(peopleEdit.getText().toString())) {
			Toast.makeText(this, "您还没填同行人数哦 ^_^", Toast.LENGTH_SHORT).show();
		} else {
			trip = new TripRequest();
			// The start date text is stored in departureCity and the end date text in contact.
			trip.departureCity = startTimeText.getText().toString();
			trip.contact = endTimeText.getText().toString();

			trip.destination = destinationCitySpinner.getSelectedItem().toString();
			// The destination city's code fills both status and cityId, and the start city's code
			// fills type.
			trip.status = CityRepository.getCityCode(trip.destination);
			trip.cityId = trip.status;
			trip.title = startCitySpinner.getSelectedItem().toString();
			trip.type = CityRepository.getCityCode(trip.title);

			trip.days = Integer.parseInt(dayEdit.getText().toString());
			trip.description = descrEdit.getText().toString();
			trip.count = Integer.parseInt(peopleEdit.getText().toString());

			trip.remark = collectPlaces();

			// Gender is 1 for man and 2 for woman. It is 0 when the "no" radio is selected or when
			// no radio is checked.
			if (manRadio.isChecked()) {
				trip.gender = 1;
			} else if(womanRadio.isChecked()){
				trip.gender = 2;
			}else{
				trip.gender = 0;
			}
		}
		return trip;
	}

	@Click
	public void onBackClick() {
		goBack();
	}

	@Click
	public void onAddPlaceClick() {
		addPlace();
	}

	@Click
	public void onPublishClick() {
			// Each buildTripRequest call re-reads the form and returns a new object. The first
			// call only gates the other two, which build the request that is published and the one
			// that is turned into the message.
			if(null!=buildTripRequest()){
			new RouteListLoader().publishRoute(
					buildTripRequest(),
					routeCallback);
			new TxWeiboService(getApplicationContext()).send(
					InviteMessageBuilder.buildTripMessage(buildTripRequest()));
		}
	}

	@Click
	public void onCancelClick() {
		goBack();
	}

	private void addPlace() {
		// Text that is blank after trimming is ignored without a toast. Five tags is the limit: a
		// sixth is refused and the existing tags are kept.
		String placeName = placeEdit.getText().toString().trim();
		if (StringUtils.isNotEmpty(placeName)) {
			if (placesLayout.getChildCount() < 5) {
				// The layout is made visible on the first add. Each tag gets a RemovePlaceListener
				// on its textLayout and a PlaceLayoutListener, is given 10-pixel margins on each
				// side, and is centred vertically.
				placesLayout.setVisibility(View.VISIBLE);
				View tv = LayoutInflater.from(this).inflate(R.layout.route_place_tag, null);
				((TextView) tv.findViewById(R.id.text)).setText(placeName);
				tv.findViewById(R.id.textLayout).setOnClickListener(
						new RemovePlaceListener(this, tv));
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.CENTER_VERTICAL;
				layoutParams.setMargins(10, 10, 10, 10);
				tv.getViewTreeObserver().addOnGlobalLayoutListener(
						new PlaceLayoutListener(this, tv));
				placesLayout.addView(tv, layoutParams);
				// Clears the input only after the tag has been added, so the text stays when the
				// limit is reached.
				placeEdit.setText("");
			} else {
				Toast.makeText(this, "最多输入5个小地名，请删除多余地名。", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@AfterViews
	void setupViews() {
		titleText.setText("发布行程");
		// Both province spinners share this adapter. Each starts on the province of the current
		// user's city, found through its locBaiDuCityCode in CityRepository.
		ArrayAdapter destinationSpinnerAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, CityRepository.getProvinces());
		destinationSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		destinationProvSpinner.setAdapter(destinationSpinnerAdapter);
		destinationProvSpinner.setOnItemSelectedListener(destinationSelectListener);
		destinationProvSpinner.setSelection(
				destinationSpinnerAdapter.getPosition(CityRepository.findCity(AppState.currentUser.location.locBaiDuCityCode).provinceName));

		startProvSpinner.setAdapter(destinationSpinnerAdapter);
		startProvSpinner.setOnItemSelectedListener(startSelectListener);
		startProvSpinner.setSelection(
				destinationSpinnerAdapter.getPosition(CityRepository.findCity(AppState.currentUser.location.locBaiDuCityCode).provinceName));

		final Calendar calendar = Calendar.getInstance();
		// MONTH is zero-based.
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);

		// Both date fields start at today, with no zero padding, so month index 0 shows as 1.
		startTimeText.setText(year + "-" + (month + 1) + "-" + day);
		endTimeText.setText(year + "-" + (month + 1) + "-" + day);
		
		// The word counter starts at 120 before the watcher is attached to the description.
		wordsNumText.setText("120");
		descrEdit.addTextChangedListener(descrWatcher);
		
		placeEdit
				.setOnKeyListener(new PlaceKeyListener(this));
		// Restyles the header button as transparent white text for publishing.
		publishButton.setVisibility(View.VISIBLE);
		publishButton.setText("发表   ");
		publishButton.setTextColor(Color.WHITE);
		publishButton.setTextSize(16);
		publishButton.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplicationList.getInstance().addActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1:
			dialog = new DatePickerDialog(this, startDateListener, year, month, day);
			break;
		case 2:
			dialog = new DatePickerDialog(this, endDateListener, year, month, day);
			break;
		}
		return dialog;
	}
}
