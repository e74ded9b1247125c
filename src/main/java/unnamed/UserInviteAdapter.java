/*
 * Builds a selectable list of users, binding each UserModel to a team_invite_user_item row with
 * icon, account, gender image, want name and a checkbox. The tick shown comes from the model's
 * isCheck flag, and changes are reported through a new UserCheckListener built with this adapter
 * and the row's position. addUser appends without a refresh, while setUsers swaps the list
 * reference and refreshes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.UserModel;
import com.lvyou.ba.R;

import java.util.List;

public class UserInviteAdapter extends BaseAdapter {

	private Context context;
	List users;
	UserItemListener listener;

	public UserInviteAdapter(Context context, List users, UserItemListener listener) {
		this.users = users;
		this.context = context;
		this.listener = listener;
	}

	/**
	 * The new user shows only after a later notifyDataSetChanged, since none is called here.
	 */
	public void addUser(UserModel user) {
		users.add(user);
	}
	
	public void setUsers(List users) {
		this.users = users;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int arg0) {
		return users.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		UserInviteViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new UserInviteViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.team_invite_user_item, null);
			holder.userIcon = (ImageView) convertView.findViewById(R.id.userIcon);
			holder.sexImage = (ImageView) convertView.findViewById(R.id.sexImage);
			holder.usernameText = (TextView) convertView.findViewById(R.id.usernameText);
			holder.wantNameText = (TextView) convertView.findViewById(R.id.wantNameText);
			holder.selectUser = (CheckBox) convertView.findViewById(R.id.selectUser);
			// Keeping the holder as the tag lets recycled rows reuse the views already looked up.
			convertView.setTag(holder);
		} else {
			holder = (UserInviteViewHolder) convertView.getTag();
		}
		BaseApplication.imageLoader.display(holder.userIcon, ((UserModel)users.get(position)).iconURL);
		holder.usernameText.setText(((UserModel)users.get(position)).account + "");
		// Three-way gender choice: 1 gives the man image, 2 the woman image, any other value the
		// unknown image.
		if(((UserModel)users.get(position)).gender == 1){
			holder.sexImage.setImageResource(R.drawable.gender_man);
		} else if(((UserModel)users.get(position)).gender == 2) {
			holder.sexImage.setImageResource(R.drawable.gender_woman);
		} else {
			holder.sexImage.setImageResource(R.drawable.gender_unknown);
		}
		// Every user needs a non-null want, as its name is read directly.
		holder.wantNameText.setText(((UserModel)users.get(position)).want.name);
		// The listener is replaced on every bind so a recycled CheckBox reports its current
		// position; the box first shows this user's tick, unheard by the old listener.
		holder.selectUser.setOnCheckedChangeListener(null);
		holder.selectUser.setChecked(((UserModel)users.get(position)).isCheck);
		holder.selectUser.setOnCheckedChangeListener(new UserCheckListener(this, position));
		return convertView;
	}

}
