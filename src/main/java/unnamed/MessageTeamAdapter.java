/*
 * Shows team messages in message_team_list_item rows: the message text, or a fixed invitation line
 * when StringUtils.isEmpty reports it empty, plus the team name, a formatted time and accept and
 * refuse controls. Each bind attaches fresh AcceptListener and RefuseListener objects carrying
 * this adapter and the row's position, so a recycled row's controls hold the position it now
 * shows. clear() empties the list held by reference and refreshes the view.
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

public class MessageTeamAdapter extends BaseAdapter {

	List messages;
	private Context context;
	MessageActionListener listener;

	public MessageTeamAdapter(Context context, List messages, MessageActionListener listener) {
		this.messages = messages;
		this.context = context;
		this.listener = listener;
	}

	public void clear() {
		messages.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MessageTeamViewHolder holder;
		if(convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.message_team_list_item, null);
			holder = new MessageTeamViewHolder(this);
			holder.content = (TextView) convertView.findViewById(R.id.contentText);
			holder.systemTime = (TextView) convertView.findViewById(R.id.systemTime);
			holder.teamNameText = (TextView) convertView.findViewById(R.id.teamNameText);
			holder.acceptBtn = (TextView) convertView.findViewById(R.id.acceptBtn);
			holder.refuseBtn = (TextView) convertView.findViewById(R.id.refuseBtn);
			// The holder is stored as the tag so the else branch can take it back from a recycled
			// view without new lookups.
			convertView.setTag(holder);
		} else {
			holder = (MessageTeamViewHolder) convertView.getTag();
		}
		if(StringUtils.isEmpty(((TeamMessage)messages.get(position)).content)) {
			holder.content.setText("邀请您加入");
		} else {
			holder.content.setText(((TeamMessage)messages.get(position)).content);
		}
		holder.teamNameText.setText(((TeamMessage)messages.get(position)).teamName);
		// The 1000L factor makes the product a long, so a time of 1500000000 becomes 1500000000000
		// without int overflow before DateUtils.format sees it.
		holder.systemTime.setText(DateUtils.format(((TeamMessage)messages.get(position)).time * 1000L));
		holder.acceptBtn.setOnClickListener(new AcceptListener(this, position));
		holder.refuseBtn.setOnClickListener(new RefuseListener(this, position));
		return convertView;
	}

}
