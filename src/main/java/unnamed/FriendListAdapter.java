/*
 * Shows UserModel rows for a list it does not copy: the list passed in, or the one given to
 * setData, is the one read by getCount and getView and changed by clear and addUser. Rows are
 * recycled through a UserViewHolder kept in the view's tag. Taps on a row go to a
 * UserHeadClickListener and a UserButtonClickListener, each built with this adapter and the row
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.UserModel;
import com.veltelix.travel.widget.RoundImageView;
import com.lvyou.ba.R;

import java.util.List;

/**
 * 用户列表Adapter
 * 
 */
public class FriendListAdapter extends BaseAdapter {
	private Context context;

	/**
	 * A raw List of UserModel; getView casts each element, so anything else put in it fails when
	 * its row is bound.
	 */
	List users;

	/**
	 * Not read inside this class; the row listeners are given the adapter and can reach it from
	 * there.
	 */
	UserListListener listener;

	public FriendListAdapter(Context context, List users,
			UserListListener listener) {
		this.context = context;
		this.users = users;
		this.listener = listener;
	}

	/**
	 * Empties the caller's own list, since the adapter holds that same list.
	 */
	public void clear() {
		this.users.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * Does not call notifyDataSetChanged; the caller must do it after adding.
	 */
	public void addUser(UserModel user) {
		this.users.add(user);
	}

	/**
	 * Replaces the list reference rather than its contents, so a later clear() empties this new
	 * list, not the old one.
	 */
	public void setData(List users) {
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
		// Every row reports id 0, so callers must go by position instead.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		UserViewHolder vh = null;
		// A recycled view without a tag is treated like no view, and a new row is inflated.
		if (convertView != null && convertView.getTag() != null) {
			vh = (UserViewHolder) convertView.getTag();
		} else {
			vh = new UserViewHolder(this);
			// Inflating against parent without attaching keeps the parent's layout params for the
			// row.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.base_user_list_item, parent, false);
			vh.headImage = (RoundImageView) convertView
					.findViewById(R.id.headImgBaseUserList);
			vh.nameText = (TextView) convertView
					.findViewById(R.id.nameTextBaseUserList);
			vh.genderImage = (ImageView) convertView
					.findViewById(R.id.genderImgBaseUserList);

			vh.buttonLayout = (RelativeLayout) convertView
					.findViewById(R.id.buttonlayoutBaseUserList);
			// These visibilities are set only once per inflated row, because they are the same for
			// every user in this list.
			vh.buttonLayout.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.deleteImgBaseUserList).setVisibility(
					View.VISIBLE);
			convertView.findViewById(R.id.wantTextBaseUserList).setVisibility(
					View.GONE);
			convertView.findViewById(R.id.distanceTextBaseUserList)
					.setVisibility(View.GONE);

			convertView.setTag(vh);
		}

		BaseApplication.imageLoader.display(vh.headImage,
				((UserModel) users.get(position)).iconURL);

		// Listeners are replaced on each bind so they carry the current position.
		vh.headImage.setOnClickListener(new UserHeadClickListener(this, position));

		// The + "" turns any account value into text; a null account shows as the word null.
		vh.nameText.setText(((UserModel) users.get(position)).account + "");
		// Gender 1 is male and 2 is female; any other value shows the unknown icon.
		if (((UserModel) users.get(position)).gender == 1) {
			vh.genderImage.setImageResource(R.drawable.gender_man);
		} else if (((UserModel) users.get(position)).gender == 2) {
			vh.genderImage.setImageResource(R.drawable.gender_woman);
		} else {
			vh.genderImage.setImageResource(R.drawable.gender_unknown);
		}
		vh.buttonLayout.setOnClickListener(new UserButtonClickListener(this,
				position));

		return convertView;
	}
}
