/*
 * Only the adapter is set at construction; the name, the description and the four image views are
 * filled by the code that inflates the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds an environment row's views, looked up once when the row is inflated and stored in its tag.
 */
class EnvironmentViewHolder {

	TextView nameText;
	TextView describeText;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;

	EnvironmentViewHolder(PhotoListAdapter adapter) {
		this.adapter = adapter;
	}

	final PhotoListAdapter adapter;
}
