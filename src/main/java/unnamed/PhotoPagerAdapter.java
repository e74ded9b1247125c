/*
 * Pages through a photo note's pictures in a ViewPager. Each page inflates a layout with a
 * PhotoView and a progress bar, builds the full image URL, and starts a load through the host's
 * image loader. A PhotoLoadingListener that holds the page's view holder receives the load events.
 * Pages are removed when destroyed and matched to views by equality, and no state is saved.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.veltelix.travel.model.PhotoModel;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.ui.photo.PhotoShow;
import com.lvyou.ba.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {

	final PhotoShow host;

	private PhotoNoteModel note;
	private Context context;
	private LayoutInflater inflater;

	public PhotoPagerAdapter(PhotoShow host, PhotoNoteModel note, Context context) {
		this.host = host;
		this.note = note;
		this.context = context;
		inflater = host.getLayoutInflater();
	}

	@Override
	public int getCount() {
		// The count comes from host.photoNote, but instantiateItem reads the note passed to the
		// constructor. Both must hold the same list, or positions will not line up.
		return host.photoNote.photoInfo.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		PhotoViewHolder viewHolder = null;
		View imageLayout = null;
		// imageLayout is null at this point, so every call takes the else branch and inflates a
		// fresh layout and holder.
		if(imageLayout != null && imageLayout.getTag() != null){
 			viewHolder = (PhotoViewHolder) (imageLayout.getTag());
		}else{
			viewHolder = new PhotoViewHolder(this);
			imageLayout = inflater.inflate(R.layout.photo_note_photo_item, view, false);
			viewHolder.photoView = (PhotoView) imageLayout.findViewById(R.id.image);
			viewHolder.progressBar = (ProgressBar) imageLayout.findViewById(R.id.loading);
			imageLayout.setTag(viewHolder);
		}
		String url = ((PhotoModel) note.photoInfo.get(position)).image;
		// A path without the image host prefix gets the prefix added in front. A value that
		// already contains the prefix anywhere is used as it is.
		if(url.indexOf("http://image.photohost.example") == -1){
			url = "http://image.photohost.example" + ((PhotoModel) note.photoInfo.get(position)).image;
		}
		host.imageLoader.displayImage(url, viewHolder.photoView,
				host.displayOptions, new PhotoLoadingListener(this, viewHolder));
		((ViewPager) view).addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void finishUpdate(View container) {
	}

}
