/*
 * Tests inviting the phone's contacts by SMS. A content provider under the contacts authority
 * supplies three contacts, the test ticks rows and presses send, and the SmsManager shadow shows
 * what was sent. A second tick on the same row clears it, so only the contact still ticked gets
 * the message. With nobody ticked, a toast asks for a choice, nothing is sent and the screen stays
 * open.
 */
package com.veltelix.travel.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.ViewGroup;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.ui.InviteContacts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Inviting contacts of the phone, opened from the more tab: the ticked ones get the invitation by SMS. */
@RunWith(RobolectricTestRunner.class)
public class InviteContactsTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The phone's contacts: three phone numbers, by name. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The columns are the caller's projection, so each row's two values fill the first two
			// columns asked for. MatrixCursor.addRow throws when a row's length differs from the
			// column count, so any projection that is not two columns wide fails here.
			MatrixCursor rows = new MatrixCursor(projection);
			rows.addRow(new Object[] { "Ann", "13800000001" });
			rows.addRow(new Object[] { "Ben", "13800000002" });
			rows.addRow(new Object[] { "Cat", "13800000003" });
			return rows;
		}

		/**
		 * The write methods change nothing, and getType gives no type.
		 */
		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Clicks the check view inside the given child of the list.
	 */
	static void tick(Activity invite, int row) {
		((ViewGroup) invite.findViewById(R.id.listView)).getChildAt(row).findViewById(R.id.check).performClick();
	}

	@Test
	public void tickedContactsGetTheInvitation() throws Exception {
		// Registered before the screen opens, so the screen's contact query reaches these three
		// rows.
		Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
		ServerRule.signUp("cy");
		Activity invite = Steps.open(Steps.started(More.tab(), R.id.inviteLayout));
		assertTrue(Steps.texts(invite).containsAll(Arrays.asList("Ann", "Ben", "Cat", "邀请加入")));
		// Ann, then Ben, then Ann again, which leaves only Ben ticked, so one invitation goes out.
		tick(invite, 0);
		tick(invite, 1);
		tick(invite, 0);
		Steps.click(invite, R.id.sendInviteButton);
		assertEquals("已向1位联系人发送邀请", ShadowToast.getTextOfLatestToast());
		// The last text sent goes to Ben's number and carries InviteContacts.INVITATION;
		// afterwards the screen finishes.
		TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("13800000002", sms.getDestinationAddress());
		assertEquals(InviteContacts.INVITATION, sms.getText());
		assertTrue(invite.isFinishing());
	}

	@Test
	public void nobodyTickedSendsNothing() throws Exception {
		// Cleared first, so the null check below sees only what this test sends.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		ServerRule.signUp("cy");
		Activity invite = Steps.open(Steps.started(More.tab(), R.id.inviteLayout));
		Steps.click(invite, R.id.sendInviteButton);
		assertEquals("请先选择要邀请的联系人", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
		assertFalse(invite.isFinishing());
	}
}
