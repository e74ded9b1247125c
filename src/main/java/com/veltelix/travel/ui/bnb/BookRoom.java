/*
 * Collects the booking details for one room and sends them to the service. setUp reads the room
 * from the intent, prefills one day, the current user's phone number and today's date, and
 * restyles the right title-bar button as a submit button. Two date-picker dialogs, opened by the
 * ids 1 and 2, are each tied to their own listener object built with this activity. submitBooking
 * sends every field as the text on screen.
 */
package com.veltelix.travel.ui.bnb;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.BnbRoomModel;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.util.Calendar;

import unnamed.AppState;
import unnamed.BookRoomSubmitCallback;
import unnamed.CheckInDateListener;
import unnamed.CheckOutDateListener;
import unnamed.HotelService;
import unnamed.StringUtils;

@EActivity(R.layout.bnb_book_room_layout)
public class BookRoom extends BaseActivity {

    @ViewById
    Button backOneTextApp;
    @ViewById
    TextView titleText;
    @ViewById
    Button submitButton;
    @ViewById public TextView inHotelTime;
    @ViewById public TextView offHotelTime;
    @ViewById
    EditText daysEdit;
    @ViewById
    EditText contactEdit;
    public BnbRoomModel roomModel;

    private HotelService service;
    /**
     * The date the pickers open at; setUp fills it with today and the static setters can change
     * it. As in Calendar, month runs from 0 to 11.
     */
    private int year;
    private int month;
    private int day;

    private DatePickerDialog.OnDateSetListener checkInListener = new CheckInDateListener(this);

    private DatePickerDialog.OnDateSetListener checkOutListener = new CheckOutDateListener(this);

    // Static setters for the picked date
    public static void setYear(BookRoom room, int year) {
        room.year = year;
    }

    public static void setMonth(BookRoom room, int month) {
        room.month = month;
    }

    public static void setDay(BookRoom room, int day) {
        room.day = day;
    }

    @AfterViews
    void setUp() {
        BaseApplicationList.getInstance().addActivity(this);
        // The intent must carry extras holding the room; roomModel.bnb_id is read only when the
        // booking is sent.
        roomModel = (BnbRoomModel) getIntent().getExtras().getSerializable("parameterRoomListModel");
        service = new HotelService(this);
        // The day count starts at 1 and is later sent as text, without parsing.
        daysEdit.setText("1");
        if (StringUtils.isNotEmpty(AppState.currentUser.phoneNum)) {
            contactEdit.setText(AppState.currentUser.phoneNum);
        }
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setText("提交   ");
        submitButton.setTextColor(Color.WHITE);
        submitButton.setTextSize(15);
        submitButton.setBackgroundColor(Color.TRANSPARENT);
        titleText.setText("预订信息");
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at 0, hence the +1; nothing is zero-padded, so month index 0 and
        // day 5 give year-1-5.
        inHotelTime.setText(year + "-" + (month + 1) + "-" + day);
    }

    @Click
    public void showCheckInDialog() {
        // The id selects the check-in branch of onCreateDialog; 2 selects the check-out branch.
        showDialog(1);
    }

    @Click
    public void showCheckOutDialog() {
        showDialog(2);
    }

    @Click
    public void submitBooking() {
        // Every value is sent as the text on screen, with no parsing or checks here.
        service.bookRoom(roomModel.bnb_id, inHotelTime.getText().toString(), offHotelTime.getText().toString(), daysEdit.getText().toString(), contactEdit.getText().toString(), new BookRoomSubmitCallback(this));
    }

    @Click
    public void goBack() {
        closeActivity();
    }

    /**
     * With showDialog, Android keeps the dialog built for each id, so this runs once per id and
     * later opens reuse the date it was built with. Unknown ids return null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        DatePickerDialog tempDataPickerDialog;
        switch (id) {
            case 1:
                tempDataPickerDialog = new DatePickerDialog(this, checkInListener,
                        year, month, day);
                break;
            case 2:
                tempDataPickerDialog = new DatePickerDialog(this, checkOutListener,
                        year, month, day);
                break;
            default:
                tempDataPickerDialog = null;
                break;
        }
        return tempDataPickerDialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the two bnb screens, back here returns true after closeActivity, so the key
        // counts as handled.
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
