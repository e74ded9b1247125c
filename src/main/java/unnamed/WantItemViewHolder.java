/*
 * Holder with one package-visible text field and the owning adapter, fixed at construction.
 */
package unnamed;

import android.widget.TextView;

/**
 * The view of one cell of WantItemAdapter: the want's name.
 */
class WantItemViewHolder {

	final WantItemAdapter adapter;

	TextView wantBtn;

	WantItemViewHolder(WantItemAdapter adapter) {
		this.adapter = adapter;
	}
}
