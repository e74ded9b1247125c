/*
 * Reads every phone number in the contacts provider into ChatItem rows and hands them to a list
 * adapter whose tap listener reports each toggle through select. The chosen list is the only state
 * shared between ticking and sending. It starts empty each time the screen is created. The send
 * button's listener calls sendInvitation, which walks the list, sends one SMS per entry and closes
 * the screen.
 */
package com.veltelix.travel.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lvyou.ba.R;
import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.ChatItem;
import unnamed.InviteContactsAdapter;
import unnamed.InviteContactsSelectListener;
import unnamed.InviteContactsSendClickListener;

/**
 * Invites friends from the phone's contacts: every phone number of the contacts is a row with a
 * check box (InviteContactsAdapter; the name is the row's title, the number its summary), and the
 * send button texts the invitation by SMS to each contact ticked.
 */
public class InviteContacts extends BaseActivity {

	public static final String INVITATION = "我在用搭伴玩找旅伴、约行程，你也一起来玩吧：http://www.companion.example/app.html";

	/**
	 * The rows ticked so far, in tapping order. select adds or removes by the ChatItem instance,
	 * and sendInvitation texts each entry once.
	 */
	private final List<ChatItem> chosen = new ArrayList<ChatItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invite_contacts_layout);
		BaseApplicationList.getInstance().addActivity(this);
		((TextView) findViewById(R.id.textOneTextApp)).setText("邀请好友");
		findViewById(R.id.backOneTextApp).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.sendInviteButton).setOnClickListener(new InviteContactsSendClickListener(this));
		((ListView) findViewById(R.id.listView)).setAdapter(new InviteContactsAdapter(this, readContacts(),
				new InviteContactsSelectListener(this)));
	}

	/**
	 * Queries only the name and number columns, sorted by display name, so a contact with two
	 * numbers gives two adjacent rows. A null cursor gives an empty list.
	 */
	private List<ChatItem> readContacts() {
		List<ChatItem> contacts = new ArrayList<ChatItem>();
		Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, Phone.DISPLAY_NAME);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				ChatItem contact = new ChatItem();
				// The column indexes follow the projection order: 0 is the display name and 1 is
				// the number.
				contact.title = cursor.getString(0);
				contact.summary = cursor.getString(1);
				contacts.add(contact);
			}
			cursor.close();
		}
		return contacts;
	}

	/**
	 * A row's check box was tapped; contact.summaryVisible still tells whether it was ticked before.
	 */
	public void select(ChatItem contact) {
		if (contact.summaryVisible) {
			// Removal goes through equals on ChatItem, so ticking a row and then unticking it
			// leaves no entry behind.
			chosen.remove(contact);
		} else {
			chosen.add(contact);
		}
	}

	/** Texts the invitation to every contact ticked, then closes. */
	public void sendInvitation() {
		// An empty selection only warns and keeps the screen open, so nothing is sent.
		if (chosen.isEmpty()) {
			Toast.makeText(this, "请先选择要邀请的联系人", Toast.LENGTH_SHORT).show();
			return;
		}
		SmsManager smsManager = SmsManager.getDefault();
		for (ChatItem contact : chosen) {
			// Each number gets its own SMS with no sent or delivery intents. The toast below
			// therefore counts selections, not confirmed sends.
			smsManager.sendTextMessage(contact.summary, null, INVITATION, null, null);
		}
		Toast.makeText(this, "已向" + chosen.size() + "位联系人发送邀请", Toast.LENGTH_SHORT).show();
		finish();
	}
}
