/*
 * Instances differ only in their DisplayImageOptions. All loading goes through the library
 * singleton returned by engine(), so init on any instance configures them all and must run before
 * the first display. Every address passes through address() first. Calls that take their own
 * options skip this instance's default image.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.regex.Pattern;

/**
 * The app's image loader over universal-image-loader's shared loader (which BaseApplication sets
 * up when the app starts): loads a picture from the net or from a file path in the background,
 * caches it in memory and on disc, and puts it into an ImageView. A loader made with a default
 * image shows that image while loading and when the address is empty or the load fails.
 */
public class ImageLoader {

	/**
	 * Built with default image 0, so the library shows nothing while loading, for an empty
	 * address, or on failure.
	 */
	private static final ImageLoader shared = new ImageLoader(null, 0);

	/** The server's image hosts as the screens name them (see address). */
	private static final Pattern IMAGE_HOST = Pattern.compile("^http://images?\\.[^/]+/.*");

	private final DisplayImageOptions options;

	/**
	 * context may be null: the pictures are loaded by the shared loader, which has its own.
	 * defaultImage is a drawable id, 0 for none.
	 */
	public ImageLoader(Context context, int defaultImage) {
		// One default image serves the loading, empty-address and failure cases. Memory and disc
		// caching are always on.
		options = new DisplayImageOptions.Builder().showImageOnLoading(defaultImage)
				.showImageForEmptyUri(defaultImage).showImageOnFail(defaultImage)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	/** The loader without a default image, over the same shared loader. */
	public static ImageLoader getInstance() {
		return shared;
	}

	private static com.nostra13.universalimageloader.core.ImageLoader engine() {
		return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	}

	/**
	 * A plain file path ("/sdcard/...") becomes a file:// address; the image hosts that the screens
	 * name ("http://image....") are the server's, so they go to the server address setting.
	 */
	static String address(String uri) {
		if (uri != null && IMAGE_HOST.matcher(uri).matches()) {
			return ApiClient.getServerUrl() + uri.substring(uri.indexOf('/', 7));
		}
		return uri != null && uri.startsWith("/") ? "file://" + uri : uri;
	}

	/**
	 * Sets up the shared loader; a loader that is already set up keeps its configuration (as
	 * universal-image-loader does).
	 */
	public void init(ImageLoaderConfiguration config) {
		engine().init(config);
	}

	public void display(ImageView view, String uri) {
		engine().displayImage(address(uri), view, options);
	}

	/** Shows the picture as config says: decoded to its size, shown with its animation. */
	public void display(ImageView view, String uri, ImageDisplayConfig config) {
		// The instance's options are copied and only the displayer is replaced, so the default
		// image and caching still apply while config does the showing.
		DisplayImageOptions shown = new DisplayImageOptions.Builder().cloneFrom(options)
				.displayer(config).build();
		// A non-null size makes the library decode to it, and null lets it use the view's size. No
		// listener is given.
		engine().displayImage(address(uri), new ImageViewAware(view), shown, config.size(), null,
				null);
	}

	/** Shows the picture with the given options; listener hears the start, end or failure. */
	public void displayImage(String uri, ImageView view, DisplayImageOptions displayOptions,
			ImageLoadingListener listener) {
		// The given options replace this loader's own, so the default image and caching apply only
		// if displayOptions sets them.
		engine().displayImage(address(uri), view, displayOptions, listener);
	}

	/** Loads the picture without a view; listener gets the bitmap. */
	public void load(String uri, ImageLoadingListener listener) {
		// No view is involved, so the default image never shows. The listener's onLoadingComplete
		// receives the bitmap.
		engine().loadImage(address(uri), options, listener);
	}

	/** Goes on with loads that were paused. */
	public void resume() {
		engine().resume();
	}

	/** Drops the pictures kept in memory; they come again from disc or the net. */
	public void clearMemoryCache() {
		engine().clearMemoryCache();
	}
}
