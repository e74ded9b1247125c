/*
 * Lists TeamUserModel members in team_member_delete_item_layout rows for removal. Each row shows
 * the account, and its second text view carries a fixed 删除 label rather than a distance.
 * setMembers swaps the whole list reference and refreshes, and the holder travels as the row's tag
 * so reused rows skip inflation.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltelix.travel.model.TeamUserModel;
import com.lvyou.ba.R;

import java.util.List;

public class TeamMemberDeleteAdapter extends BaseAdapter {
    private Context context;
    private List members;

    public TeamMemberDeleteAdapter(Context context, List members) {
        this.context = context;
        this.members = members;
    }

    /**
     * Only the reference changes, so later edits to the old list no longer reach this adapter.
     */
    public void setMembers(List members) {
        this.members = members;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        TeamMemberDeleteViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.team_member_delete_item_layout, null);
            holder = new TeamMemberDeleteViewHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.team_member_delete_item_name_text);
            holder.distanceText = (TextView) convertView.findViewById(R.id.team_member_delete_item_distance_text);
            // Storing the holder lets the else branch recover both text views from a recycled row.
            convertView.setTag(holder);
        } else {
            holder = (TeamMemberDeleteViewHolder)convertView.getTag();
        }
        holder.nameText.setText(((TeamUserModel)members.get(position)).account + "");
        // The label is the same for every member; nothing from the model is read for it.
        holder.distanceText.setText("删除");
        return convertView;
    }

}
