/*
 * Adapts a raw List of UserModel to read-only rows of base_user_list_item showing avatar, account
 * and gender. Rows are inflated once and reused through a UserPlainViewHolder tag, so binding only
 * sets images and text. There is no check box or listener, so rows report nothing back to the
 * caller.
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
import com.veltelix.travel.widget.RoundImageView;
import com.lvyou.ba.R;

import java.util.List;

/**
 * Binds UserModel rows to base_user_list_item, with the want and distance fields hidden.
 */
public class UserPlainListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Untyped; every element must be a UserModel because getView casts each one.
	 */
	private List users;

	/**
	 * The list is stored by reference, not copied, so clear() and addUser() change the caller's
	 * list.
	 */
	public UserPlainListAdapter(Context context, List users) {
		this.context = context;
		this.users = users;
	}

	public void clear() {
		users.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * Does not notify the view; call notifyDataSetChanged() after adding.
	 */
	public void addUser(UserModel um) {
		users.add(um);
	}

	/**
	 * Replaces the stored reference with the caller's list, so later clear and addUser act on that
	 * list, then redraws.
	 */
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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserPlainViewHolder holder;
		// A view without a tag did not come through this inflation path, so it is rebuilt rather
		// than cast.
		if (convertView == null || convertView.getTag() == null) {
			holder = new UserPlainViewHolder(this);
			// Passing parent with attachToRoot false keeps the parent's layout params; the
			// ListView attaches the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.base_user_list_item, parent, false);
			holder.headImage = (RoundImageView) convertView.findViewById(R.id.headImgBaseUserList);
			holder.nameText = (TextView) convertView.findViewById(R.id.nameTextBaseUserList);
			holder.genderImage = (ImageView) convertView.findViewById(R.id.genderImgBaseUserList);
			// Hidden only at inflation; recycled rows keep these fields hidden because nothing
			// shows them again.
			convertView.findViewById(R.id.wantTextBaseUserList).setVisibility(View.GONE);
			convertView.findViewById(R.id.distanceTextBaseUserList).setVisibility(View.GONE);
			// The tag lets the else branch below recover the holder without calling findViewById
			// again.
			convertView.setTag(holder);
		} else {
			holder = (UserPlainViewHolder) convertView.getTag();
		}
		// The avatar is requested on every bind, so a reused row switches to the current user's
		// image.
		BaseApplication.imageLoader.display(holder.headImage, ((UserModel) users.get(position)).iconURL);
		// Concatenation with "" turns the account into text and renders a null reference as
		// "null".
		holder.nameText.setText(((UserModel) users.get(position)).account + "");
		// 1 picks the man icon, 2 the woman icon, and any other value the unknown icon.
		if(((UserModel) users.get(position)).gender == 1){
			holder.genderImage.setImageResource(R.drawable.gender_man);
		} else if(((UserModel) users.get(position)).gender == 2) {
			holder.genderImage.setImageResource(R.drawable.gender_woman);
		} else {
			holder.genderImage.setImageResource(R.drawable.gender_unknown);
		}

		return convertView;
	}
}
