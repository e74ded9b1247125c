/*
 * Binds a list of GroupModel groups to team_list_item rows, showing each group's name and ID. For
 * groups whose member list is null or empty, it also shows a join button wired to a JoinListener
 * for that position. The adapter keeps the list reference it was given, so clear() empties the
 * caller's own list and setGroups swaps the reference; both then refresh the view, while addGroup
 * only appends.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.veltelix.travel.model.GroupModel;
import com.lvyou.ba.R;

import java.util.List;

public class JoinableTeamListAdapter extends BaseAdapter {

	private Context context;
	List groups;
	TeamActionListener listener;

	public JoinableTeamListAdapter(Context context, List groups, TeamActionListener listener) {
		this.context = context;
		this.groups = groups;
		this.listener = listener;
	}

	public void clear() {
		groups.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * Appends without notifying observers, so the new row appears only after a later
	 * notifyDataSetChanged.
	 */
	public void addGroup(GroupModel group) {
		groups.add(group);
	}

	public void setGroups(List groups) {
		this.groups = groups;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int i) {
		return groups.get(i);
	}

	/**
	 * Every row reports id 0; rows are told apart by position only.
	 */
	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int i, View convertView, ViewGroup viewGroup) {
		JoinableTeamViewHolder holder;
		// A fresh row is inflated and its holder filled whenever there is no view to reuse or the
		// view carries no tag.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.team_list_item, null);
			holder = new JoinableTeamViewHolder(this);
			holder.teamName = (TextView) convertView.findViewById(R.id.teamName);
			holder.teamDesc = (TextView) convertView.findViewById(R.id.teamDesc);
			holder.controlBtn = (Button) convertView.findViewById(R.id.controlBtn);
		} else {
			holder = (JoinableTeamViewHolder) convertView.getTag();
		}
		holder.teamName.setText(((GroupModel)groups.get(i)).groupName);
		// Concatenating with "" hands setText a String, so the text overload is used rather than
		// the int resource-ID one.
		holder.teamDesc.setText(((GroupModel)groups.get(i)).groupID + "");
		// Groups without members can be joined
		if(((GroupModel)groups.get(i)).umList == null || ((GroupModel)groups.get(i)).umList.isEmpty()) {
			holder.controlBtn.setVisibility(View.VISIBLE);
			holder.controlBtn.setText("加入");
			holder.controlBtn.setOnClickListener(new JoinListener(this, i));
		}
		return convertView;
	}

}
