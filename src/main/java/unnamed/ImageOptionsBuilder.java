package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/**
 * Builds ImageOptions step by step.
 */
public class ImageOptionsBuilder {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** The drawable shown when a picture can't be loaded. */
	public ImageOptionsBuilder setFailImage(int drawableId) {
		builder.showImageOnFail(drawableId);
		return this;
	}

	public ImageOptionsBuilder cacheInMemory(boolean cache) {
		builder.cacheInMemory(cache);
		return this;
	}

	public ImageOptionsBuilder cacheOnDisc(boolean cache) {
		builder.cacheOnDisk(cache);
		return this;
	}

	/** How much a picture is scaled down while it is decoded. */
	public ImageOptionsBuilder setScaleType(ImageScaleType scaleType) {
		builder.imageScaleType(scaleType);
		return this;
	}

	public ImageOptionsBuilder setBitmapConfig(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	/** How a loaded picture is put into its view, e.g. RoundedDisplayer. */
	public ImageOptionsBuilder setDisplayer(BitmapDisplayer displayer) {
		builder.displayer(displayer);
		return this;
	}

	public ImageOptions build() {
		return new ImageOptions(builder.build());
	}
}
