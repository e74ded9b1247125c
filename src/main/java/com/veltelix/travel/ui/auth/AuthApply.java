/*
 * The form's state is one map from photo name to local file. Each upload method records which
 * photo and which ImageView the panel is for. The panel starts the camera or a picker with a fresh
 * file path, and onActivityResult compresses that file, stores it under the recorded name and
 * shows it. submit checks the map against the names the type needs and passes it, with the chosen
 * place and address, to AuthPresenter. The type from the intent indexes TITLES and TYPE_PHOTOS, so
 * it must lie between 1 and 4.
 */
package com.veltelix.travel.ui.auth;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppState;
import unnamed.AuthApplyCallback;
import unnamed.AuthPresenter;
import unnamed.AuthProvinceListener;
import unnamed.CityRepository;
import unnamed.ImageUtil;

/**
 * The form of one auth, its type in the extra "param_auth_apply_type" (1 true name, 2 driver,
 * 3 guide, 4 tour leader): photos of both sides of the identity card and the photo of the type
 * (personal for 1 and 3, driving licence for 2, tour-leader licence for 4), each taken with the
 * camera or picked from the phone through the photo panel; for types 2 to 4 also the province and
 * city where the service is offered and the address of the applicant's works. Submit checks that
 * every photo is there and sends the application with its photos.
 */
@EActivity(R.layout.user_auth_apply_layout)
public class AuthApply extends BaseActivity {
	/** The photos by the names the server takes them under. */
	public static final String PHOTO_ID_FRONT = "idFront";
	public static final String PHOTO_ID_BACK = "idBack";
	public static final String PHOTO_PERSONAL = "personal";
	public static final String PHOTO_DRIVE = "drive";
	public static final String PHOTO_LEADER = "leader";

	/**
	 * PHOTO_NAMES and PHOTO_HINTS are parallel arrays: a missing photo's hint sits at the same
	 * index as its name. Both must keep the same order.
	 */
	private static final String[] PHOTO_NAMES = { PHOTO_ID_FRONT, PHOTO_ID_BACK, PHOTO_PERSONAL,
			PHOTO_DRIVE, PHOTO_LEADER };
	private static final String[] PHOTO_HINTS = { "请上传身份证正面照片", "请上传身份证背面照片",
			"请上传个人照片", "请上传驾驶证照片", "请上传领队证照片" };

	/** Title and the photo that each type asks for beside the identity card, by type. */
	private static final String[] TITLES = { "", "实名认证", "司机认证", "导游认证", "领队认证" };
	/**
	 * Index 0 is padding, so both arrays can be indexed by the type directly. For example, type 3
	 * gets "导游认证" and asks for the personal photo, like type 1.
	 */
	private static final String[] TYPE_PHOTOS = { "", PHOTO_PERSONAL, PHOTO_DRIVE, PHOTO_PERSONAL,
			PHOTO_LEADER };

	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult.
	 */
	public static final int PICK_IMAGE_REQUEST = 1001;
	public static final int TAKE_PHOTO_REQUEST = 1002;

	@ViewById
	Spinner provSpinner;
	@ViewById
	Spinner citySpinner;
	@ViewById
	Button backButton;
	@ViewById
	Button submitButton;
	@ViewById
	Button cancelButton;
	@ViewById
	TextView titleView;
	@ViewById
	ImageView idFrontImage;
	@ViewById
	ImageView idBackImage;
	@ViewById
	ImageView personalImage;
	@ViewById
	ImageView driveImage;
	@ViewById
	ImageView leaderImage;
	@ViewById
	LinearLayout locationLayout;
	@ViewById
	LinearLayout uploadImgLayout;
	@ViewById
	EditText urlEdit;

	private int authType;
	/** The photo that the panel was opened for, its view, and the file it is written to. */
	private String photoName;
	/**
	 * Set together with photoName before the panel opens. onActivityResult fills whichever pair
	 * was set last.
	 */
	private ImageView photoView;
	/**
	 * Chosen in pickImage before the other app starts. The camera writes straight to this path,
	 * and a picked image is copied into it.
	 */
	private String imagePath;
	/**
	 * A photo taken again replaces its earlier file under the same name. LinkedHashMap keeps the
	 * order in which names were first added.
	 */
	private Map<String, File> photos = new LinkedHashMap<String, File>();

	@AfterViews
	void initPage() {
		BaseApplicationList.getInstance().addActivity(this);
		// Defaults to 1, the true-name form, when the extra is missing.
		authType = getIntent().getIntExtra("param_auth_apply_type", 1);
		titleView.setText(TITLES[authType]);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setText("提交");
		// Exactly one of the three type photos shows: personal for types 1 and 3, driving licence
		// for 2, leader licence for 4.
		personalImage.setVisibility(PHOTO_PERSONAL.equals(TYPE_PHOTOS[authType]) ? View.VISIBLE : View.GONE);
		driveImage.setVisibility(PHOTO_DRIVE.equals(TYPE_PHOTOS[authType]) ? View.VISIBLE : View.GONE);
		leaderImage.setVisibility(PHOTO_LEADER.equals(TYPE_PHOTOS[authType]) ? View.VISIBLE : View.GONE);
		// Each image's parent follows the image's visibility, so a hidden photo's whole row
		// disappears.
		for (ImageView image : new ImageView[] { personalImage, driveImage, leaderImage }) {
			((View) image.getParent()).setVisibility(image.getVisibility());
		}
		// Type 1 asks for no place and no address.
		locationLayout.setVisibility(authType == 1 ? View.GONE : View.VISIBLE);
		urlEdit.setVisibility(authType == 1 ? View.GONE : View.VISIBLE);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, CityRepository.getProvinces());
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		provSpinner.setAdapter(adapter);
		provSpinner.setOnItemSelectedListener(new AuthProvinceListener(this));
		// Fills the cities of the province selected at start. Later changes arrive through
		// AuthProvinceListener.
		showCities((String) provSpinner.getSelectedItem());
	}

	/** Fills the city spinner with the cities of province. */
	public void showCities(String province) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, CityRepository.getCities(province));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		citySpinner.setAdapter(adapter);
	}

	public void uploadIdFront() {
		showUploadPanel(PHOTO_ID_FRONT, idFrontImage);
	}

	public void uploadIdBack() {
		showUploadPanel(PHOTO_ID_BACK, idBackImage);
	}

	public void uploadPersonal() {
		showUploadPanel(PHOTO_PERSONAL, personalImage);
	}

	public void uploadDrive() {
		showUploadPanel(PHOTO_DRIVE, driveImage);
	}

	public void uploadLeader() {
		showUploadPanel(PHOTO_LEADER, leaderImage);
	}

	/**
	 * Only records the target and shows the panel. Nothing is taken until takePhoto or
	 * selectLocal.
	 */
	private void showUploadPanel(String name, ImageView view) {
		photoName = name;
		photoView = view;
		uploadImgLayout.setVisibility(View.VISIBLE);
	}

	public void hideUploadPanel() {
		uploadImgLayout.setVisibility(View.GONE);
	}

	public void takePhoto() {
		hideUploadPanel();
		pickImage(TAKE_PHOTO_REQUEST);
	}

	public void selectLocal() {
		hideUploadPanel();
		pickImage(PICK_IMAGE_REQUEST);
	}

	/** Opens the camera or the phone's pictures; the photo goes to a new file named by the time. */
	private void pickImage(int request) {
		// Creates the image folder if it is missing. imageDir is joined directly to the file name,
		// so it must end with a separator.
		new File(AppState.imageDir).mkdirs();
		// For example, a time of 12345 ms gives imageDir + "12345.jpg".
		imagePath = AppState.imageDir + System.currentTimeMillis() + ".jpg";
		Intent intent;
		if (request == TAKE_PHOTO_REQUEST) {
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera is told to write the picture to imagePath. The copy step below is skipped
			// for this request.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
		} else {
			// A picked image stays where it is; its content is copied to imagePath when the result
			// arrives.
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		}
		startActivityForResult(intent, request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Cancelled results and other request codes fall through to super untouched.
		if (resultCode == RESULT_OK && (requestCode == PICK_IMAGE_REQUEST || requestCode == TAKE_PHOTO_REQUEST)) {
			try {
				if (requestCode == PICK_IMAGE_REQUEST) {
					InputStream in = getContentResolver().openInputStream(intent.getData());
					FileOutputStream out = new FileOutputStream(imagePath);
					byte[] buffer = new byte[8192];
					// read returns -1 at the end of the stream; the loop also stops on 0.
					for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
						out.write(buffer, 0, n);
					}
					out.close();
					in.close();
				}
				File file = new File(imagePath);
				// If no file exists, for example because the camera wrote nothing, no photo is
				// recorded and any earlier one for that name stays.
				if (file.isFile()) {
					// Compressed in place before it is stored and decoded, so both the preview and
					// the upload use the compressed file.
					ImageUtil.compressImage(imagePath);
					photos.put(photoName, file);
					photoView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
				}
			} catch (IOException e) {
				// Any read or write failure shows a toast and records nothing.
				Toast.makeText(this, "图片处理失败", Toast.LENGTH_SHORT).show();
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/** Checks that every photo of the type and, for types 2 to 4, a city are there, then sends. */
	public void submit() {
		// Checks id front, then id back, then the type's own photo. The first missing one stops
		// the submit with its hint; for example, a driver with both id sides but no licence sees
		// "请上传驾驶证照片".
		for (String name : new String[] { PHOTO_ID_FRONT, PHOTO_ID_BACK, TYPE_PHOTOS[authType] }) {
			if (!photos.containsKey(name)) {
				Toast.makeText(this, PHOTO_HINTS[Arrays.asList(PHOTO_NAMES).indexOf(name)],
						Toast.LENGTH_SHORT).show();
				return;
			}
		}
		String province = "";
		String city = "";
		if (authType != 1) {
			// A province with no cities leaves the city spinner empty, so the selection is null
			// and the submit stops.
			if (citySpinner.getSelectedItem() == null) {
				Toast.makeText(this, "请选择所在城市", Toast.LENGTH_SHORT).show();
				return;
			}
			province = (String) provSpinner.getSelectedItem();
			city = (String) citySpinner.getSelectedItem();
		}
		// The address text is sent for every type; for type 1 the field is hidden, so it stays as
		// it was.
		new AuthPresenter(this).apply(authType, province, city, urlEdit.getText().toString(), photos,
				new AuthApplyCallback(this));
	}

	/** Back closes the photo panel when it shows, and leaves the screen once it is closed. */
	public void onBackClick() {
		if (uploadImgLayout.getVisibility() == View.VISIBLE) {
			hideUploadPanel();
		} else {
			goBack();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is routed to onBackClick instead of super, so the system never finishes the
			// activity directly.
			onBackClick();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
