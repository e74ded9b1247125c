/*
 * Robolectric tests of the auth application flow: a user is signed up, the services tab's choice
 * screen and one auth form are opened, photos are fed in by camera or gallery through Steps, and
 * the form is submitted. Each test then checks the toast and the server's stored application,
 * files and user record, relying on every Steps click having settled its requests.
 */
package com.veltelix.travel.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.auth.UserAuth_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.UserService;

/** Choosing an auth and applying for it with its photos. */
@RunWith(RobolectricTestRunner.class)
public class AuthApplyTest {

	@Rule
	public ServerRule server = new ServerRule();

	UserModel alice;

	/** The choice of auths, opened by the services tab's apply button for a user with a phone number. */
	Activity choice() throws Exception {
		alice = ServerRule.signUp("alice");
		// Set on the signed-in model only, which is enough for the services tab's apply button to
		// open the choice screen.
		alice.phoneNum = "13800000000";
		return Steps.open(Steps.started(Auth.tab(), R.id.addTeamOneTextApp));
	}

	@Test
	public void eachAuthOpensItsForm() throws Exception {
		Activity choice = choice();
		assertTrue(choice instanceof UserAuth_);
		int[] entries = { R.id.trueNameLayout, R.id.driverLayout, R.id.lvyouLayout, R.id.leaderLayout };
		String[] titles = { "实名认证", "司机认证", "导游认证", "领队认证" };
		for (int i = 0; i < 4; i++) {
			// Each entry opens a fresh form from the same choice screen, which stays open, so all
			// four are checked in one loop.
			Activity form = Steps.open(Steps.started(choice, entries[i]));
			assertEquals(titles[i], ((TextView) form.findViewById(R.id.textOneTextApp)).getText().toString());
		}
	}

	@Test
	public void aDriverAppliesWithPhotosAndCity() throws Exception {
		Activity form = Steps.open(Steps.started(choice(), R.id.driverLayout));
		// A driver form hides the personal photo box, so only the two ID photos and the licence
		// are asked for.
		assertEquals(View.GONE, form.findViewById(R.id.uploadPersonal).getVisibility());
		camera(form, R.id.uplaodIDfront, Activity.RESULT_OK);
		gallery(form, R.id.uploadIDbehind);
		camera(form, R.id.uploadDrive, Activity.RESULT_OK);
		assertNotNull(((ImageView) form.findViewById(R.id.uploadDrive)).getDrawable());
		((Spinner) form.findViewById(R.id.provSpinner)).setSelection(4);
		shadowOf(Looper.getMainLooper()).idle();
		((Spinner) form.findViewById(R.id.citySpinner)).setSelection(2);
		((EditText) form.findViewById(R.id.urlLayout)).setText("http://alice.example");
		Steps.click(form, R.id.addTeamOneTextApp);
		assertEquals("认证申请已提交", ShadowToast.getTextOfLatestToast());
		assertTrue(form.isFinishing());
		// server.server is the rule's TravelServer, whose data holds what the app sent.
		JSONObject stored = server.server.data.table("auth.applies").get(0);
		assertEquals(2, stored.getInt("type"));
		assertEquals("河北", stored.getString("province"));
		assertEquals("秦皇岛", stored.getString("city"));
		assertEquals("http://alice.example", stored.getString("url"));
		for (String photo : new String[] { "idFront", "idBack", "drive" }) {
			// Each photo field names a stored file; non-empty bytes show the upload carried the
			// JPEG.
			assertTrue(photo, server.server.data.files.get(stored.getJSONObject("photos").getString(photo)).length > 0);
		}
		assertEquals(2, server.server.data.user(alice.userID).getInt("auth_type"));
	}

	@Test
	public void eachPhotoBoxShowsItsWordAndSubmitShowsOnTheBar() throws Exception {
		ServerRule.signUp("alice");
		ServerRule.answer(callback -> new UserService(RuntimeEnvironment.getApplication()).bindPhone("13800000000",
				callback));
		Activity list = Steps.tab(Steps.signIn("alice"), "旅游服务");
		Activity choice = Steps.open(Steps.started(list, R.id.addTeamOneTextApp));
		Activity form = Steps.open(Steps.started(choice, R.id.driverLayout));
		// The expected line is the form's visible texts in layout order, the empty url field shown
		// by its bracketed hint.
		assertEquals("[返回, 司机认证, 提交, 身份证正面, 身份证背面, 驾驶证, 北京, 北京, [作品网址]]", Steps.line(form));
		// No grey button face under 提交's white text: it sits on the blue title bar.
		assertEquals(0, form.findViewById(R.id.addTeamOneTextApp).getBackground().getAlpha());
	}

	@Test
	public void theFormAsksForEachMissingPhotoInTurn() throws Exception {
		Activity form = Steps.open(Steps.started(choice(), R.id.trueNameLayout));
		// Fetched before any submit and read afterwards, so the check relies on it showing rows
		// added later.
		List<JSONObject> applies = server.server.data.table("auth.applies");
		Steps.click(form, R.id.uplaodIDfront);
		// Cancelling the photo source panel hides it without starting the camera.
		Steps.click(form, R.id.cancelButt);
		assertEquals(View.GONE, form.findViewById(R.id.uploadImgLayout).getVisibility());
		// A cancelled camera result leaves the front photo empty, so the next submit still asks
		// for it.
		camera(form, R.id.uplaodIDfront, Activity.RESULT_CANCELED);
		Steps.click(form, R.id.addTeamOneTextApp);
		assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
		camera(form, R.id.uplaodIDfront, Activity.RESULT_OK);
		Steps.click(form, R.id.addTeamOneTextApp);
		assertEquals("请上传身份证背面照片", ShadowToast.getTextOfLatestToast());
		camera(form, R.id.uploadIDbehind, Activity.RESULT_OK);
		Steps.click(form, R.id.addTeamOneTextApp);
		assertEquals("请上传个人照片", ShadowToast.getTextOfLatestToast());
		assertTrue(applies.isEmpty());
		camera(form, R.id.uploadPersonal, Activity.RESULT_OK);
		Steps.click(form, R.id.addTeamOneTextApp);
		// A real-name application has no city to choose, so it is stored empty, and the user's
		// auth type becomes 1.
		assertEquals("", applies.get(0).getString("city"));
		assertEquals(1, server.server.data.user(alice.userID).getInt("auth_type"));
	}

	/** Taps photo view id, takes a photo with the camera and comes back with resultCode. */
	static void camera(Activity form, int id, int resultCode) throws Exception {
		Steps.click(form, id);
		// The photo box opens a panel whose take-photo button starts the camera intent that
		// Steps.camera answers.
		Steps.camera(form, Steps.started(form, R.id.takePhotoButt), resultCode);
	}

	/** Taps photo view id and picks a picture of the phone's. */
	static void gallery(Activity form, int id) throws Exception {
		Steps.click(form, id);
		// The panel's local button starts the gallery intent that Steps.gallery answers.
		Steps.gallery(form, Steps.started(form, R.id.selectlocalButt));
	}
}
