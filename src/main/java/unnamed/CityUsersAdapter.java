/*
 * Lists TripRequest entries for a city's users. Each row shows the account, an avatar through the
 * shared image loader, a gender icon, an auth badge, a from/to pair, a start date and an optional
 * end date. Views are reused through a CityUsersHolder kept in the tag. clearItems and setItems
 * refresh the list at once, but addItem only appends, so a refresh after appending must be
 * triggered separately.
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
import com.lvyou.ba.R;

import java.util.List;

public class CityUsersAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Raw list cast to TripRequest row by row. clearItems empties this same list object, so
	 * anything else holding the reference sees it empty too.
	 */
	private List items;
	public CityUsersAdapter(Context context,List items){
		this.context = context;
		this.items = items;
	}
	
	@SuppressWarnings("unchecked")
	public void clearItems(){
		items.clear();
		notifyDataSetChanged();
	}
	
	@SuppressWarnings("rawtypes")
	public void setItems(List items){
		this.items = items;
		notifyDataSetChanged();
	}
	
	@SuppressWarnings("unchecked")
	public void addItem(TripRequest item){
		items.add(item);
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
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CityUsersHolder holder = null;
		
		if(convertView == null || convertView.getTag() == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.route_city_users_item, null);
			holder = new CityUsersHolder(this);
			holder.userIcon = (ImageView)convertView.findViewById(R.id.userIcon);
			holder.usernameText = (TextView)convertView.findViewById(R.id.usernameText);
			holder.sexImage = (ImageView)convertView.findViewById(R.id.sexImage);
			holder.authIcon = (ImageView)convertView.findViewById(R.id.authIcon);
			holder.fromCityText = (TextView)convertView.findViewById(R.id.fromCityText);
			holder.toCityText = (TextView)convertView.findViewById(R.id.toCityText);
			holder.startTimeText = (TextView)convertView.findViewById(R.id.startTimeText);
			holder.endTimeText = (TextView)convertView.findViewById(R.id.endTimeText);
			convertView.setTag(holder);
		}else{
			holder = (CityUsersHolder)convertView.getTag();
		}
		
		holder.usernameText.setText(((TripRequest)items.get(position)).user.account);
		
		if(StringUtils.isNotEmpty(((TripRequest)items.get(position)).user.iconURL)){
			// A non-empty iconURL is treated as a path and prefixed with a fixed image host.
			BaseApplication.imageLoader.display(holder.userIcon, "http://image.travelapp.example"+((TripRequest)items.get(position)).user.iconURL);
		}else{
			// No path: the loader drops a recycled row's load and shows its default image.
			BaseApplication.imageLoader.display(holder.userIcon, ((TripRequest)items.get(position)).user.iconURL);
		}
		
		if(((TripRequest)items.get(position)).user.gender == 1){
			holder.sexImage.setImageResource(R.drawable.gender_man);
		}else if(((TripRequest)items.get(position)).user.gender == 2){
			holder.sexImage.setImageResource(R.drawable.gender_woman);
		}else{
			// Unknown gender clears the icon, so a recycled row does not keep the previous user's
			// image.
			holder.sexImage.setImageDrawable(null);
		}
		
		// An auth_type above 0 shows the badge, and values 1 to 4 each pick a drawable. A higher
		// value shows the badge with whatever background the recycled view already had.
		if(((TripRequest)items.get(position)).user.auth_type > 0){
			holder.authIcon.setVisibility(View.VISIBLE);
			switch(((TripRequest)items.get(position)).user.auth_type){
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
		
		// title fills the from field; the to field prefers remark and falls back to destination.
		holder.fromCityText.setText(((TripRequest)items.get(position)).title);
		if(StringUtils.isNotEmpty(((TripRequest)items.get(position)).remark)){
			holder.toCityText.setText(((TripRequest)items.get(position)).remark);
		}else{
			holder.toCityText.setText(((TripRequest)items.get(position)).destination);
		}
		holder.startTimeText.setText(DateUtils.format(Long.parseLong(((TripRequest)items.get(position)).departureCity)*1000, "yyyy-MM-dd"));
		// contact is parsed as Unix seconds, like departureCity. An empty contact clears the text,
		// so a recycled row shows no stale end date.
		if(StringUtils.isNotEmpty(((TripRequest)items.get(position)).contact)){
			holder.endTimeText.setText("到 "+DateUtils.format(Long.parseLong(((TripRequest)items.get(position)).contact)*1000, "yyyy-MM-dd"));
		}else{
			holder.endTimeText.setText("");
		}
		
		return convertView;
	}
	

}
