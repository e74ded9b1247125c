package com.veltelix.travel.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.auth.UserAuth_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Choosing an auth and applying for it with its photos. */
@RunWith(RobolectricTestRunner.class)
public class AuthApplyTest {

	@Rule
	public ServerRule server = new ServerRule();

	UserModel alice;

	/** The choice of auths, opened by the services tab's apply button for a user with a phone number. */
	Activity choice() throws Exception {
		alice = ServerRule.signUp("alice");
		alice.phoneNum = "13800000000";
		return Auth.open(Auth.click(Auth.tab(), R.id.addTeamOneTextApp));
	}

	@Test
	public void eachAuthOpensItsForm() throws Exception {
		Activity choice = choice();
		assertTrue(choice instanceof UserAuth_);
		int[] entries = { R.id.trueNameLayout, R.id.driverLayout, R.id.lvyouLayout, R.id.leaderLayout };
		String[] titles = { "实名认证", "司机认证", "导游认证", "领队认证" };
		for (int i = 0; i < 4; i++) {
			Activity form = Auth.open(Auth.click(choice, entries[i]));
			assertEquals(titles[i], ((TextView) form.findViewById(R.id.textOneTextApp)).getText().toString());
		}
	}

	@Test
	public void aDriverAppliesWithPhotosAndCity() throws Exception {
		Activity form = Auth.open(Auth.click(choice(), R.id.driverLayout));
		assertEquals(View.GONE, form.findViewById(R.id.uploadPersonal).getVisibility());
		camera(form, R.id.uplaodIDfront, Activity.RESULT_OK);
		gallery(form, R.id.uploadIDbehind);
		camera(form, R.id.uploadDrive, Activity.RESULT_OK);
		assertNotNull(((ImageView) form.findViewById(R.id.uploadDrive)).getDrawable());
		((Spinner) form.findViewById(R.id.provSpinner)).setSelection(4);
		shadowOf(Looper.getMainLooper()).idle();
		((Spinner) form.findViewById(R.id.citySpinner)).setSelection(2);
		((EditText) form.findViewById(R.id.urlLayout)).setText("http://alice.example");
		Auth.click(form, R.id.addTeamOneTextApp);
		assertEquals("认证申请已提交", ShadowToast.getTextOfLatestToast());
		assertTrue(form.isFinishing());
		JSONObject stored = server.server.data.table("auth.applies").get(0);
		assertEquals(2, stored.getInt("type"));
		assertEquals("河北", stored.getString("province"));
		assertEquals("秦皇岛", stored.getString("city"));
		assertEquals("http://alice.example", stored.getString("url"));
		for (String photo : new String[] { "idFront", "idBack", "drive" }) {
			assertTrue(photo, server.server.data.files.get(stored.getJSONObject("photos").getString(photo)).length > 0);
		}
		assertEquals(2, server.server.data.user(alice.userID).getInt("auth_type"));
	}

	@Test
	public void theFormAsksForEachMissingPhotoInTurn() throws Exception {
		Activity form = Auth.open(Auth.click(choice(), R.id.trueNameLayout));
		List<JSONObject> applies = server.server.data.table("auth.applies");
		Auth.click(form, R.id.uplaodIDfront);
		Auth.click(form, R.id.cancelButt);
		assertEquals(View.GONE, form.findViewById(R.id.uploadImgLayout).getVisibility());
		camera(form, R.id.uplaodIDfront, Activity.RESULT_CANCELED);
		Auth.click(form, R.id.addTeamOneTextApp);
		assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
		camera(form, R.id.uplaodIDfront, Activity.RESULT_OK);
		Auth.click(form, R.id.addTeamOneTextApp);
		assertEquals("请上传身份证背面照片", ShadowToast.getTextOfLatestToast());
		camera(form, R.id.uploadIDbehind, Activity.RESULT_OK);
		Auth.click(form, R.id.addTeamOneTextApp);
		assertEquals("请上传个人照片", ShadowToast.getTextOfLatestToast());
		assertTrue(applies.isEmpty());
		camera(form, R.id.uploadPersonal, Activity.RESULT_OK);
		Auth.click(form, R.id.addTeamOneTextApp);
		assertEquals("", applies.get(0).getString("city"));
		assertEquals(1, server.server.data.user(alice.userID).getInt("auth_type"));
	}

	/** Taps photo view id, takes a photo with the camera and comes back with resultCode. */
	static void camera(Activity form, int id, int resultCode) throws Exception {
		Auth.click(form, id);
		Auth.click(form, R.id.takePhotoButt);
		IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
		Auth.photo(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		shadowOf(form).receiveResult(camera.intent, resultCode, null);
	}

	/** Taps photo view id and picks a picture of the phone's. */
	static void gallery(Activity form, int id) throws Exception {
		Auth.click(form, id);
		Auth.click(form, R.id.selectlocalButt);
		IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		File picture = Auth.photo(new File(form.getCacheDir(), "picked.jpg").getPath());
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
	}
}
