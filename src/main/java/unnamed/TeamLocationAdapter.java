/*
 * Lists team members from TeamUserModel objects in team_member_location_item_layout rows, each
 * showing the member's account and distance followed by the 米 unit. The holder is kept as the
 * row's tag, so a reused view skips inflation and lookups and only has its two texts rewritten.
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

public class TeamLocationAdapter extends BaseAdapter {

    private Context context;
    private List members;

    public TeamLocationAdapter(Context context, List members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    /**
     * Ids are always 0; members are addressed by position.
     */
    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        TeamLocationViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.team_member_location_item_layout, null);
            holder = new TeamLocationViewHolder(this);
            holder.name = (TextView) convertView.findViewById(R.id.team_list_popup_window_list_item_name);
            holder.distance = (TextView) convertView.findViewById(R.id.team_list_popup_window_list_item_distance);
            convertView.setTag(holder);
        } else {
            holder = (TeamLocationViewHolder)convertView.getTag();
        }
        // account is turned into a String by concatenation so setText shows it as text.
        holder.name.setText(((TeamUserModel)members.get(position)).account + "");
        // A distance of 120 is shown as "120 米".
        holder.distance.setText(((TeamUserModel)members.get(position)).distance + " 米");
        return convertView;
    }

}
