/*
 * Keeps ImageShow's current index in step with the pager and starts loading the selected page's
 * photo through ImageUtil, passing the screen's load handler.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.veltelix.travel.model.PhotoModel;
import com.veltelix.travel.ui.photo.ImageShow;

/**
 * The photo viewer's page turns: the photo of the page now shown is loaded into it.
 */
public class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final ImageShow show;

	public PhotoPageChangeListener(ImageShow show) {
		this.show = show;
	}

	@Override
	public void onPageSelected(int position) {
		// startIndex is set first, so it always names the page last selected.
		show.startIndex = position;
		// photoInfo must have an entry at every page position, or get throws
		// IndexOutOfBoundsException.
		ImageUtil.loadImage("http://image.photos.example"
				+ ((PhotoModel) show.photoNote.photoInfo.get(position)).image, position,
				ImageShow.getLoadHandler(show));
	}
}
