/*
 * Drives one pager page's progress bar from Universal Image Loader callbacks: shown on start and
 * hidden on both success and failure, so a finished load never leaves the bar running.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The load of one page of a note's photos: its loading bar shows until the photo is in, or has
 * failed.
 */
public class PhotoLoadingListener extends SimpleImageLoadingListener {

	final PhotoPagerAdapter adapter;
	/**
	 * Each page gets its own listener bound to its holder, so one page's load only touches that
	 * page's bar.
	 */
	final PhotoViewHolder holder;

	public PhotoLoadingListener(PhotoPagerAdapter adapter, PhotoViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		holder.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		holder.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Failure hides the bar exactly like success; nothing else marks a failed photo.
		holder.progressBar.setVisibility(View.GONE);
	}
}
