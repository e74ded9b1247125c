/*
 * Lists CityRouteModel entries, each showing destinCity, the total count in parentheses and an
 * optional place tag, with views reused through a holder in the tag. The mode string given at
 * construction picks one of two header styles for every row. clearItems and setItems notify the
 * list, while addItem only appends.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelix.travel.model.CityRouteModel;
import com.lvyou.ba.R;

import java.util.List;

public class DestinationAdapter extends BaseAdapter {

	private Context context;
	private List items;
	/**
	 * Must not be null: getView calls equals on it. "target_num" reveals the destination view and
	 * shows the bare city; any other mode appends a fixed suffix.
	 */
	private String mode;
	public DestinationAdapter(Context context,List items,String mode){
		this.context = context;
		this.items = items;
		this.mode = mode;
	}
	
	@SuppressWarnings("unchecked")
	public void clearItems(){
		items.clear();
		notifyDataSetChanged();
	}
	
	@SuppressWarnings("unchecked")
	public void addItem(CityRouteModel item){
		items.add(item);
	}
	
	@SuppressWarnings("rawtypes")
	public void setItems(List items){
		this.items = items;
		notifyDataSetChanged();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		
		DestinationHolder holder = null;
		
		if(convertView == null || convertView.getTag() == null){
			
			convertView = LayoutInflater.from(context).inflate(R.layout.destination_main_layout_item, null);
			holder = new DestinationHolder(this);
			holder.destinationText = (TextView)convertView.findViewById(R.id.destinationText);
			holder.totalNumText = (TextView)convertView.findViewById(R.id.totalNumText);
			holder.placeTagLayout = (LinearLayout)convertView.findViewById(R.id.placeTagLayout);
			holder.placeText = (TextView)convertView.findViewById(R.id.placeText);
			holder.destination = (TextView)convertView.findViewById(R.id.destination);
			convertView.setTag(holder);
		}else{
			holder = (DestinationHolder)convertView.getTag();
		}
		
		// allNum is wrapped in parentheses, for example 12 becomes "(12)".
		holder.totalNumText.setText("("+((CityRouteModel)items.get(position)).allNum+")");
		// The place tag is shown or hidden on every bind, so a recycled row never keeps the
		// previous row's tag.
		if(StringUtils.isNotEmpty(((CityRouteModel)items.get(position)).place)){
			holder.placeTagLayout.setVisibility(View.VISIBLE);
			holder.placeText.setText(((CityRouteModel)items.get(position)).place);
		}else{
			holder.placeTagLayout.setVisibility(View.GONE);
		}
		
		if(mode.equals("target_num")){
			holder.destination.setVisibility(View.VISIBLE);
			holder.destinationText.setText(((CityRouteModel)items.get(position)).destinCity);
		}else{
			holder.destinationText.setText(((CityRouteModel)items.get(position)).destinCity+"  出发");
		}
		return convertView;
	}
	
	

}
