package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Builds an ImageLoaderConfig step by step; what is not set keeps universal-image-loader's
 * default.
 */
public class ImageLoaderConfigBuilder {

	private final ImageLoaderConfiguration.Builder builder;

	public ImageLoaderConfigBuilder(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** How many pictures load at once. */
	public ImageLoaderConfigBuilder setThreadPoolSize(int size) {
		builder.threadPoolSize(size);
		return this;
	}

	/** The priority of the loading threads (1 lowest to 10 highest). */
	public ImageLoaderConfigBuilder setThreadPriority(int priority) {
		builder.threadPriority(priority);
		return this;
	}

	/** Keeps one size of each picture in memory, not one per view size. */
	public ImageLoaderConfigBuilder denyCacheMultipleSizes() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** Names the disc cache's files (used when no disc cache is given). */
	public ImageLoaderConfigBuilder setFileNameGenerator(FileNameGenerator generator) {
		builder.diskCacheFileNameGenerator(generator);
		return this;
	}

	/** The disc cache's size in bytes (used when no disc cache is given). */
	public ImageLoaderConfigBuilder setDiscCacheSize(int bytes) {
		builder.diskCacheSize(bytes);
		return this;
	}

	public ImageLoaderConfigBuilder setDiscCache(DiskCache cache) {
		builder.diskCache(cache);
		return this;
	}

	/** Which waiting picture loads first: FIFO the oldest, LIFO the newest. */
	public ImageLoaderConfigBuilder setProcessingOrder(QueueProcessingType order) {
		builder.tasksProcessingOrder(order);
		return this;
	}

	public ImageLoaderConfig build() {
		return new ImageLoaderConfig(builder.build());
	}
}
