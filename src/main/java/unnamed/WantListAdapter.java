/*
 * Shows a list of WantModel entries, each with its poster's avatar, account, gender and
 * verification icon, plus the want's name, formatted distance, shortened description and publish
 * time. getView inflates a row once and caches its views in a WantViewHolder kept in the tag, then
 * rebinds the fields on each call. setWants swaps the list and refreshes, clear empties it in
 * place, and add appends without refreshing.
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
import com.veltelix.travel.model.WantModel;
import com.veltelix.travel.widget.RoundImageView;
import com.lvyou.ba.R;

import java.util.List;

public class WantListAdapter extends BaseAdapter {

  private Context context;
  private List wants;

  public WantListAdapter(Context context, List wants) {
    super();
    this.context = context;
    this.wants = wants;
  }

  public void clear () {
    wants.clear();
    this.notifyDataSetChanged();
  }

  public void add(WantModel want){
    wants.add(want);
  }

  public void setWants(List wants){
    this.wants = wants;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return wants.size();
  }

  @Override
  public Object getItem(int position) {
    return wants.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    WantViewHolder holder = null;
    if(convertView == null || convertView.getTag() == null) {
      // This layout uses the same view ids as the simple user row and adds description, time and
      // auth views.
      convertView = LayoutInflater.from(context).inflate(R.layout.base_user_list_item_new, parent,false);
      holder = new WantViewHolder(this);
      holder.avatar = (RoundImageView) convertView.findViewById(R.id.headImgBaseUserList);
      holder.nameText = (TextView) convertView.findViewById(R.id.nameTextBaseUserList);
      holder.distanceText = (TextView) convertView.findViewById(R.id.distanceTextBaseUserList);
      holder.wantText = (TextView) convertView.findViewById(R.id.wantTextBaseUserList);
      holder.genderImage = (ImageView) convertView.findViewById(R.id.genderImgBaseUserList);
      holder.wantDesc = (TextView)convertView.findViewById(R.id.wantDesc);
      holder.timeText = (TextView)convertView.findViewById(R.id.timeTextBaseUserList);
      holder.authIcon = (ImageView)convertView.findViewById(R.id.authIcon);
      convertView.setTag(holder);
    } else {
      holder = (WantViewHolder) convertView.getTag();
    }
    // Poster data comes from the nested um model. Gender 1 and 2 map to the man and woman icons,
    // and any other value maps to unknown.
    BaseApplication.imageLoader.display(holder.avatar, ((WantModel)wants.get(position)).um.iconURL);
    holder.nameText.setText(((WantModel)wants.get(position)).um.account+"");
    holder.wantText.setText(((WantModel)wants.get(position)).name);
    holder.distanceText.setText(StringUtils.formatDistance(((WantModel)wants.get(position)).distance));
    if (((WantModel)wants.get(position)).um.gender == 1) {
		holder.genderImage.setImageResource(R.drawable.gender_man);
	}else if(((WantModel)wants.get(position)).um.gender == 2){
		holder.genderImage.setImageResource(R.drawable.gender_woman);
	}else {
		holder.genderImage.setImageResource(R.drawable.gender_unknown);
	}
    // long descriptions are cut to 14 characters
    if (StringUtils.isNotEmpty(((WantModel)wants.get(position)).describe)) {
    	holder.wantDesc.setVisibility(View.VISIBLE);
    	holder.wantDesc.setText("");
    	// For example, a 20-character description shows its first 14 characters followed by "..",
    	// while one of exactly 14 characters is shown whole.
    	if (((WantModel)wants.get(position)).describe.length() > 14) {
    		holder.wantDesc.setText(((WantModel)wants.get(position)).describe.substring(0, 14)+"..");
		}else {
			holder.wantDesc.setText(((WantModel)wants.get(position)).describe);
		}
	}else {
		// GONE rather than INVISIBLE removes the empty description line from the row's layout.
		holder.wantDesc.setVisibility(View.GONE);
	}
    
    // Positive auth_type values show the icon, and 1 to 4 each set their own background. A value
    // above 4 shows the icon but leaves its background unchanged.
    if (((WantModel)wants.get(position)).um.auth_type > 0) {
    	holder.authIcon.setVisibility(View.VISIBLE);
    switch (((WantModel)wants.get(position)).um.auth_type) {
	case 1:
		holder.authIcon.setBackgroundResource(R.drawable.user_auth_type_1);
		break;
	case 2:
		holder.authIcon.setBackgroundResource(R.drawable.user_auth_type_2);
		break;
	case 3:
		holder.authIcon.setBackgroundResource(R.drawable.user_auth_type_3);
		break;
	case 4:
		holder.authIcon.setBackgroundResource(R.drawable.user_auth_type_4);
		break;

	default:
		break;
	}
    	
	}else {
		// Zero or negative values hide the icon.
		holder.authIcon.setVisibility(View.GONE);
	}
    
    // publishTime is shown exactly as stored, with no formatting.
    holder.timeText.setText(((WantModel)wants.get(position)).publishTime);
    return convertView;
  }


}
