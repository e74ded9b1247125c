/*
 * Turns universal-image-loader's callbacks into a single Handler message, so the caller handles
 * success and failure in one place. The message is delivered on the handler's own thread. The
 * start of a load sends nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Hands the outcome of ImageUtil.loadImage to a Handler as message what 1, arg1 the position the
 * caller gave, obj the bitmap (null when the load failed or was cancelled).
 */
public class ImageMessageListener extends SimpleImageLoadingListener {

	final Handler handler;
	final int position;

	public ImageMessageListener(Handler handler, int position) {
		this.handler = handler;
		this.position = position;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		handler.obtainMessage(1, position, 0, loadedImage).sendToTarget();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Every outcome uses the same what value, so the receiver can tell success from failure
		// only by obj being null.
		handler.obtainMessage(1, position, 0, null).sendToTarget();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		handler.obtainMessage(1, position, 0, null).sendToTarget();
	}
}
