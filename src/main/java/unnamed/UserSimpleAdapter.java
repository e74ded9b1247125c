/*
 * Shows a list of UserModel objects as compact rows with an avatar, an account name and a gender
 * icon. Rows use the shared user list layout with its distance and want fields hidden. A holder
 * stored in the view tag lets recycled rows skip the view lookups. The list can be replaced with
 * setUsers, emptied in place with clear, or extended with add.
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

public class UserSimpleAdapter extends BaseAdapter {

  private Context context;
  private List users;

  public UserSimpleAdapter(Context context, List users) {
    super();
    this.context = context;
    this.users = users;
  }

  public void clear () {
    users.clear();
    this.notifyDataSetChanged();
  }

  /**
   * This does not refresh the view, so call notifyDataSetChanged after adding.
   */
  public void add(UserModel um){
    users.add(um);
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
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    SimpleUserViewHolder holder = null;
    if(convertView == null || convertView.getTag() == null) {
      // Passing the parent with attachToRoot false applies the parent's layout params without
      // adding the row; the list view adds the returned view itself.
      convertView = LayoutInflater.from(context).inflate(R.layout.base_user_list_item, parent,false);
      holder = new SimpleUserViewHolder(this);
      holder.avatar = (RoundImageView) convertView.findViewById(R.id.headImgBaseUserList);
      holder.nameText = (TextView) convertView.findViewById(R.id.nameTextBaseUserList);
      holder.genderImage = (ImageView) convertView.findViewById(R.id.genderImgBaseUserList);
      // These fields are hidden once, when the row is created. Every row of this adapter hides
      // them, so recycled rows need no reset.
      convertView.findViewById(R.id.distanceTextBaseUserList).setVisibility(View.INVISIBLE);
      convertView.findViewById(R.id.wantTextBaseUserList).setVisibility(View.INVISIBLE);
      convertView.setTag(holder);
    } else {
      holder = (SimpleUserViewHolder) convertView.getTag();
    }
    BaseApplication.imageLoader.display(holder.avatar,  ((UserModel)users.get(position)).iconURL);
    // Concatenating an empty string turns a null account into the text "null" rather than passing
    // null to setText.
    holder.nameText.setText(((UserModel)users.get(position)).account+"");
    // gender: 1 = man, 2 = woman
    if (((UserModel)users.get(position)).gender == 1) {
		holder.genderImage.setImageResource(R.drawable.gender_man);
	}else if(((UserModel)users.get(position)).gender == 2){
		holder.genderImage.setImageResource(R.drawable.gender_woman);
	}else {
		// Any other gender value, such as 0, shows the unknown icon.
		holder.genderImage.setImageResource(R.drawable.gender_unknown);
	}
    return convertView;
  }

}
