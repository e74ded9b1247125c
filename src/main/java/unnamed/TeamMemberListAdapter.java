/*
 * Renders team members from UserModel objects in team_member_list_item rows with icon, account,
 * gender image, want name and formatted distance, plus an add-contact button and an admin button.
 * Two constructor values shape each row: showAdminButton makes the admin button visible, and
 * currentUserId marks the matching member's name in red. Every bind attaches new
 * AddContactListener and AdminClickListener objects holding this adapter and the position. The
 * user list is held by reference; clear() empties it in place and setUsers replaces it, each
 * followed by a refresh.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.UserModel;
import com.lvyou.ba.R;

import java.util.List;

public class TeamMemberListAdapter extends BaseAdapter {

	private boolean showAdminButton;
	private long currentUserId;

	private Context context;
	List users;
	MemberActionListener listener;

	public TeamMemberListAdapter(Context context, List users, boolean showAdminButton, MemberActionListener listener, long currentUserId) {
		this.context = context;
		this.users = users;
		this.showAdminButton = showAdminButton;
		this.listener = listener;
		this.currentUserId = currentUserId;
	}

	public void clear() {
		users.clear();
		this.notifyDataSetChanged();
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
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TeamMemberViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.team_member_list_item, null);
			holder = new TeamMemberViewHolder(this);
			holder.adminBtn = (Button) convertView.findViewById(R.id.adminBtn);
			holder.distanceText = (TextView) convertView.findViewById(R.id.distanceText);
			holder.sexImage = (ImageView) convertView.findViewById(R.id.sexImage);
			holder.userIcon = (ImageView) convertView.findViewById(R.id.userIcon);
			holder.usernameText = (TextView) convertView.findViewById(R.id.usernameText);
			holder.wantText = (TextView) convertView.findViewById(R.id.wantText);
			holder.addContactsBtn = (Button) convertView.findViewById(R.id.addContactsBtn);
		} else {
			holder = (TeamMemberViewHolder) convertView.getTag();
		}
		// The icon is handed to the shared BaseApplication.imageLoader together with the user's
		// iconURL.
		BaseApplication.imageLoader.display(holder.userIcon, ((UserModel)users.get(position)).iconURL);
		holder.usernameText.setText(((UserModel)users.get(position)).account);
		// Gender 1 selects the man image; any other value, 0 included, falls through to the woman
		// image.
		if(((UserModel)users.get(position)).gender == 1){
			holder.sexImage.setBackgroundResource(R.drawable.gender_man);
		} else {
			holder.sexImage.setBackgroundResource(R.drawable.gender_woman);
		}
		// Reads want.name here and want.distance below, so each user needs a non-null want.
		holder.wantText.setText(((UserModel)users.get(position)).want.name);
		if(currentUserId == ((UserModel)users.get(position)).userID){
			holder.usernameText.setTextColor(Color.RED);
		}
		holder.distanceText.setText(StringUtils.formatDistance(((UserModel) users.get(position)).want.distance));
		holder.addContactsBtn.setOnClickListener(new AddContactListener(this, position));
		if(showAdminButton){
			holder.adminBtn.setVisibility(View.VISIBLE);
		}
		// The click listener is set whether or not the button was made visible.
		holder.adminBtn.setOnClickListener(new AdminClickListener(this, position));
		return convertView;
	}

}
