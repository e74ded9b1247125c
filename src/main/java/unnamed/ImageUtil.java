/*
 * compressImage reads the file's dimensions first, then decodes at full or half size and writes
 * the result back over the same path through saveBitmap. loadImage hands a URL to the shared
 * ImageLoader and reports the result through ImageMessageListener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures as files: saving a bitmap as JPEG, shrinking a photo file in place, and loading a
 * picture for a Handler (through ImageLoader).
 */
public class ImageUtil {

	/** The JPEG quality that photos are kept at, as the screens save them. */
	public static final int PHOTO_QUALITY = 40;

	/** Photos with a side longer than this are decoded at half size. */
	public static final int MAX_SIDE = 2000;

	/** Writes bitmap to path as JPEG with the given quality (0 to 100). */
	public static void saveBitmap(String path, Bitmap bitmap, int quality) throws IOException {
		// Opening the stream truncates any existing file. The stream is closed in finally even
		// when compress throws.
		FileOutputStream out = new FileOutputStream(path);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} finally {
			out.close();
		}
	}

	/**
	 * Rewrites the photo at path as JPEG of PHOTO_QUALITY, at half size when a side is longer
	 * than MAX_SIDE. A file that is not a picture is left as it is.
	 */
	public static void compressImage(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// A sample size of 2 halves each side: a 4000 by 3000 photo decodes to 2000 by 1500. A
		// side of exactly 2000 stays at full size.
		options.inSampleSize = options.outWidth > MAX_SIDE || options.outHeight > MAX_SIDE ? 2 : 1;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// Decoding finishes before saveBitmap reopens the path for writing, which is why the same
		// file can be both read and overwritten.
		if (bitmap == null) {
			return;
		}
		try {
			saveBitmap(path, bitmap, PHOTO_QUALITY);
		} catch (IOException e) {
			Log.e("ImageUtil", "can't rewrite " + path, e);
		} finally {
			// The bitmap is recycled whether or not the write succeeded.
			bitmap.recycle();
		}
	}

	/**
	 * Loads the picture at url in the background; handler then gets message what 1 with arg1
	 * position and obj the bitmap, or null when it could not be loaded.
	 */
	public static void loadImage(String url, int position, Handler handler) {
		ImageLoader.getInstance().load(url, new ImageMessageListener(handler, position));
	}
}
