/*
 * Adapts a raw List of UserModel to ListView rows of base_user_list_item, each with a visible
 * check box. The list is kept by reference, so clear and add change the caller's list too, while
 * setUsers swaps in another one. getView binds avatar, account and gender, restores the tick from
 * isCheck, and attaches a UserCheckListener that writes the tick back and reports the position to
 * the UserSelectListener.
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
import com.veltelix.travel.widget.RoundImageView;
import com.lvyou.ba.R;

import java.util.List;

/**
 * Binds each element of users as a UserModel, with a check box on every row for picking users.
 */
public class UserPickListAdapter extends BaseAdapter {

  private Context context;
  /**
   * Untyped list; every element must be a UserModel, since getView casts each one.
   */
  List users;
  /**
   * Read by UserCheckListener, which calls select after it has updated the model's isCheck.
   */
  UserSelectListener listener;

  public UserPickListAdapter(Context context, List users, UserSelectListener listener) {
    super();
    this.context = context;
    this.users = users;
    this.listener = listener;
  }

  /**
   * Empties the stored list in place, so the caller's list is emptied too, then redraws.
   */
  public void clear () {
    users.clear();
    this.notifyDataSetChanged();
  }

  /**
   * Does not notify the list view. Callers must call notifyDataSetChanged before the new row can
   * appear.
   */
  public void add(UserModel um){
    users.add(um);
  }

  /**
   * Swaps in the caller's list. Later clear and add calls act on this new list.
   */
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
    // Returns the raw element; callers must cast it to UserModel themselves.
    return users.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Returns 0 for every row, so ids cannot tell rows apart.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    UserPickViewHolder holder = null;
    // A view with no holder tag is treated like a new row and inflated again.
    if(convertView == null || convertView.getTag() == null) {
    	
    	holder = new UserPickViewHolder(this);
    	// Passing parent with attachToRoot false gives the row the parent's layout params while
    	// leaving attaching to the ListView.
    	convertView = LayoutInflater.from(context).inflate(R.layout.base_user_list_item, parent,false);
      holder.avatar = (RoundImageView) convertView.findViewById(R.id.headImgBaseUserList);
      holder.nameText = (TextView) convertView.findViewById(R.id.nameTextBaseUserList);
      holder.genderImage = (ImageView) convertView.findViewById(R.id.genderImgBaseUserList);
      holder.checkBox = (CheckBox)convertView.findViewById(R.id.chooseUserBoxBaseUserList);
      
      
      // Visibility is set only at inflate time. This is enough because every row of this adapter
      // uses the same settings.
      convertView.findViewById(R.id.buttonlayoutBaseUserList).setVisibility(View.VISIBLE);
      holder.checkBox.setVisibility(View.VISIBLE);
	convertView.findViewById(R.id.wantTextBaseUserList).setVisibility(View.GONE);
    convertView.findViewById(R.id.distanceTextBaseUserList).setVisibility(View.GONE);
      // The tag lets the else branch recover all four views of a reused row without findViewById.
      convertView.setTag(holder);
    } else {
      holder = (UserPickViewHolder) convertView.getTag();
    }
    // The avatar is loaded on every bind so a recycled row does not show the previous user's
    // image.
    BaseApplication.imageLoader.display(holder.avatar, ((UserModel)users.get(position)).iconURL);
    holder.nameText.setText(((UserModel)users.get(position)).account);
    // gender: 1 = man, 2 = woman
    if (((UserModel)users.get(position)).gender == 1) {
		holder.genderImage.setImageResource(R.drawable.gender_man);
	}else if(((UserModel)users.get(position)).gender == 2){
		holder.genderImage.setImageResource(R.drawable.gender_woman);
	}else {
		// Any gender value other than 1 or 2 shows the unknown icon.
		holder.genderImage.setImageResource(R.drawable.gender_unknown);
	}
    
    // The tick comes from isCheck on every bind. The listener is replaced so that it matches the
    // current position.
    boolean vis = ((UserModel)users.get(position)).isCheck;
    // setChecked runs before the new listener is set, and an OnClickListener does not fire on
    // programmatic changes, so rebinding never reports a selection.
    holder.checkBox.setChecked(vis);
    holder.checkBox.setOnClickListener(new UserCheckListener(this,holder,position));
    
    
    return convertView;
  }

}
