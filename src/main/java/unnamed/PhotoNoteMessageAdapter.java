/*
 * Shows the comments others left on the user's notes: each row takes the commenter's icon,
 * nickname and gender from post_user, plus the comment text and its time. The list is owned by the
 * screen, passed in or swapped later; clearItems empties it in place and refreshes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.PhotoNoteMsgModel;
import com.lvyou.ba.R;

import java.util.List;

/**
 * Binds PhotoNoteMsgModel items to photo_note_message_item rows, reusing each row's
 * PhotoNoteMessageHolder through the view tag.
 */
public class PhotoNoteMessageAdapter extends BaseAdapter {

	@SuppressWarnings("rawtypes")
	public List items;
	public Context context;
	public PhotoNoteMessageAdapter(Context context,@SuppressWarnings("rawtypes") List items) {
		this.items = items;
		this.context = context;
	}
	
	@SuppressWarnings("unchecked")
	public void clearItems(){
		items.clear();
		this.notifyDataSetChanged();
	}
	
	@SuppressWarnings("unchecked")
	public void addItem(PhotoNoteMsgModel msg){
		// No notifyDataSetChanged here, so callers must refresh after adding; several adds can
		// share one refresh.
		items.add(msg);
	}
	
	@SuppressWarnings("rawtypes")
	public void setItems(List items){
		// Replaces the reference, so later clearItems calls empty this new list, not the earlier
		// one.
		this.items = items;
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
		// Every row reports id 0, so ids cannot tell rows apart; hasStableIds keeps BaseAdapter's
		// default false.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		PhotoNoteMessageHolder holder = null;
		
		// A recycled view without a holder tag is inflated again rather than cast, so the getTag
		// cast below only runs on rows built here.
		if (convertView == null || convertView.getTag() == null) {
			
			// Inflated with a null parent, so the layout params of the row's XML root are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.photo_note_message_item, null);
			
			holder = new PhotoNoteMessageHolder(this);
			holder.userIcon = (ImageView) convertView.findViewById(R.id.userIconImage);
			holder.nicknameText = (TextView)convertView.findViewById(R.id.nicknameText);
			holder.msgTimeText = (TextView)convertView.findViewById(R.id.msgTimeText);
			holder.sexImage = (ImageView)convertView.findViewById(R.id.sexImage);
			holder.contentText = (TextView)convertView.findViewById(R.id.contentText);
			
			convertView.setTag(holder);
		} else {
			holder = (PhotoNoteMessageHolder) convertView.getTag();
		}
		
		// When iconURL is null or empty, display is still called with a null address instead of
		// being skipped, since a recycled row may still show an earlier commenter's icon.
		if(StringUtils.isNotEmpty(((PhotoNoteMsgModel)items.get(position)).post_user.iconURL)){
			// iconURL is appended directly to the fixed image host, so it must be a path relative
			// to that host.
			BaseApplication.imageLoader.display(holder.userIcon, "http://image.travelapp.example"+((PhotoNoteMsgModel)items.get(position)).post_user.iconURL);
		}else{
			ImageLoader.getInstance().display(holder.userIcon, null);
		}
		//时间判断
		long current = System.currentTimeMillis();
		// msg_time is in seconds, so msg_time 1000 becomes 1000000 ms. A message from the current
		// calendar day shows only HH:mm; any other day shows yyyy-MM-dd.
		if(DateUtils.format(((PhotoNoteMsgModel)items.get(position)).msg_time * 1000l,"yyyy年MM月dd日").equals(DateUtils.format(current,"yyyy年MM月dd日"))){
			// Because the test compares formatted day strings, a message sent at 23:59 the day
			// before shows its date, while one sent at 00:01 today shows 00:01.
			holder.msgTimeText.setText(DateUtils.format(((PhotoNoteMsgModel)items.get(position)).msg_time * 1000l,"HH:mm"));
		}else{
			holder.msgTimeText.setText(DateUtils.format(((PhotoNoteMsgModel)items.get(position)).msg_time * 1000l,"yyyy-MM-dd"));
		}
		
		// Only gender 2 selects the woman icon; every other value shows the man icon.
		if(((PhotoNoteMsgModel)items.get(position)).post_user.gender == 2){
			holder.sexImage.setImageResource(R.drawable.gender_woman);
		}else{
			holder.sexImage.setImageResource(R.drawable.gender_man);
		}
		
		// Nickname and content are set on every bind, so a recycled row never keeps an earlier
		// message's text.
		holder.nicknameText.setText(((PhotoNoteMsgModel)items.get(position)).post_user.account);
		
		holder.contentText.setText(((PhotoNoteMsgModel)items.get(position)).content);
		
		return convertView;
	}

}
