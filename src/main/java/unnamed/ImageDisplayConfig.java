/*
 * A settings object that also acts as universal-image-loader's BitmapDisplayer. The setters are
 * called first, then ImageLoader.display reads size() for decoding and installs this object as the
 * displayer, so display runs with the decoded bitmap. The fields default to zero and null, so an
 * unset type counts as USER_DEFINED with no animation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * How ImageLoader.display(view, address, config) shows one picture: decoded to bitmapWidth x
 * bitmapHeight (when both are set), then faded in (animationType FADE_IN) or shown with the given
 * animation (animationType USER_DEFINED).
 */
public class ImageDisplayConfig implements BitmapDisplayer {

	public static final int USER_DEFINED = 0;
	public static final int FADE_IN = 1;

	private Animation animation;
	private int animationType;
	private int bitmapWidth;
	private int bitmapHeight;

	public void setAnimation(Animation animation) {
		this.animation = animation;
	}

	public void setAnimationType(int animationType) {
		this.animationType = animationType;
	}

	public void setBitmapWidth(int bitmapWidth) {
		this.bitmapWidth = bitmapWidth;
	}

	public void setBitmapHeight(int bitmapHeight) {
		this.bitmapHeight = bitmapHeight;
	}

	/** The size to decode to, or null to take the view's size. */
	ImageSize size() {
		// Both sides must be positive: width 200 with height 0 gives null, so the view's own size
		// is used.
		return bitmapWidth > 0 && bitmapHeight > 0 ? new ImageSize(bitmapWidth, bitmapHeight) : null;
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		imageAware.setImageBitmap(bitmap);
		View view = imageAware.getWrappedView();
		// Without a wrapped view there is nothing to animate, so only the bitmap is set.
		if (view == null) {
			return;
		}
		if (animationType == FADE_IN) {
			Animation fade = new AlphaAnimation(0, 1);
			fade.setDuration(300);
			view.startAnimation(fade);
		} else if (animation != null) {
			view.startAnimation(animation);
		}
	}
}
