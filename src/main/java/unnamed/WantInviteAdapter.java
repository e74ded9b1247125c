/*
 * Shows a selectable list of wants, reusing the team_invite_user_item layout. Each WantModel row
 * shows the icon, account and gender of its user um and the want's own name. The checkbox state
 * lives on um.isCheck rather than on the want, and ticks are reported through a new
 * WantCheckListener carrying this adapter and the row index. addWant appends without a refresh;
 * setWants replaces the list and refreshes.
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
import com.veltelix.travel.model.WantModel;
import com.lvyou.ba.R;

import java.util.List;

public class WantInviteAdapter extends BaseAdapter {

	private Context context;
	List wants;
	WantItemListener listener;

	public WantInviteAdapter(Context context, List wants, WantItemListener listener) {
		this.context = context;
		this.wants = wants;
		this.listener = listener;
	}

	/**
	 * Appending does not refresh the view; the row appears at the next notifyDataSetChanged.
	 */
	public void addWant(WantModel want) {
		wants.add(want);
	}
	
	public void setWants(List wants) {
		this.wants = wants;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return wants.size();
	}

	@Override
	public Object getItem(int i) {
		return wants.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int i, View convertView, ViewGroup viewGroup) {
		WantInviteViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new WantInviteViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.team_invite_user_item, null);
			holder.userIcon = (ImageView) convertView.findViewById(R.id.userIcon);
			holder.sexImage = (ImageView) convertView.findViewById(R.id.sexImage);
			holder.usernameText = (TextView) convertView.findViewById(R.id.usernameText);
			holder.wantNameText = (TextView) convertView.findViewById(R.id.wantNameText);
			holder.selectUser = (CheckBox) convertView.findViewById(R.id.selectUser);
			// The tag holds the holder so the else branch can skip inflation for recycled rows.
			convertView.setTag(holder);
		} else {
			holder = (WantInviteViewHolder) convertView.getTag();
		}
		// Every WantModel here needs a non-null um, since its icon, account, gender and tick are
		// all read from it.
		BaseApplication.imageLoader.display(holder.userIcon, ((WantModel)wants.get(i)).um.iconURL);
		holder.usernameText.setText(((WantModel)wants.get(i)).um.account + "");
		// Gender 1 shows the man image, 2 the woman image, and any other value the unknown image.
		if(((WantModel)wants.get(i)).um.gender == 1){
			holder.sexImage.setImageResource(R.drawable.gender_man);
		} else if(((WantModel)wants.get(i)).um.gender == 2) {
			holder.sexImage.setImageResource(R.drawable.gender_woman);
		} else {
			holder.sexImage.setImageResource(R.drawable.gender_unknown);
		}
		holder.wantNameText.setText(((WantModel)wants.get(i)).name);
		// The listener is replaced on every bind so a recycled CheckBox reports its current
		// position; the box first shows this publisher's tick, unheard by the old listener.
		holder.selectUser.setOnCheckedChangeListener(null);
		holder.selectUser.setChecked(((WantModel)wants.get(i)).um.isCheck);
		holder.selectUser.setOnCheckedChangeListener(new WantCheckListener(this, i));
		return convertView;
	}

}
