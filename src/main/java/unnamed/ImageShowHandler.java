/*
 * Handles message 1: it puts the bitmap from msg.obj into ImageShow's page at index arg1, records
 * it as the current bitmap, hides that page's progress bar and makes the page clickable. Any other
 * what code is ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.veltelix.travel.ui.photo.ImageShow;
import com.lvyou.ba.R;

public class ImageShowHandler extends Handler {
	
	
	final ImageShow show;

	public ImageShowHandler(ImageShow show) {
		this.show = show;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:

			// If there are no pages, the message is dropped.
			if (ImageShow.getItemViews(show) == null || ImageShow.getItemViews(show).size() == 0) {
				return;
			}
			int position = msg.arg1;
			// A null obj shows no image, but the progress bar is still hidden.
			Bitmap bitmap = msg.obj == null ? null : (Bitmap) msg.obj;
			show.currentBitmap = bitmap;

			View view = (View) ImageShow.getItemViews(show).get(position);
			((ImageView) view.findViewById(R.id.pic))
					.setImageBitmap(show.currentBitmap);
			((ProgressBar) view.findViewById(R.id.progress))
					.setVisibility(View.GONE);

			view.setOnClickListener(new ImageClickListener(this));

			break;
		}
	}
}
