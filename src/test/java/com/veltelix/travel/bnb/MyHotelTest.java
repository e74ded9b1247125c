/*
 * Checks MyHotel_, reached from the more tab, both before the user has a hotel and once one
 * exists. form() opens it and sets external storage as mounted, which the camera button needs.
 * upload() opens the upload panel and returns the intent the chosen source starts. The first test
 * applies with a camera photo and the position, then reopens the form and edits the same stored
 * hotel row. The others check photo results that bring no image, and the form's refusals.
 */
package com.veltelix.travel.bnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.lvyou.ba.R;
import com.veltelix.travel.ServerRule;
import com.veltelix.travel.Steps;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.ui.AppMore_;
import com.veltelix.travel.ui.bnb.MyHotel_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Applying for my hotel from the more tab, with a photo and the position, and editing it. */
@RunWith(RobolectricTestRunner.class)
public class MyHotelTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Opens the form from the more tab's "我的客栈" and types the name. */
	static MyHotel_ form(String name) {
		// AppMore_ is opened with no intent, and its hotelLayout row starts the form.
		MyHotel_ form = Steps.open(MyHotel_.class, Steps.started(Steps.open(AppMore_.class, null), R.id.hotelLayout));
		Steps.type(form, R.id.hotelNameText, name);
		// Set before any upload, because with storage removed the camera button starts nothing
		// (see formChecks).
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		return form;
	}

	/** Chooses how to upload (takePhotoButt or selectlocalButt) and returns what the form asked for. */
	static Intent upload(Activity form, int button) {
		form.findViewById(R.id.uploadImageText).performClick();
		return Steps.started(form, button);
	}

	@Test
	public void applyThenEditInPlace() throws Exception {
		UserModel host = ServerRule.signUp("host");
		host.location.locLatitude = 25.03;
		host.location.locLongitude = 102.7;
		// The user's location, city included, is what getPositionText fills in and the stored
		// hotel keeps.
		host.location.locCity = "昆明";
		MyHotel_ form = form("云上客栈");
		// With no hotel yet the form reads 开通客栈; once one exists it reads 客栈酒店管理 and 保存.
		assertTrue(Steps.texts(form).contains("开通客栈"));
		Steps.click(form, R.id.getPositionText);
		Intent camera = upload(form, R.id.takePhotoButt);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// Steps.camera answers the capture intent with OK, after which both status texts show.
		Steps.camera(form, camera, Activity.RESULT_OK);
		assertTrue(Steps.texts(form).containsAll(java.util.Arrays.asList("上传成功", "获取成功")));
		Steps.click(form, R.id.myHotelSubmit);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertTrue(form.isFinishing());
		JSONObject hotel = server.server.data.table("bnb.hotels").get(0);
		assertEquals("云上客栈 25.03 昆明", hotel.getString("hotelName") + " "
				+ hotel.getJSONObject("location").getDouble("locLatitude") + " " + hotel.getJSONObject("location").getString("locCity"));
		// imageUrl is the key of the uploaded file in data.files, and that file must not be empty.
		String cover = hotel.getString("imageUrl");
		assertTrue(server.server.data.files.get(cover).length > 0);

		// Reopened by the same user, the form now edits the hotel just stored.
		form = form("云上客栈二店");
		assertTrue(Steps.texts(form).containsAll(java.util.Arrays.asList("客栈酒店管理", "保存")));
		Intent gallery = upload(form, R.id.selectlocalButt);
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		Steps.gallery(form, gallery);
		Steps.click(form, R.id.myHotelSubmit);
		// Still one row: the edit updated the hotel rather than adding one.
		assertEquals(1, server.server.data.table("bnb.hotels").size());
		// hotel is the row object read before the edit, and it now holds the new name, so the edit
		// changed that same object in place.
		assertEquals("云上客栈二店", hotel.getString("hotelName"));
		// The position was not fetched again, so the latitude stays 25.03.
		assertEquals(25.03, hotel.getJSONObject("location").getDouble("locLatitude"), 0);
		// The gallery photo replaced the cover with a new file key.
		assertTrue(!cover.equals(hotel.getString("imageUrl")));
	}

	@Test
	public void aPhotoThatDidNotComeIsNotUploaded() throws Exception {
		ServerRule.signUp("host");
		// Reached from the login screen through the 更多 tab.
		Activity form = Steps.open(Steps.started(Steps.tab(Steps.signIn("host"), "更多"), R.id.hotelLayout));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A camera result that brings no photo must not show 上传成功.
		Steps.cameraWithoutPhoto(form, upload(form, R.id.takePhotoButt));
		assertFalse(Steps.texts(form).contains("上传成功"));
		// A gallery result pointing at a file that is not in the cache dir must not upload either.
		shadowOf(form).receiveResult(upload(form, R.id.selectlocalButt), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(new File(form.getCacheDir(), "gone.jpg"))));
		assertFalse(Steps.texts(form).contains("上传成功"));
	}

	@Test
	public void formChecks() throws Exception {
		ServerRule.signUp("host");
		MyHotel_ form = form("");
		Steps.click(form, R.id.myHotelSubmit);
		// An empty name is refused first.
		assertEquals("请输入客栈名称。", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.uploadImageText).performClick();
		// Cancel hides the upload panel.
		Steps.click(form, R.id.cancelButt);
		assertEquals(View.GONE, form.findViewById(R.id.uploadImgLayout).getVisibility());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With storage removed, the camera button starts nothing and shows a toast instead.
		assertEquals(null, upload(form, R.id.takePhotoButt));
		assertEquals("您手机没有内存卡无法上传照片。", ShadowToast.getTextOfLatestToast());
		// No refused step stored a hotel, and the form stays open.
		assertEquals(0, server.server.data.table("bnb.hotels").size());
		assertTrue(!form.isFinishing());
	}
}
