/*
 * Filled by PhotoPagerAdapter for each page and handed to PhotoLoadingListener, which toggles
 * progressBar while the photo loads.
 */
package unnamed;

import android.widget.ProgressBar;

import uk.co.senab.photoview.PhotoView;

/**
 * Views of one page of a note's photos: the zoomable photo and its loading bar.
 */
class PhotoViewHolder {

	final PhotoPagerAdapter adapter;

	PhotoView photoView;
	ProgressBar progressBar;

	PhotoViewHolder(PhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}
}
