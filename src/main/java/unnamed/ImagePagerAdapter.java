/*
 * Serves a fixed list of views the caller built. instantiateItem adds the view for a position to
 * the pager and returns the view itself as the page key, which isViewFromObject matches by
 * identity. destroyItem removes it again.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the photo viewer: one prepared view per photo, shown as the pager asks for them.
 */
public class ImagePagerAdapter extends PagerAdapter {

	/**
	 * A raw list: every element must be a View, or the casts in instantiateItem and destroyItem
	 * fail.
	 */
	private List views;

	public ImagePagerAdapter(List views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = (View) views.get(position);
		((ViewPager) container).addView(view, 0);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
