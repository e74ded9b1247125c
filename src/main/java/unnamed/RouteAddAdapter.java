/*
 * Lists the user's own TripRequest routes. Each row shows the remark as place text, a delete
 * button, the level as an attention count, a start date and an optional end date. On every bind
 * the delete button gets a DeleteRouteListener built with this adapter and the row position.
 * clearItems and setItems notify the list, while addItem only appends.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lvyou.ba.R;

import java.util.List;

public class RouteAddAdapter extends BaseAdapter {

	private Context context;
	@SuppressWarnings("rawtypes")
	List items;
	
	AddRouteListener listener;
	
	public RouteAddAdapter(Context context,@SuppressWarnings("rawtypes") List items,AddRouteListener listener){
		this.context = context;
		this.items = items;
		this.listener = listener;
	}
	
	@SuppressWarnings("unchecked")
	public void clearItems(){
		items.clear();
		this.notifyDataSetChanged();
	}
	
	@SuppressWarnings("rawtypes")
	public void setItems(List items){
		this.items = items;
		this.notifyDataSetChanged();
	}
	
	@SuppressWarnings("unchecked")
	public void addItem(TripRequest tr){
		this.items.add(tr);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RouteAddHolder holder = null;
		
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.route_my_add_item, null);
			holder = new RouteAddHolder(RouteAddAdapter.this);
			holder.attrButton = (TextView) convertView.findViewById(R.id.attrButt);
			holder.places = (TextView) convertView.findViewById(R.id.places);
			holder.attentionNum = (TextView) convertView.findViewById(R.id.attentionNum);
			holder.startTime = (TextView) convertView.findViewById(R.id.startTime);
			holder.endTime = (TextView) convertView.findViewById(R.id.endTime);
			convertView.setTag(holder);
			
		} else {
			holder = (RouteAddHolder) convertView.getTag();
		}
		holder.places.setText(((TripRequest) items.get(position)).remark);
		holder.attrButton.setText(" 删除行程 ");
		// A new listener is made on every bind, so the position matches the row now shown.
		holder.attrButton.setOnClickListener(new DeleteRouteListener(RouteAddAdapter.this, position));
		// departureCity holds Unix seconds, so times 1000 gives milliseconds; a non-numeric value
		// throws NumberFormatException.
		holder.startTime.setText(DateUtils.format(Long.parseLong(((TripRequest) items.get(position)).departureCity)*1000, "yyyy-MM-dd"));
		// The end date shows only when contact is non-empty, is not "1970-01" and differs as a
		// string from departureCity.
		if(StringUtils.isNotEmpty(((TripRequest) items.get(position)).contact) 
				&& !"1970-01".equals(((TripRequest) items.get(position)).contact)
				&& !((TripRequest) items.get(position)).contact.equals(((TripRequest) items.get(position)).departureCity)){
			holder.endTime.setVisibility(View.VISIBLE);
			holder.endTime.setText(DateUtils.format(Long.parseLong(((TripRequest) items.get(position)).contact)*1000, "MM-dd"));
		}else{
			// Hides the same view as holder.endTime, found again by id.
			convertView.findViewById(R.id.endTime).setVisibility(View.GONE);
		}
		// level is shown as its decimal text.
		holder.attentionNum.setText(new StringBuilder().append(((TripRequest)items.get(position)).level).toString());
		return convertView;
	}
	

}
