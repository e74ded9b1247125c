/*
 * Full-screen pager that previews the pictures of one photo note. onCreate reads the serialized
 * note and the start index from the launching intent. onResume rebuilds one inflated page per
 * picture, attaches the pages through ImagePagerAdapter, jumps to the start index, and asks
 * ImageUtil to load that picture's URL with loadHandler. The handler, the page-change listener and
 * the static getters share itemViews and currentBitmap with this activity. Back clears the pages
 * and recycles the current bitmap before finishing.
 */
package com.veltelix.travel.ui.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.veltelix.travel.app.BaseActivity;
import com.veltelix.travel.model.PhotoModel;
import com.veltelix.travel.model.PhotoNoteModel;
import com.lvyou.ba.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageShowHandler;
import unnamed.ImagePagerAdapter;
import unnamed.ImageUtil;
import unnamed.PhotoPageChangeListener;

/**
 * 随记里点击多图图片预览
 */
public class ImageShow extends BaseActivity{
	public int startIndex = 0;
	
	private List itemViews; 
	private ImagePagerAdapter pagerAdapter;
	private ViewPager viewPager;
    Context context;
    private LayoutInflater inflater;
    public Bitmap currentBitmap ;
    /**
     * Built during construction with this activity, and passed to every load request made here.
     */
    private Handler loadHandler = new ImageShowHandler(this);
    
    public static Handler getLoadHandler(ImageShow imageShow){
    	return imageShow.loadHandler;
    }
    
    private View createItemView(){
        // Inflated with no parent, so no container supplies layout parameters for the page root.
        return inflater.inflate(R.layout.photo_note_image_item, null);
    }
    
    public static List getItemViews(ImageShow imageShow){
    	return imageShow.itemViews;
    }
    
    private void loadImages(){
        //遍历
    	itemViews.clear();
        int c = photoNote.photoInfo.size(); 
        for (int i = 0; i < c; i++) {
     	   itemViews.add(createItemView());
        }
        pagerAdapter = new ImagePagerAdapter(itemViews);
        //绑定适配器
        viewPager = (ViewPager) this.findViewById(R.id.myMesPager);
        viewPager.setAdapter(pagerAdapter);
        //定位到当前图片
        viewPager.setCurrentItem(startIndex);
        viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
        //加载当前图片
        ImageUtil.loadImage("http://image.photos.example"+((PhotoModel)photoNote.photoInfo.get(startIndex)).image, startIndex, loadHandler);
    }
   
    protected void onResume() {
        super.onResume();
        loadImages();
    };
    
    public PhotoNoteModel photoNote;

    public void onCreate(Bundle savedInstanceState) {
 	   super.onCreate(savedInstanceState);
 	   // Window flags and the title feature are set before setContentView, which
 	   // requestWindowFeature requires.
 	   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   WindowManager.LayoutParams.FLAG_FULLSCREEN);
   	   requestWindowFeature(Window.FEATURE_NO_TITLE);
 	   context = this;
       inflater = LayoutInflater.from(context);
 	   setContentView(R.layout.photo_note_image_show);
       itemViews = new ArrayList();
       photoNote = (PhotoNoteModel) getIntent().getExtras().getSerializable("parameterFromPhotoNoteContent");
       startIndex = getIntent().getIntExtra("DBW_PHOTO_SHOW_INDEX", 0);
       // Calling finish in onCreate keeps onResume from running, so loadImages never indexes into
       // an empty list.
       if(photoNote.photoInfo.size() == 0) finish();
    }   
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Clears the pages and recycles the bitmap only if it is not already recycled, then
			// still passes the event to the superclass.
			itemViews.clear();
			if(currentBitmap != null&&!currentBitmap.isRecycled()) currentBitmap.recycle();
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
}
