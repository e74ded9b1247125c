/*
 * Lists WantModel entries in team_invite_want_item rows, each a single text view set to the want's
 * name, with the holder kept as the tag so reused rows skip inflation and lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltelix.travel.model.WantModel;
import com.lvyou.ba.R;

import java.util.List;

public class WantItemAdapter extends BaseAdapter {

	private Context context;
	private List wants;

	public WantItemAdapter(Context context, List wants) {
		this.context = context;
		this.wants = wants;
	}

	@Override
	public int getCount() {
		return wants.size();
	}

	@Override
	public Object getItem(int position) {
		return wants.get(position);
	}

	/**
	 * All rows report id 0; positions alone identify wants.
	 */
	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		WantItemViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.team_invite_want_item, null);
			holder = new WantItemViewHolder(this);
			holder.wantBtn = (TextView) convertView.findViewById(R.id.wantBtn);
			convertView.setTag(holder);
		} else {
			holder = (WantItemViewHolder)convertView.getTag();
		}
		holder.wantBtn.setText(((WantModel)wants.get(position)).name);
		return convertView;
	}

}
