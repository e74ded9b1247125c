/*
 * Shows a list of TripRequest objects as route rows, each with the owner's avatar, gender icon and
 * account, the remark, the level, a date range and an unfollow button. On each bind the button
 * gets a RouteUnfollowListener for that row's position. The listener field holds the
 * RouteActionListener given at construction. setRoutes swaps in a new list and refreshes, and
 * clear empties the current list in place.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.widget.RoundImageView;
import com.lvyou.ba.R;

import java.util.List;

public class RouteListAdapter extends BaseAdapter{

	private Context context;
	/**
	 * getView casts every element to TripRequest, so no other type may be stored here.
	 */
	List routes;
	
	RouteActionListener listener;
	
	public RouteListAdapter(Context context, List routes,RouteActionListener listener) {
		super();
		this.context = context;
		this.routes = routes;
		this.listener = listener;
	}
	
	public void clear(){
		routes.clear();
		this.notifyDataSetChanged();
	}

	public void setRoutes(List routes){
		this.routes = routes;
		this.notifyDataSetChanged();
	}
	
	/**
	 * This only appends and does not call notifyDataSetChanged, so the caller must refresh the
	 * view after adding.
	 */
	public void add(TripRequest request){
		routes.add(request);
	}
	
	
	@Override
	public int getCount() {
		return routes.size();
	}

	@Override
	public Object getItem(int position) {
		return routes.get(position);
	}

	@Override
	public long getItemId(int position) {
	
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RouteViewHolder holder = null;
		// A recycled view without a tag is inflated again, because the holder can only be
		// recovered from the tag.
		if(convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.base_route_list_item, null);
			holder = new RouteViewHolder(this);
			holder.headImage = (RoundImageView) convertView.findViewById(R.id.headImg);
			holder.genderImage = (ImageView) convertView.findViewById(R.id.genderImg);
			holder.nickName = (TextView) convertView.findViewById(R.id.nickName);
			holder.attrButton = (Button) convertView.findViewById(R.id.attrButt);
			holder.places = (TextView) convertView.findViewById(R.id.places);
			holder.joinedNum = (TextView) convertView.findViewById(R.id.joinedNum);
			holder.startTime = (TextView) convertView.findViewById(R.id.startTime);
			holder.endTime = (TextView) convertView.findViewById(R.id.endTime);
			convertView.setTag(holder);
		}else {
			holder = (RouteViewHolder) convertView.getTag();
		}
		
		// remark fills the places text, level the joined count, departureCity the start date and
		// contact the end date.
		holder.places.setText(((TripRequest)routes.get(position)).remark);
		holder.attrButton.setText(" 取消关注 ");
		holder.attrButton.setOnClickListener(new RouteUnfollowListener(this, position));
		holder.nickName.setText(((TripRequest)routes.get(position)).user.account);
		holder.joinedNum.setText(((TripRequest)routes.get(position)).level +"");
		// times are stored as unix seconds
		holder.startTime.setText(DateUtils.format(Long.parseLong(((TripRequest)routes.get(position)).departureCity)*1000, "yyyy-MM-dd"));
		// The end date shows only when contact is non-empty, is not the literal "1970-01" and
		// differs from departureCity. For example, departureCity "1500000000" and contact
		// "1500086400" show an end date one day after the start, while equal values hide the end
		// date and both of its labels. A non-numeric value makes Long.parseLong throw
		// NumberFormatException.
		if (StringUtils.isNotEmpty(((TripRequest)routes.get(position)).contact)
				&&!"1970-01".equals(((TripRequest)routes.get(position)).contact)
				&& !((TripRequest)routes.get(position)).contact.equals(((TripRequest)routes.get(position)).departureCity)) {
			// The end date uses "MM-dd" and omits the year, unlike the start date.
			holder.endTime.setText(DateUtils.format(Long.parseLong(((TripRequest)routes.get(position)).contact)*1000, "MM-dd"));
			holder.endTime.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.endTimeShow).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.goText).setVisibility(View.VISIBLE);
		}else {
			convertView.findViewById(R.id.endTime).setVisibility(View.GONE);
			convertView.findViewById(R.id.endTimeShow).setVisibility(View.GONE);
			convertView.findViewById(R.id.goText).setVisibility(View.GONE);
		}
		// gender: 1 = man, 2 = woman
		if (((TripRequest)routes.get(position)).user.gender == 1) {
			holder.genderImage.setImageResource(R.drawable.gender_man);
		}else if(((TripRequest)routes.get(position)).user.gender == 2){
			holder.genderImage.setImageResource(R.drawable.gender_woman);
		}else {
			holder.genderImage.setImageResource(R.drawable.gender_unknown);
		}
		
		// The avatar comes from the user's iconURL through the application's shared image loader.
		BaseApplication.imageLoader.display(holder.headImage, ((TripRequest)routes.get(position)).user.iconURL);
	
		return convertView;
	}

	
	
}
