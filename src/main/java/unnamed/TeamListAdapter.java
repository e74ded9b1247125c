/*
 * Lists GroupModel groups in team_list_item rows as display only, filling just the name and group
 * ID texts. The control button is looked up but left as the layout has it, with no click handling
 * attached. The list is held by reference: clear() empties the caller's list, setGroups replaces
 * it, and both refresh the view.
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

public class TeamListAdapter extends BaseAdapter {

    private List groups;
    private Context context;

    public TeamListAdapter(List groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    public void clear() {
        groups.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Adds to the list without a refresh; the new group shows once something calls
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

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        TeamViewHolder holder;
        // A new row and holder are built whenever there is no view or the view has no tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.team_list_item, null);
            holder = new TeamViewHolder(this);
            holder.teamName = (TextView) convertView.findViewById(R.id.teamName);
            holder.teamDesc = (TextView) convertView.findViewById(R.id.teamDesc);
            holder.controlBtn = (Button) convertView.findViewById(R.id.controlBtn);
        } else {
            holder = (TeamViewHolder) convertView.getTag();
        }

        holder.teamName.setText(((GroupModel)groups.get(position)).groupName);
        // Adding "" turns the ID into a String so setText does not pick its int resource-ID
        // overload.
        holder.teamDesc.setText(((GroupModel)groups.get(position)).groupID + "");

        return convertView;
    }
}
