package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * How ImageLoader.displayImage shows pictures (failure image, caching, decoding, displayer), as
 * ImageOptionsBuilder made it.
 */
public class ImageOptions {

	final DisplayImageOptions options;

	ImageOptions(DisplayImageOptions options) {
		this.options = options;
	}
}
