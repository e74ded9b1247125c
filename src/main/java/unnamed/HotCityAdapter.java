/*
 * Backs a grid of hot cities from RouteIndexDataModel entries. Each cell shows the city name and a
 * people count capped for display, and views are reused through a RouteIndexHolder kept in the
 * tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelix.travel.model.RouteIndexDataModel;
import com.lvyou.ba.R;

import java.util.List;

public class HotCityAdapter extends BaseAdapter{

	private Context context;
	private List items;
	private GridItemListener listener;
	
	public HotCityAdapter(Context context,List items,GridItemListener listener){
		this.context = context;
		this.items = items;
		this.listener = listener;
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
		// Ids are the positions themselves.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RouteIndexHolder holder = null;
		if(convertView == null || convertView.getTag() == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.route_index_item, null);
			holder = new RouteIndexHolder(HotCityAdapter.this);
			holder.cityNameText = (TextView) convertView.findViewById(R.id.hotText);
			holder.hotNumText = (TextView) convertView.findViewById(R.id.hotNum);
			holder.cityButton = (LinearLayout) convertView.findViewById(R.id.cityBtn);
			convertView.setTag(holder);
		}else{
			holder = (RouteIndexHolder) convertView.getTag();
		}
		
		// The city button is made visible on every bind.
		holder.cityButton.setVisibility(View.VISIBLE);
		holder.cityNameText.setText(((RouteIndexDataModel)items.get(position)).cityName);
		// Counts above 999 show a capped label: 1200 gives "(999+)", while 999 gives "(999)".
		if(((RouteIndexDataModel)items.get(position)).peopleNum > 999){
			holder.hotNumText.setText("(999+)");
		}else{
			holder.hotNumText.setText("("+((RouteIndexDataModel)items.get(position)).peopleNum+")");
		}
		
		return convertView;
	}

}
