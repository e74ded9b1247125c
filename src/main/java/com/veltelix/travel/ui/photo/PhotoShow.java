/*
 * Shows the photos of one photo note in a swipeable pager, opening at the index passed by the
 * caller. setupViews runs once the layout is in place. It registers the activity in the app-wide
 * list, reads the note and the start index from the intent, configures the shared image loader and
 * builds displayOptions, then attaches a PhotoPagerAdapter built from this activity and the note.
 * onResume resumes the loader and empties its memory cache each time the screen comes back.
 */
package com.veltelix.travel.ui.photo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.widget.HackyViewPager;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.lvyou.ba.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;

import unnamed.ImageLoader;
import unnamed.PhotoPagerAdapter;

@EActivity(R.layout.photo_note_image_pager)
public class PhotoShow extends Activity {
    /**
     * Deserialized from the intent extra; its photoInfo list is checked for emptiness before any
     * other setup.
     */
    public PhotoNoteModel photoNote;

    public File cacheDir;
    /**
     * Taken from the process-wide singleton when the activity is created; it is the same instance
     * that initImageLoader configures, since both use getInstance.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public DisplayImageOptions displayOptions;
    /**
     * Page to open first; stays 0 when the intent carries no index.
     */
    public int currentIndex = 0;

    HackyViewPager pager;

    @AfterViews
    void setupViews() {
        BaseApplicationList.getInstance().addActivity(this);
        photoNote = (PhotoNoteModel) this.getIntent().getExtras()
                .getSerializable("parameterFromPhotoNoteContent");
        // A missing extra gives 0, so the pager starts at the first photo.
        currentIndex = getIntent().getIntExtra("DBW_PHOTO_SHOW_INDEX", 0); // 位置

        // finish() only requests closing, so the rest of this method still runs after it.
        if (photoNote.photoInfo.size() == 0) {
            finish();
        }

        initImageLoader(this);
        // Failed loads show the fallback drawable. Images are cached in memory and on disk,
        // decoded with integer subsampling in RGB_565 (2 bytes per pixel instead of 4 for
        // ARGB_8888), and drawn with corners rounded by a 300-pixel radius.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.app_image_load_false)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(300))
                .build();
        pager = (HackyViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PhotoPagerAdapter(this, photoNote, this));
        // Set after the adapter is attached so the index refers to the adapter's pages.
        pager.setCurrentItem(currentIndex);
    }

    /**
     * Creates the disk cache folder under the app cache directory. It then initializes the
     * singleton loader with two worker threads, MD5-named cache files, one cached size per image
     * in memory, and last-in-first-out task order, so the most recently requested image is
     * processed first.
     */
    public void initImageLoader(Context context) {
        cacheDir = new File(getCacheDir(), "imgcachedir");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        options.inScaled = true;
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(2)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50MB
                .diskCache(new UnlimitedDiskCache(cacheDir, null, new Md5FileNameGenerator()))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    @Override
    protected void onPause() {
        System.gc();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (imageLoader != null) {
            imageLoader.resume();
            // Each return to the screen drops decoded bitmaps from memory; files in the disk cache
            // under cacheDir are left in place.
            imageLoader.clearMemoryCache();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
