/*
 * Binds a list of WantModel entries to rows of a shared user-list layout, reusing row views
 * through a UserListHolder kept in each row's tag. The list is held by reference: setItems swaps
 * it and clearItems empties it in place, while getView reads each row's model on every bind.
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

/**
 * Lists WantModel entries with avatar, auth badge, distance, gender, a short description and
 * publish time.
 */
public class SameWantListAdapter extends BaseAdapter{

	
	/**
	 * Used only to get a LayoutInflater in getView.
	 */
	private Context context;
	/**
	 * A raw list, so every element must be a WantModel; anything else fails at the casts in
	 * getView.
	 */
	@SuppressWarnings("rawtypes")
	private List items;
	
	
	/**
	 * The caller's list is kept, not copied, so later changes to it show up in the adapter.
	 */
	public SameWantListAdapter(Context context,@SuppressWarnings("rawtypes") List items) {
		super();
		this.context = context;
		this.items = items;
	}

	@SuppressWarnings("unchecked")
	public void clearItems(){
		items.clear();
		this.notifyDataSetChanged();
	}
	
	@SuppressWarnings("unchecked")
	public void addItem(WantModel item){
		items.add(item);
	}
	
	@SuppressWarnings("rawtypes")
	public void setItems(List items){
		this.items = items;
		this.notifyDataSetChanged();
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
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// Built fresh or taken from the recycled row's tag; either way it ends up holding all
		// seven views.
		UserListHolder holder = null;
		
		// A row without a tag is inflated again, not reused.
		if (convertView == null || convertView.getTag() == null) {
			holder = new UserListHolder(SameWantListAdapter.this);
			// Inflating against the parent with attachToRoot false keeps the item layout's
			// parameters without adding the view twice.
			convertView = LayoutInflater.from(context).inflate(R.layout.base_user_list_item_new, parent, false);
			holder.headImage = (RoundImageView) convertView.findViewById(R.id.headImgBaseUserList);
			holder.authIcon = (ImageView) convertView.findViewById(R.id.authIcon);
			holder.nameText = (TextView) convertView.findViewById(R.id.nameTextBaseUserList);
			holder.distanceText = (TextView) convertView.findViewById(R.id.distanceTextBaseUserList);
			holder.genderImage = (ImageView) convertView.findViewById(R.id.genderImgBaseUserList);
			holder.wantDesc = (TextView) convertView.findViewById(R.id.wantDesc);
			holder.timeText = (TextView) convertView.findViewById(R.id.timeTextBaseUserList);
			// The want label is hidden once at inflation. Rows without this adapter's holder tag
			// are inflated again, so every row keeps it hidden.
			convertView.findViewById(R.id.wantTextBaseUserList).setVisibility(View.GONE);
			convertView.setTag(holder);
			
		} else {
			holder = (UserListHolder) convertView.getTag();
		}
		
		BaseApplication.imageLoader.display(holder.headImage, ((WantModel) items.get(position)).um.iconURL);
		holder.nameText.setText(new StringBuilder().append(((WantModel) items.get(position)).um.account).toString());
		// auth_type 1 to 4 each pick a badge background; zero or below hides it.
		if(((WantModel) items.get(position)).um.auth_type > 0){
			holder.authIcon.setVisibility(View.VISIBLE);
			switch(((WantModel) items.get(position)).um.auth_type){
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
			}
		}else{
			holder.authIcon.setVisibility(View.GONE);
		}
		// distance goes through StringUtils.formatDistance; the model value itself is not changed.
		holder.distanceText.setText(StringUtils.formatDistance(((WantModel) items.get(position)).distance));
		// gender 1 shows the man icon and 2 the woman icon; any other value, including 0, shows
		// the unknown icon.
		if(((WantModel) items.get(position)).um.gender == 1){
			holder.genderImage.setImageResource(R.drawable.gender_man);
		}else if(((WantModel) items.get(position)).um.gender == 2){
			holder.genderImage.setImageResource(R.drawable.gender_woman);
		}else{
			holder.genderImage.setImageResource(R.drawable.gender_unknown);
		}
		if(StringUtils.isNotEmpty(((WantModel) items.get(position)).describe)){
			// The cut is written back into the model: 20 characters become 14 plus "..", 16 in
			// all. A later bind cuts those 16 to the same 14 plus "..", so the text is stable, but
			// the full description is lost from the list.
			if(((WantModel) items.get(position)).describe.length() > 14){
				((WantModel) items.get(position)).describe = ((WantModel) items.get(position)).describe.substring(0, 14)+"..";
			}
			holder.wantDesc.setText(((WantModel) items.get(position)).describe);
		} else {
			// Cleared explicitly so a recycled row does not keep the previous want's description.
			holder.wantDesc.setText("");
		}
		// publishTime is shown as it is, with no formatting.
		holder.timeText.setText(((WantModel) items.get(position)).publishTime);
		return convertView;
	}
	
}
