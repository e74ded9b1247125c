package unnamed;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * How the shared image loader works (threads, caches, order), as ImageLoaderConfigBuilder made
 * it; ImageLoader.init takes it.
 */
public class ImageLoaderConfig {

	final ImageLoaderConfiguration configuration;

	ImageLoaderConfig(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
