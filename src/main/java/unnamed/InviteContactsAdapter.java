/*
 * Feeds a list of ChatItem objects to a list view, one row per item, with a name, an optional
 * account line, a status label and a check box. Each row's check box gets a ContactCheckListener
 * bound to that row's position. The listener calls the shared ContactSelectListener and stores the
 * checked state in the item's summaryVisible flag. getView reads that flag back, so a redrawn row
 * restores its box.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lvyou.ba.R;

import java.util.List;

public class InviteContactsAdapter extends BaseAdapter{

	private Context context;
	/**
	 * ContactCheckListener reads this list directly by position, and every element must be a
	 * ChatItem or the casts in both classes fail.
	 */
	List contacts;
	
	  ContactSelectListener listener;
	
	public InviteContactsAdapter(Context context, List users,ContactSelectListener listener) {
		super();
		this.context = context;
		this.contacts = users;
		this.listener = listener;
	}
	
	public void clear(){
		contacts.clear();
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return this.contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
	
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InviteContactsHolder holder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.invite_contacts_item, null);
			holder = new InviteContactsHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.account = (TextView) convertView.findViewById(R.id.account);
			holder.state = (TextView) convertView.findViewById(R.id.state);
			holder.check = (CheckBox) convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		} else {
			holder = (InviteContactsHolder) convertView.getTag();
		}
		holder.name.setText(((ChatItem)contacts.get(position)).title);
		// Items with subtitleVisible show the subtitle in parentheses and hide the check box, and
		// titleVisible picks their label; other items show the box and the third label.
		if (((ChatItem)contacts.get(position)).subtitleVisible) {
			holder.account.setVisibility(View.VISIBLE);
			holder.account.setText("("+((ChatItem)contacts.get(position)).subtitle + ")");
			
			holder.check.setVisibility(View.INVISIBLE);
			
			if (((ChatItem)contacts.get(position)).titleVisible) {
				holder.state.setText("点击聊天");
			}else {
				holder.state.setText("加为好友");
			}
			
		}else {
			holder.check.setVisibility(View.VISIBLE);
			holder.account.setVisibility(View.INVISIBLE);
			holder.state.setText("邀请加入");
		}
		if (((ChatItem)contacts.get(position)).summaryVisible) {
			holder.check.setChecked(true);
		}else {
			holder.check.setChecked(false);
		}
		// A new listener is attached on every bind because a recycled row still carries the
		// listener for its previous position.
		holder.check.setOnClickListener(new ContactCheckListener(this,position,holder));
		return convertView;
	}


}
