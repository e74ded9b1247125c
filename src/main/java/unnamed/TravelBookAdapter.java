/*
 * Binds a raw List of TravelBookItem to a reused row layout. Each bind sets the title text and a
 * per-row open listener that reaches the ItemActionListener. Rows keep no holder, so each bind
 * looks up both views again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lvyou.ba.R;

import java.util.List;

/**
 * Rows of the travel guide: each TravelBookItem's title and an "打开" button that the
 * ItemActionListener answers.
 */
public class TravelBookAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Not final, because updateData swaps it while clear empties it in place.
	 */
	private List items;
	final ItemActionListener listener;

	public TravelBookAdapter(Context context, List items, ItemActionListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
	}

	/** Shows items in place of the rows shown so far. */
	public void updateData(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/** Empties the list passed in, not a copy, then redraws. */
	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so a row's id changes when rows shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.travel_book_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.bookTitle)).setText(((TravelBookItem) items.get(position)).title);
		// Set on every bind, so a recycled row's button points at its current position and not the
		// one it was inflated for.
		convertView.findViewById(R.id.bookOpenButton).setOnClickListener(new TravelBookOpenClickListener(this, position));
		return convertView;
	}
}
