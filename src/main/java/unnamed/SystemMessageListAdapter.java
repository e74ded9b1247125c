/*
 * Binds each SystemMessageModel in the caller's list to a system_message_list_item row: a
 * formatted time, the content, and, when present, a shortened clickable link and a tappable image.
 * getCount and getItem read the list when they are called, so the adapter keeps no copy of it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.SystemMessageModel;
import com.lvyou.ba.R;

import java.util.List;

/**
 * Lists SystemMessageModel rows with time, content and optional link and image areas.
 */
public class SystemMessageListAdapter extends BaseAdapter {

	/**
	 * A raw List: every read in getView casts the element to SystemMessageModel, so the list must
	 * hold only that type.
	 */
	List messages;
	Context context;
    private ImageLoader imageLoader;

	/**
	 * The ImageLoader gets photo_default_show as its default image.
	 */
	public SystemMessageListAdapter(Context context, List messages) {
		this.context = context;
		this.messages = messages;
        imageLoader = new ImageLoader(this.context, R.drawable.photo_default_show);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SystemMessageListViewHolder holder;
		// A row is built again when there is no view to reuse or the view carries no holder tag;
		// otherwise the holder cached in the tag is reused.
		if(convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.system_message_list_item, null);
			holder = new SystemMessageListViewHolder(this);
			holder.timeText = (TextView) convertView.findViewById(R.id.timeText);
			holder.contentText = (TextView) convertView.findViewById(R.id.contentText);
			holder.linkLayout = (LinearLayout) convertView.findViewById(R.id.linkLayout);
			holder.linkText = (TextView) convertView.findViewById(R.id.linkText);
			holder.contentImage = (ImageView) convertView.findViewById(R.id.contentImage);
            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.imageLayout);
		} else {
			holder = (SystemMessageListViewHolder)convertView.getTag();
		}
		// msg_time is in seconds; the 1000L makes the product a long in milliseconds. For example,
		// 1,700,000,000 s becomes 1,700,000,000,000 ms, which would overflow an int.
		holder.timeText.setText(DateUtils.format(((SystemMessageModel)messages.get(position)).msg_time * 1000L, "yyyy年MM月dd日 HH时mm分ss秒"));
		holder.contentText.setText(((SystemMessageModel)messages.get(position)).content);
		// The link area is shown only for a non-empty msg_url; a url longer than 25 characters
		// keeps its first 25 characters plus "..", so a 40-character url shows 25 characters and
		// two dots.
		if(StringUtils.isNotEmpty(((SystemMessageModel)messages.get(position)).msg_url)) {
			holder.linkLayout.setVisibility(View.VISIBLE);
			if (((SystemMessageModel)messages.get(position)).msg_url.length() > 25) {
				holder.linkText.setText(((SystemMessageModel)messages.get(position)).msg_url.substring(0, 25) + "..");
			} else {
				holder.linkText.setText(((SystemMessageModel)messages.get(position)).msg_url);
			}
			// The listener gets this adapter and the row position rather than the url, so it reads
			// the row's message itself.
			holder.linkText.setOnClickListener(new OpenLinkListener(this, position));
		}
		// The image area is shown only for a non-empty image_url, and the image is loaded through
		// the app-wide BaseApplication.imageLoader.
		if(StringUtils.isNotEmpty(((SystemMessageModel)messages.get(position)).image_url)) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            BaseApplication.imageLoader.display(holder.contentImage, ((SystemMessageModel)messages.get(position)).image_url);
            holder.contentImage.setOnClickListener(new OpenImageListener(this, position));
		}
		return convertView;
	}

}
