/*
 * Form for applying for or managing an inn: the name, a location and an optional cover picture are
 * sent through HotelService.applyHotel. The BnbInfoModel passed under parameterFromAppMore decides
 * the title and the button text. Choosing a gallery image or taking a photo first reserves a
 * timestamped JPEG path in imagePath and keeps the previous one in pickedImagePath.
 * onActivityResult then writes or compresses the image at that path, or restores the old path on
 * cancel. The back key and the panel toggle share one rule: close the upload panel if it is shown,
 * otherwise leave the screen.
 */
package com.veltelix.travel.ui.bnb;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.BnbInfoModel;
import com.veltelix.travel.model.LocationModel;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.lvyou.ba.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AppState;
import unnamed.HotelService;
import unnamed.ImageUtil;
import unnamed.MyHotelSubmitCallback;
import unnamed.StringUtils;
import unnamed.UserStore;

@EActivity(R.layout.bnb_my_hotel_layout)
public class MyHotel extends BaseActivity {

	@ViewById
	TextView titleText;// 标题的文字

	@ViewById
	Button backButton;// 返回按钮

	@ViewById
	TextView positionText; // 获取位置

	@ViewById
	EditText hotelNameEdit;// 客栈名字的文字框

	@ViewById
	TextView uploadImageText;// 上传图片的文字框

	@ViewById
	LinearLayout uploadLayout;// 上传布局

	@ViewById
	Button addTeamButton;// 转到添加团队

	@ViewById
	Button submitButton;// 提交

	@ViewById
	Button cancelButton;// 取消



	/**
	 * Request codes, matched again in the switch inside onActivityResult.
	 */
	private final int PICK_IMAGE_REQUEST = 1001;// 相册请求常量

	private final int TAKE_PHOTO_REQUEST = 1002;// 照相常量

	/**
	 * The path sent on submit; empty until an image is picked, and pickImage overwrites it before
	 * the picker opens.
	 */
	private String imagePath = "";// 上传的图片路径
	private String pickedImagePath = "";// 打开相册或相机前选好的图片路径，取消时恢复

	/**
	 * Starts as an empty LocationModel and is replaced only by fetchPosition.
	 */
	private LocationModel location = new LocationModel();

	//图像处理
	public static Bitmap decodeSampledBitmap(byte[] buffer,
			BitmapFactory.Options options) {
		// Decodes in two passes: the first, with inJustDecodeBounds, only reads the size, and the
		// second decodes the pixels, halving each side when either side exceeds 2000. A 3000x1500
		// picture comes back as 1500x750, while 2000x2000 stays full size. A null buffer returns
		// null.
		Bitmap bitmap = null;
		if (buffer != null) {
			// 从字节数组读取图片尺寸参数
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(buffer, 0, buffer.length, opts);

			// 设置按几分之几的参数，inSampleSize为2时，则生成的图片会是原图的1/2
			opts.inSampleSize = 1;

			int MAX_SIZE = 2000;

			if (opts.outWidth > MAX_SIZE || opts.outHeight > MAX_SIZE) {
				opts.inSampleSize = 2;
			}

			opts.inJustDecodeBounds = false;

			// 从字节数组读取图片数据
			bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length,
					opts);
		}
		return bitmap;
	}

	@AfterViews
	void initViews() {
		BaseApplicationList.getInstance().addActivity(this);

		BnbInfoModel hotel = new BnbInfoModel();

		Intent mIntent = getIntent(); // 获取已有的intent对象

		Bundle mBundle = mIntent.getExtras(); // 获取Bundle对象

		// Expects extras to be present. A null model means a new inn; otherwise the form is
		// prefilled from it.
		hotel = (BnbInfoModel) mBundle.getSerializable("parameterFromAppMore");// 获取Bundle中的参数

		hotelService = new HotelService(this);

		if (hotel != null) {
			hotelNameEdit.setText(hotel.hotelName);
			positionText.setText("点击重新获取");
			
			// 如果已经有图片，上传图片按钮的文字显示为“修改客栈酒店封面图”
			if (StringUtils.isNotEmpty(hotel.imageUrl)) {
				uploadImageText.setText("修改客栈酒店封面图");
			}

			// 提交按钮和标题的文字
			if (StringUtils.isNotEmpty(hotel.hotelName)) {
				submitButton.setText("保存");
				titleText.setText("客栈酒店管理");
			} else {
				submitButton.setText("申请");
				titleText.setText("客栈申请");
			}

		} else { // 如果是添加客栈酒店界面
			titleText.setText("开通客栈");
		}
	}

	// 显示上传图片的布局
	@Click
	public void showUploadPanel() {
		uploadLayout.setVisibility(View.VISIBLE);
	}

	// 取消
	@Click
	public void hideUploadPanel() {
		uploadLayout.setVisibility(View.GONE);
	}

	// 获取当前位置
	@Click
	public void fetchPosition() {
		// Takes the location UserStore returns for this context and marks the text as fetched.
		location = UserStore.getLocation(this);
		positionText.setText("获取成功");
	}

	/**
	 * 申请或者修改客栈酒店信息
	 */
	@Click
	public void submitHotel() {
		// Only the name is required; location and imagePath are sent as they are.
		if (StringUtils.isEmpty(hotelNameEdit.getText().toString())) {
			Toast.makeText(this, "请输入客栈名称。", Toast.LENGTH_SHORT).show();
		} else {
			hotelService.applyHotel(hotelNameEdit.getText().toString(), location, imagePath, new MyHotelSubmitCallback(this));
		}
	}

	// 拍照
	@Click
	public void takePhoto() {
		// The panel is hidden before the picker starts, so it is closed on return.
		uploadLayout.setVisibility(View.GONE);
		pickImage(TAKE_PHOTO_REQUEST);
	}

	// 启动相册
	@Click
	public void pickLocalImage() {
		uploadLayout.setVisibility(View.GONE);
		pickImage(PICK_IMAGE_REQUEST);
	}

	// 上传布局隐藏时返回上一页，否则隐藏上传布局
	@Click
	public void onUploadPanelToggle() {
		// Same rule as the back key in onKeyDown.
		if (uploadLayout.getVisibility() == View.GONE) {
			goBack();
		} else {
			uploadLayout.setVisibility(View.GONE);
		}
	}

	// 获取图片，如果是拍照，将会自动调用系统相机
	private void pickImage(int action) {
		// 检查手机是否有内存卡的方法
		if (!isSdCardMounted()) {
			Toast.makeText(this, "您手机没有内存卡无法上传照片。", Toast.LENGTH_SHORT)
					.show();
			// Returns before imagePath is touched, so the earlier choice stays.
			return;
		}

		// 创建目录
		final File destDir = new File(AppState.imageDir);
		// Creates AppState.imageDir, with its parents, when it is missing.
		if (!destDir.exists()) {
			destDir.mkdirs();
		}

		// 创建新图片名称
		// 拍照图片命名方式为 当前时间戳
		String filePath = new StringBuilder(AppState.imageDir)
				.append(System.currentTimeMillis()).append(".jpg")
				.toString();
		// The old path is kept so that a cancelled pick can restore it; with an earlier photo at
		// path A, a cancelled camera call leaves imagePath at A.
		pickedImagePath = imagePath;
		if (imagePath != null) {
			imagePath = null;
		}
		imagePath = filePath;

		// 调用相册
		if (action == PICK_IMAGE_REQUEST) {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			// The gallery result is read from the returned Uri in onActivityResult and saved to
			// filePath there.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(filePath)));
			startActivityForResult(intent, PICK_IMAGE_REQUEST);
		} else if (action == TAKE_PHOTO_REQUEST) {// 调用摄像头
			// The camera writes its photo straight to filePath.
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(filePath)));
			startActivityForResult(intent, TAKE_PHOTO_REQUEST);
		}
	}

	/**
	 * 检查手机是否有内存卡
	 * 
	 * @return 内存卡已挂载时返回 true
	 */
	private boolean isSdCardMounted() {
		// Any state other than MEDIA_MOUNTED, read-only mounting included, counts as having no
		// card.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}


	@Override
	protected void onActivityResult(int action, int resultCode, Intent intent) {
		// 如果获得图片成功
		if (resultCode != Activity.RESULT_CANCELED) {
			switch (action) {
			case PICK_IMAGE_REQUEST: {
				// Reads the whole chosen image into memory, decodes it (halved above 2000 pixels),
				// passes it with 40 to ImageUtil.saveBitmap at imagePath, then recycles it to free
				// the pixel memory.
				Uri originalUri = intent.getData();
				ContentResolver resolver = getContentResolver();
				try {
					InputStream fis = resolver.openInputStream(Uri
							.parse(originalUri.toString()));

					byte[] buffer = readStream(fis);
					Bitmap bitmap = decodeSampledBitmap(buffer, null);
					
					if (bitmap == null) {
						Toast.makeText(this, "图片处理失败，建议选小一点的图片",
								Toast.LENGTH_SHORT).show();
					} else {
						ImageUtil.saveBitmap(imagePath, bitmap, 40);
						bitmap.recycle();
					}

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
					// Any other failure falls back to compressing whatever is at imagePath.
					ImageUtil.compressImage(imagePath);
				}
			}
				break;
			case TAKE_PHOTO_REQUEST: {
				File file = new File(imagePath);
				// The camera already wrote to imagePath, so it is compressed only when the file
				// exists.
				if (file.isFile()) {
					ImageUtil.compressImage(imagePath);
				}
			}
				break;
			}
			// The success text appears only if a file exists at imagePath after either branch.
			if (imagePath != null && new File(imagePath).isFile()) {
				uploadImageText.setText("上传成功");
			}
		} else {
			imagePath = pickedImagePath;
		}
		// super runs last, for every outcome.
		super.onActivityResult(action, resultCode, intent);
	}

	/**
	 * 读取输入流，并返回一个二进制数组
	 * 
	 * @param inputStream
	 *            输入流对象
	 * @return 返回一个二进制数组对象
	 * @throws IOException
	 */
	public static byte[] readStream(InputStream inputStream) throws IOException {
		// Copies in 1 KB chunks until read returns -1, then closes both streams; an empty stream
		// gives a zero-length array.
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = inputStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inputStream.close();
		return data;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (uploadLayout.getVisibility() == View.GONE) {
				goBack();
			} else {
				uploadLayout.setVisibility(View.GONE);// 把上传的布局设置为隐藏
			}
			// Returns false from both branches.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private HotelService hotelService;
}
