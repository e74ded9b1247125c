/*
 * Drives the booking form against the rule's server. A host with one room is set up, and the guest
 * reaches BookRoom_ either through BnbMain_'s room row or by an intent that carries only a room
 * id. The form's date pickers, days and contact fields are filled through Steps. The successful
 * path checks the toast, that the form finishes, and the stored booking row. The failure path
 * walks the checks in order, fixing only the field the last toast named, and ends with no booking
 * stored.
 */
package com.veltelix.travel.bnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.BnbRoomModel;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.bnb.BnbMain_;
import com.veltelix.travel.ui.bnb.BookRoom_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Booking a room of a hotel, and the checks of the booking form. */
@RunWith(RobolectricTestRunner.class)
public class BookRoomTest {

	/**
	 * The rule's server.server.data is the store the tests seed rooms into and read bookings back
	 * from.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	/** Taps a date field, picks the day that many days from today and confirms; returns the date as the form writes it. */
	static String pick(Activity form, int field, int days) {
		form.findViewById(field).performClick();
		Calendar date = Calendar.getInstance();
		// Calendar.add rolls month and year over, so 2 days from the 30th of a 30-day month lands
		// on the 2nd of the next month.
		date.add(Calendar.DAY_OF_MONTH, days);
		// Calendar months start at 0, hence the +1 for the picker.
		Steps.pickDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
		// Built without zero padding, matching the text read back from offHotelTime: March 5 gives
		// year-3-5.
		return date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.DAY_OF_MONTH);
	}

	@Test
	public void bookRoomOfHotel() throws Exception {
		UserModel host = Bnb.host("inn", "山间客栈", 25, 102.7);
		Bnb.room(server.server.data, host.userID, 101, "大床房", 300, 200);
		UserModel guest = ServerRule.signUp("guest");
		// The contact field is asserted below to start with this number.
		guest.phoneNum = "13800000000";
		BnbMain_ main = Steps.open(BnbMain_.class, Bnb.fromList(BnbMain_.class, host));
		((ListView) main.findViewById(R.id.listView)).getChildAt(1).findViewById(R.id.roomTitleLayout).performClick();
		// Steps.started returns the intent that a click on roomInfoLayout starts, and that intent
		// opens the form.
		BookRoom_ form = Steps.open(BookRoom_.class, Steps.started(main, R.id.roomInfoLayout));
		assertEquals("13800000000", ((EditText) form.findViewById(R.id.contactEdit)).getText().toString());
		// Check-in is left as the form has it, and only the leave date two days ahead is picked.
		String off = pick(form, R.id.offHotelTime, 2);
		assertEquals(off, ((TextView) form.findViewById(R.id.offHotelTime)).getText().toString());
		Steps.type(form, R.id.daysEdit, "2");
		// addTeamOneTextApp is the submit button on this form.
		Steps.click(form, R.id.addTeamOneTextApp);
		assertEquals("预订成功", ShadowToast.getTextOfLatestToast());
		assertTrue(form.isFinishing());
		JSONObject booking = server.server.data.table("bnb.bookings").get(0);
		// The stored fields are joined into one string so that a single assertion reports every
		// mismatch: guest id, room 101, the picked date, 2 days and the phone.
		assertEquals(guest.userID + " 101 " + off + " 2 13800000000", booking.getLong("userID") + " " + booking.getLong("bnb_id")
				+ " " + booking.getString("offTime") + " " + booking.getInt("days") + " " + booking.getString("contact"));
	}

	@Test
	public void formChecksShowTheirMessages() throws Exception {
		UserModel host = Bnb.host("inn", "山间客栈", 25, 102.7);
		Bnb.room(server.server.data, host.userID, 101, "大床房", 300, 200);
		ServerRule.signUp("guest");
		BnbRoomModel room = new BnbRoomModel();
		room.bnb_id = 101;
		// A BnbRoomModel carrying only bnb_id 101 is enough to open the form for its checks.
		BookRoom_ form = Steps.open(BookRoom_.class,
				new Intent(RuntimeEnvironment.getApplication(), BookRoom_.class).putExtra("parameterRoomListModel", room));
		Steps.click(form, R.id.addTeamOneTextApp);
		assertEquals("请选择离店日期", ShadowToast.getTextOfLatestToast());
		// Picking the same day, 3 days ahead, for both dates triggers the date-order message.
		pick(form, R.id.inHotelTime, 3);
		pick(form, R.id.offHotelTime, 3);
		Steps.click(form, R.id.addTeamOneTextApp);
		assertEquals("离店日期要晚于入住日期", ShadowToast.getTextOfLatestToast());
		// Moving the leave date to 4 days ahead clears the order check, so the next click reaches
		// the days check.
		pick(form, R.id.offHotelTime, 4);
		Steps.type(form, R.id.daysEdit, "");
		Steps.click(form, R.id.addTeamOneTextApp);
		assertEquals("请填写入住天数", ShadowToast.getTextOfLatestToast());
		Steps.type(form, R.id.daysEdit, "1");
		// Days is now 1, so clearing the contact leaves the contact check as the only failing one.
		Steps.type(form, R.id.contactEdit, "");
		Steps.click(form, R.id.addTeamOneTextApp);
		assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
		// None of the refused submissions stored a booking.
		assertEquals(0, server.server.data.table("bnb.bookings").size());
	}
}
