/*
 * Holds the views found in one system message row, so getView can fill them; adapter points back
 * to the owning SystemMessageListAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one system message row: time, content, and the link and image areas.
 */
class SystemMessageListViewHolder {

	final SystemMessageListAdapter adapter;

	TextView timeText;
	TextView contentText;
	LinearLayout linkLayout;
	TextView linkText;
	ImageView contentImage;
	LinearLayout imageLayout;

	SystemMessageListViewHolder(SystemMessageListAdapter adapter) {
		this.adapter = adapter;
	}
}
