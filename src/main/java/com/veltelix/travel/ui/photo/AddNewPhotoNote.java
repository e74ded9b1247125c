/*
 * Activity for writing a photo note: a text field, six note-type tags, and up to three attached
 * pictures, taken with the camera or picked from the gallery, each stored as a timestamped JPEG
 * under AppState.photoDir. launchPicker chooses the target path and starts the camera or the
 * gallery; onActivityResult saves or compresses the result, tracks its path in photoPaths and
 * fills the next preview slot. photoPaths and photoPath are the shared state: the camera branch
 * adds its path before capture and removes it on cancel, while the gallery branch adds a path only
 * after the file exists. Click handling lives in listener objects built during construction, which
 * reach private methods through the static helpers.
 */
package com.veltelix.travel.ui.photo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplicationList;
import com.lvyou.ba.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddNoteBackListener;
import unnamed.AddPhotoClickListener;
import unnamed.AppState;
import unnamed.CancelClickListener;
import unnamed.ExtraClickListener;
import unnamed.GoToTmpClickListener;
import unnamed.ImageLoader;
import unnamed.ImageUtil;
import unnamed.LoadCallback;
import unnamed.AddNotePublishCallback;
import unnamed.NoteTypeClickListener;
import unnamed.PublishClickListener;
import unnamed.SaveTmpClickListener;
import unnamed.SelectLocalClickListener;
import unnamed.TakePhotoClickListener;

/**
 * 照片随记发表
 */
public class AddNewPhotoNote extends Activity{
	public Button backOneTextApp,selectlocalButt,cancelButt,takePhotoButt,addTeamButt,saveTmpBtn,goToTmpBtn;
	//tmpphoto1 是存临时图像的父容器
	public LinearLayout weiboShareLayout,uploadImgLayout,tmpPhoto1;
	public EditText noteContentEdit;
	private RelativeLayout titleBar;
	public int noteType = 1;//随记类型
	public TextView titleText;
	public TextView noteType1,noteType2,noteType3,noteType4,noteType5,noteType6;
	public ImageView addPhotoView,tmpPhotoView1,tmpPhotoView2,tmpPhotoView3;
	private ImageLoader photoLoader;
	/**
	 * Holds at most three paths. Its size decides which preview slot showPhoto fills, and
	 * launchPicker refuses new pictures once it reaches three. It is a raw List, so entries are
	 * cast back to String when read.
	 */
	public List photoPaths = new ArrayList();	//存放已选图片的路径
	/**
	 * Set by launchPicker on every pick. The gallery result is written to this path, so it must
	 * not change between starting the picker and receiving the result.
	 */
	public String photoPath = null;				//当前待保存图片的路径
	/**
	 * These request codes choose the branch in launchPicker and are matched again in
	 * onActivityResult.
	 */
	private final int REQUEST_GALLERY = 1001;
	private final int REQUEST_CAMERA = 1002;
	
	public AddNewPhotoNote(){
		super();
		// The loader is created in the constructor with this activity and a default drawable, so
		// it exists before onCreate runs.
		photoLoader = new ImageLoader(this,R.drawable.photo_default_show);
	}
	
	
	/**
	 * 解码图片数据，尺寸过大时进行压缩，防止OOM
	 * @param data
	 * @return
	 */
	public static Bitmap decodeSampledBitmap(byte[] data, BitmapFactory.Options opts) {
		Bitmap bitmap = null;
		if(data!=null){
			BitmapFactory.Options opt1;
			opt1 = new BitmapFactory.Options();
			//取得文件的信息
			opt1.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns
			// no bitmap, so the size check costs no pixel memory.
			BitmapFactory.decodeByteArray(data, 0, data.length, opt1);
			//是否必须压缩
			opt1.inSampleSize = 1;
			// Example: a 3000 by 2000 image has a width over 2000, so it decodes at half size,
			// 1500 by 1000. A 2000 by 2000 image is not sampled, because the test is strictly
			// greater than. Only this one halving step exists, whatever the size.
			if (opt1.outWidth > 2000 || opt1.outHeight > 2000){
				opt1.inSampleSize = 2;
			}
			//设置显示位图
			opt1.inJustDecodeBounds = false;
			// Returns null when the bytes do not decode as an image; the gallery branch then shows
			// a failure toast.
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt1);
		}
		return bitmap;
	}
	
	/**
	 * 绑定视图
	 */
	private void bindViews() {
		noteContentEdit = (EditText)this.findViewById(R.id.noteContentEdit);//随记主描述信息填写
		addPhotoView = (ImageView)this.findViewById(R.id.addPhotoLayout);//选择图片的按钮
		weiboShareLayout = (LinearLayout)this.findViewById(R.id.txWeiboShareLayout);//微博分享
		uploadImgLayout = (LinearLayout)this.findViewById(R.id.uploadImgLayout);//上传图片选择布局
		saveTmpBtn = (Button)this.findViewById(R.id.saveTmpBtn);//保存草稿按钮
		goToTmpBtn = (Button)this.findViewById(R.id.goToTmp);
		takePhotoButt = (Button)this.findViewById(R.id.takePhotoButt);//照相
		selectlocalButt = (Button)this.findViewById(R.id.selectlocalButt);//本地相册
		cancelButt = (Button)this.findViewById(R.id.cancelButt);
		backOneTextApp = (Button)this.findViewById(R.id.backOneTextApp);
		tmpPhoto1 = (LinearLayout)this.findViewById(R.id.tmpPhoto1);//放3张小图的背景
		titleText = (TextView)this.findViewById(R.id.textOneTextApp);
		titleBar = (RelativeLayout)this.findViewById(R.id.app_base_tittlebar_one_text_layout);
		addTeamButt = (Button)this.findViewById(R.id.addTeamOneTextApp);//发表按钮
		noteType1 = (TextView)this.findViewById(R.id.noteType1);//目的地随记类型选择
		noteType2 = (TextView)this.findViewById(R.id.noteType2);
		noteType3 = (TextView)this.findViewById(R.id.noteType3);
		noteType4 = (TextView)this.findViewById(R.id.noteType4);
		noteType5 = (TextView)this.findViewById(R.id.noteType5);
		noteType6 = (TextView)this.findViewById(R.id.noteType6);
		tmpPhotoView1 = (ImageView)this.findViewById(R.id.tmpPhotoView1);//预览小图
		tmpPhotoView2 = (ImageView)this.findViewById(R.id.tmpPhotoView2);//预览小图
		tmpPhotoView3 = (ImageView)this.findViewById(R.id.tmpPhotoView3);//预览小图
	}
	
	/**
	 * 选择图片的途径
	 * 1：取得存放图片的路径
	 * 2：开启相机或进入相册
	 */
	private void launchPicker(int type){
		// The checks run in order: first the three-photo limit, then external storage. A path is
		// created and an activity started only when both pass.
		if(photoPaths.size() >=3){
			Toast.makeText(this, "单篇随记最多只能上传3张照片哦", Toast.LENGTH_SHORT).show();
		} else if(isSdCardMounted() == false){
			Toast.makeText(this, "您手机没有内存卡无法上传照片。", Toast.LENGTH_SHORT).show();
		} else {
			//存放图片路径
			File file = new File(AppState.photoDir); 
			if(file.exists() == false) //文件夹不存在，创建目录 
				file.mkdirs();
			// The file name is the current time in milliseconds plus .jpg. It is appended to
			// photoDir as is, with no separator added.
			String imagePath = AppState.photoDir+System.currentTimeMillis()+".jpg";
			if(photoPath !=null){
				photoPath = null;
			}
			photoPath = imagePath;
			if(type == REQUEST_GALLERY){
				//本地相册
				Intent intent = new Intent();
				intent.setType("image/*");//选择图片  
				intent.setAction(Intent.ACTION_GET_CONTENT);
				//下面设置导出的位图对象，Intent.putExtra(String,Object)
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
				startActivityForResult(intent, REQUEST_GALLERY);
			} else if(type == REQUEST_CAMERA){//正常的相机逻辑
				//相机
				photoPaths.add(imagePath);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				//下面设置导出的位图对象，Intent.putExtra(String,Object)
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
				startActivityForResult(intent, REQUEST_CAMERA);
			}
		}
	}

	public static void handleBackPress(AddNewPhotoNote note){
		note.finishOrHideUpload();
	}

	public static void launchPickerFor(AddNewPhotoNote note, int type){
		note.launchPicker(type);
	}

	/**
	 * 显示图片的预览小图
	 */
	private void showPhoto(String path){
		// The slot is chosen by list size, not by path. After the first photo is added the size is
		// 1 and tmpPhotoView1 is filled, and so on. Sizes outside 1 to 3 show nothing.
		switch(photoPaths.size()){
			case 1:
			tmpPhotoView1.setVisibility(View.VISIBLE);
			photoLoader.display(tmpPhotoView1,path);
			break;
			case 2:
			tmpPhotoView2.setVisibility(View.VISIBLE);
			photoLoader.display(tmpPhotoView2,path);
			break;
			case 3:
			tmpPhotoView3.setVisibility(View.VISIBLE);
			photoLoader.display(tmpPhotoView3,path);
			//图片达到3张后，添加图片那个按钮view会被隐藏
			addPhotoView.setVisibility(View.GONE);
			break;
			
		}
		
	}
	
  private boolean isSdCardMounted(){
		String type = android.os.Environment.MEDIA_MOUNTED;
		// True only when the state is exactly MEDIA_MOUNTED, so a read-only mount counts as
		// unavailable.
		if(android.os.Environment.getExternalStorageState().equals(type)){
			return true;
		}else{
			return false;
		}
	}
  
  
  
  
  /**
   * Reads the stream to its end in 1 KB chunks, so the whole image is held in one byte array
   * before decoding. It then closes both streams.
   */
  public static byte[] readStream(InputStream inStream) throws IOException {
		byte[] buffer = new byte[1024];
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		while( true ) {
			int len = inStream.read(buffer);
			if( len == -1 ) {
				break;
			}
			outSteam.write(buffer,0,len);
		}
		byte[] data = outSteam.toByteArray();
		outSteam.close();
		inStream.close();
		return data;
	}
	
  private void bindListeners(){
	  backOneTextApp.setOnClickListener(backClickListener);
	  addPhotoView.setOnClickListener(addPhotoClickListener);
	  cancelButt.setOnClickListener(cancelClickListener);
	  takePhotoButt.setOnClickListener(takePhotoClickListener);
		selectlocalButt.setOnClickListener(selectLocalClickListener);
		saveTmpBtn.setOnClickListener(saveTmpClickListener);
		goToTmpBtn.setOnClickListener(goToTmpClickListener);
		addTeamButt.setOnClickListener(publishClickListener);
		
		// All six type tags share one listener instance.
		noteType1.setOnClickListener(noteTypeClickListener);
		noteType2.setOnClickListener(noteTypeClickListener);
		noteType3.setOnClickListener(noteTypeClickListener);
		noteType4.setOnClickListener(noteTypeClickListener);
		noteType5.setOnClickListener(noteTypeClickListener);
		noteType6.setOnClickListener(noteTypeClickListener);
  }

  /**
   * Static bridge so other classes can call the private reset.
   */
  public static void resetNoteTypes(AddNewPhotoNote note){
		note.resetNoteTypeBackground();
  }
  
  /**
   * Gives every type tag the same background resource.
   */
  private void resetNoteTypeBackground() {
		noteType1.setBackgroundResource(R.drawable.photo_add_type_check);
		noteType2.setBackgroundResource(R.drawable.photo_add_type_check);
		noteType3.setBackgroundResource(R.drawable.photo_add_type_check);
		noteType4.setBackgroundResource(R.drawable.photo_add_type_check);
		noteType5.setBackgroundResource(R.drawable.photo_add_type_check);
		noteType6.setBackgroundResource(R.drawable.photo_add_type_check);
	}
  
  private void finishOrHideUpload() {
		// Back first closes the upload chooser if it is visible or INVISIBLE, since only GONE
		// counts as hidden. The activity finishes only when the chooser is already GONE.
		if(uploadImgLayout.getVisibility() == LinearLayout.GONE)
			finish();
		else
			uploadImgLayout.setVisibility(LinearLayout.GONE);
	}
  
  /**
   * Field initialisers run during construction, right after super(), so each listener gets this
   * activity before onCreate. bindListeners only attaches them.
   */
  View.OnClickListener backClickListener = new AddNoteBackListener(this);
	
	View.OnClickListener noteTypeClickListener = new NoteTypeClickListener(this);
	
	View.OnClickListener addPhotoClickListener = new AddPhotoClickListener(this);
	
	View.OnClickListener cancelClickListener = new CancelClickListener(this);
	
	View.OnClickListener takePhotoClickListener = new TakePhotoClickListener(this);
	
	View.OnClickListener selectLocalClickListener = new SelectLocalClickListener(this);
	
	View.OnClickListener publishClickListener = new PublishClickListener(this);
	
	public LoadCallback publishCallback = new AddNotePublishCallback(this);
	
	public View.OnClickListener extraClickListener = new ExtraClickListener(this);
	
	//存草稿
	public View.OnClickListener saveTmpClickListener = new SaveTmpClickListener(this);
	
	//跳转到草稿
	public View.OnClickListener goToTmpClickListener = new GoToTmpClickListener(this);
		
  
	//1001:相册，1002：相机
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any result other than RESULT_CANCELED is processed, custom codes included.
		if(resultCode != RESULT_CANCELED){
			switch (requestCode) {
			case REQUEST_GALLERY: {//本地相册
				Uri uri = intent.getData();  
				ContentResolver resolver =	getContentResolver();
				try {
					// Opens the returned Uri, reads it fully, decodes with at most one halving,
					// and passes the bitmap to ImageUtil.saveBitmap for photoPath.
					Bitmap localBitmap =  decodeSampledBitmap(readStream(resolver.openInputStream(Uri.parse(uri.toString()))),null);
					if(localBitmap != null){
						ImageUtil.saveBitmap(photoPath,localBitmap, 40);
						localBitmap.recycle();
					} else {
						Toast.makeText(this, "图片处理失败，建议选小一点的图片", Toast.LENGTH_SHORT).show();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (Exception error) {
					error.printStackTrace();
					// On any other exception the code falls back to ImageUtil.compressImage on
					// photoPath. A FileNotFoundException takes the first catch and gets no
					// fallback.
					ImageUtil.compressImage(photoPath);
				}
				// Sits after the try block, so it runs for every gallery result that left a picture
				// at photoPath.
				if(new File(photoPath).isFile()){
					// The gallery path is added only here, after the file exists, so a failed pick
					// leaves photoPaths unchanged.
					photoPaths.add(photoPath);
					//选择成功后在显示图片
					showPhoto((String)photoPaths.get(photoPaths.size()-1));
				}
			}
				break;
			case REQUEST_CAMERA: {//拍摄新照片
				//验证照相结果
				File file = new File((String)photoPaths.get(photoPaths.size()-1));
				if(file.isFile()){
					ImageUtil.compressImage((String)photoPaths.get(photoPaths.size()-1));
					showPhoto((String)photoPaths.get(photoPaths.size()-1));
				}
				break;
			}
			default:
				break;
			}
		} else if(requestCode == REQUEST_CAMERA){//取消拍照：去掉未拍照片的路径
			// Only the camera branch undoes its entry on cancel; a cancelled gallery pick never
			// added one.
			photoPaths.remove(photoPaths.size()-1);
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_add_new_note);
		BaseApplicationList.getInstance().addActivity(this);
		// bindViews must run after setContentView, and bindListeners after bindViews, because the
		// listeners are attached to the views it looks up.
		bindViews();
		titleText.setText("发表游记");
		addTeamButt.setVisibility(View.VISIBLE);
		addTeamButt.setText("发表   ");
		addTeamButt.setTextColor(Color.WHITE);
		addTeamButt.setTextSize(16);
		addTeamButt.setBackgroundColor(Color.TRANSPARENT);
		bindListeners();
		//没有图片存储层则创建
		File file = new File(AppState.photoDir); 
		if(file.exists() == false) //文件夹不存在，创建目录 
		file.mkdirs();
	}
	
}
