/*
 * Binds a list of user records to rows of an Android list, one inflated row layout per user, with
 * avatar, account name, gender icon, signature text and a shortened email. The adapter keeps a
 * reference to the list it is given, so the caller and the adapter both see the same changes. Rows
 * reuse views through a holder stored as the view's tag.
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
import com.veltelix.travel.model.UserModel;
import com.lvyou.ba.R;

import java.util.List;

public class UserListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Raw list whose elements must be UserModel, because getView casts each item it reads.
	 */
	private List users;
	public UserListAdapter(Context context, List users){
		this.context = context;
		this.users = users;
	}
	/**
	 * Empties the caller's own list, since the adapter keeps that reference, and then redraws.
	 */
	public void clear(){
		this.users.clear();
		this.notifyDataSetChanged();
	}
	
	/**
	 * Does not call notifyDataSetChanged, so the list does not redraw until a later refresh.
	 */
	public void addUser(UserModel user){
		this.users.add(user);
	}
	
	public void setUsers(List users){
		this.users = users;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserViewHolder holder;
		// A recycled view without a holder tag is treated as new, so its child views are looked up
		// once and cached.
		if(convertView == null || convertView.getTag()==null){
			holder = new UserViewHolder(this);
			convertView = LayoutInflater.from(
					context)
					.inflate(R.layout.user_auth_list_item, null);
			holder.descText = (TextView) convertView.findViewById(R.id.descText);
			holder.nicknameText = (TextView) convertView.findViewById(R.id.nicknameText);
			holder.sexIcon  = (ImageView) convertView.findViewById(R.id.sexIcon);
			holder.userIcon = (ImageView) convertView.findViewById(R.id.userIcon);
			holder.descText = (TextView) convertView.findViewById(R.id.descText);
			holder.cityNameText = (TextView) convertView.findViewById(R.id.cityNameText);
			convertView.setTag(holder);
		}else{
			holder = (UserViewHolder)convertView.getTag();
		}
		BaseApplication.imageLoader.display(holder.userIcon, "http://images.example"+((UserModel)users.get(position)).iconURL);
		holder.nicknameText.setText(((UserModel)users.get(position)).account);
	    // Only gender 1 and 2 set a background; any other value clears the recycled view's icon.
	    switch(((UserModel)users.get(position)).gender){
	    case 1 : holder.sexIcon.setBackgroundResource(R.drawable.gender_man);break;
	    case 2 : holder.sexIcon.setBackgroundResource(R.drawable.gender_woman);break;
	    default : holder.sexIcon.setBackgroundResource(0);break;
	    }
	    // Writing an empty string when there is no signature stops a recycled row from showing the
	    // previous user's text.
	    if(StringUtils.isNotEmpty(((UserModel)users.get(position)).autograph))
	    	holder.descText.setText(((UserModel)users.get(position)).autograph);
	    else
	    	holder.descText.setText("");
	    
	    // shows at most the first 6 characters of the email
	    if(StringUtils.isNotEmpty(((UserModel)users.get(position)).email))
	    	if(((UserModel)users.get(position)).email.length()>6)
	    		holder.cityNameText.setText(((UserModel)users.get(position)).email.substring(0, 6));
	    	else
	    		holder.cityNameText.setText(((UserModel)users.get(position)).email);
	    else
	    	holder.cityNameText.setText("");
		return convertView;
	}

}
