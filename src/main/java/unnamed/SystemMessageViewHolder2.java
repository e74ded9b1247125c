package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one system message row: time, content, and the link and image areas.
 */
class SystemMessageViewHolder2 {

	final SystemMessageAdapter2 adapter;

	TextView timeText;
	TextView contentText;
	LinearLayout linkLayout;
	TextView linkText;
	ImageView contentImage;
	LinearLayout imageLayout;

	SystemMessageViewHolder2(SystemMessageAdapter2 adapter) {
		this.adapter = adapter;
	}
}
