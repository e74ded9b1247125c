/*
 * Backs a list view with a raw List of drafts and inflates one row layout per draft. Each row's
 * views are cached in a TempPhotoHolder stored as the row's tag. Each bind also sets a new
 * TempPhotoItemClickListener, which sends a tap to the AdapterCallback with the row's position and
 * draft. The list object is shared with the caller: clear and add change it in place, and
 * setPhotos swaps it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.model.TempPhotoNoteModel;
import com.lvyou.ba.R;

import java.util.List;

/**
 * Lists the drafts kept on the phone: each row shows the draft's text, when it was saved (its
 * note_id is that time) and up to three of its photos; a tap on a row hands the draft to the
 * callback.
 */
public class TempPhotoAdapter extends BaseAdapter {

	private Context context;

	/**
	 * This is a raw List, so every element must be a TempPhotoNoteModel; otherwise getItemId and
	 * getView throw ClassCastException.
	 */
	List photos;

	AdapterCallback callback;

	private ImageLoader imageLoader;

	public TempPhotoAdapter(Context context, List photos, AdapterCallback callback) {
		this.context = context;
		this.photos = photos;
		this.callback = callback;
		imageLoader = new ImageLoader(context, R.drawable.photo_default_show);
	}

	/**
	 * Empties the caller's own list, since the adapter keeps that object, then redraws.
	 */
	public void clear() {
		photos.clear();
		notifyDataSetChanged();
	}

	public void add(TempPhotoNoteModel draft) {
		photos.add(draft);
		notifyDataSetChanged();
	}

	/**
	 * Keeps the new list by reference, so the caller's later changes show after the next
	 * notifyDataSetChanged.
	 */
	public void setPhotos(List photos) {
		this.photos = photos;
		notifyDataSetChanged();
	}

	public int getCount() {
		return photos.size();
	}

	public Object getItem(int position) {
		return photos.get(position);
	}

	public long getItemId(int position) {
		// The id is the draft's note_id rather than the position, so a draft keeps its id when
		// rows shift.
		return ((TempPhotoNoteModel) photos.get(position)).note_id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TempPhotoHolder holder;
		// A recycled view without a holder tag is inflated anew instead of reused.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.photo_note_temp_item, null);
			holder = new TempPhotoHolder(this);
			holder.contentText = (TextView) convertView.findViewById(R.id.draftContentText);
			holder.timeText = (TextView) convertView.findViewById(R.id.draftTimeText);
			holder.photo1 = (ImageView) convertView.findViewById(R.id.draftPhoto1);
			holder.photo2 = (ImageView) convertView.findViewById(R.id.draftPhoto2);
			holder.photo3 = (ImageView) convertView.findViewById(R.id.draftPhoto3);
			convertView.setTag(holder);
		} else {
			holder = (TempPhotoHolder) convertView.getTag();
		}
		TempPhotoNoteModel draft = (TempPhotoNoteModel) photos.get(position);
		holder.contentText.setText(draft.content);
		holder.timeText.setText(DateUtils.format(draft.note_id, "yyyy-MM-dd HH:mm"));
		ImageView[] slots = { holder.photo1, holder.photo2, holder.photo3 };
		// A draft with two photos shows photo1 and photo2 and hides photo3. Setting GONE also
		// hides a slot left visible by the row's previous draft, and photos past the third are
		// never shown.
		for (int i = 0; i < slots.length; i++) {
			if (i < draft.photoList.size()) {
				slots[i].setVisibility(View.VISIBLE);
				imageLoader.display(slots[i], draft.photoList.get(i));
			} else {
				slots[i].setVisibility(View.GONE);
			}
		}
		// A new listener on every bind keeps a recycled row tied to its current position.
		convertView.setOnClickListener(new TempPhotoItemClickListener(this, position));
		return convertView;
	}
}
