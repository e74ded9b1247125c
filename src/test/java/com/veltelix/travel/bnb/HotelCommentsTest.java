/*
 * Exercises BnbJudge_, the hotel's comment tab, against the rule's server. One test posts a
 * comment through the screen and votes on it as two users, checking the good and bad counts after
 * each click. The other seeds 21 comments through HotelService, tries to send a blank one, and
 * checks that comments come 20 to a page, newest first.
 */
package com.veltelix.travel.bnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.bnb.BnbJudge_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import unnamed.CommentItem;
import unnamed.HotelService;

/** A hotel's comments: write one, vote, and the pages of them. */
@RunWith(RobolectricTestRunner.class)
public class HotelCommentsTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void commentAndVote() throws Exception {
		UserModel host = Bnb.host("inn", "山间客栈", 25, 102.7);
		UserModel guest = ServerRule.signUp("guest");
		BnbJudge_ judge = Steps.open(BnbJudge_.class, Bnb.hotel(BnbJudge_.class, host));
		// The host has no comments yet, so opening the screen shows the empty toast.
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
		judge.contentEdit.setText("很安静");
		Steps.click(judge, R.id.sendButt);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		// A successful send clears the edit box.
		assertEquals("", judge.contentEdit.getText().toString());
		// The new comment shows under the guest's account name without reopening the screen.
		assertTrue(Steps.texts(judge).containsAll(Arrays.asList("guest", "很安静")));
		assertEquals(guest.userID, server.server.data.table("bnb.comments").get(0).getLong("author"));
		Steps.click(judge, R.id.commentGoodLayout);
		assertEquals("1/0", judge.goodNumText.getText() + "/" + judge.badNumText.getText());
		// Votes count per user: the guest's bad vote replaces its good one, going from 1/0 to 0/1.
		Steps.click(judge, R.id.commentBadLayout);
		assertEquals("0/1", judge.goodNumText.getText() + "/" + judge.badNumText.getText());
		// Signing up other makes it the current user, so the next bad vote adds instead, giving
		// 0/2.
		ServerRule.signUp("other");
		Steps.click(judge, R.id.commentBadLayout);
		assertEquals("0/2", judge.goodNumText.getText() + "/" + judge.badNumText.getText());
	}

	@Test
	public void blankCommentIsNotSentAndCommentsComeInPages() throws Exception {
		UserModel host = Bnb.host("inn", "山间客栈", 25, 102.7);
		ServerRule.signUp("guest");
		HotelService service = new HotelService(RuntimeEnvironment.getApplication());
		for (int i = 1; i <= 21; i++) {
			// Each comment is posted with a null callback, and settle lets it finish before the
			// next one, so comments are stored in order 1 to 21.
			service.postComment(host.userID, "评论" + i, null);
			ServerRule.settle();
		}
		BnbJudge_ judge = Steps.open(BnbJudge_.class, Bnb.hotel(BnbJudge_.class, host));
		// Whitespace alone counts as blank, so nothing is sent and the table keeps 21.
		judge.contentEdit.setText("   ");
		Steps.click(judge, R.id.sendButt);
		assertEquals("不能什么都不说哦。", ShadowToast.getTextOfLatestToast());
		assertEquals(21, server.server.data.table("bnb.comments").size());
		// The first page holds 20 of the 21, newest first. Position 0 is not a comment, so row 1
		// is 评论21.
		assertEquals(20, Steps.rows(judge.listView));
		assertEquals("评论21", ((TextView) judge.listView.getChildAt(1).findViewById(R.id.contentText)).getText());
		// Loading more brings the one remaining comment, the oldest, at position 21.
		Steps.loadMore(judge.listView);
		assertEquals(21, Steps.rows(judge.listView));
		assertEquals("评论1", ((CommentItem) judge.listView.getItemAtPosition(21)).content);
	}
}
