/*
 * Binds a list of MessageModel items into chat rows with two layouts, receive and send, chosen by
 * isReceive. getItemViewType gives the ListView that same flag, so a recycled row always has the
 * right layout and its ChatViewHolder in the tag. Sent rows show the current user from AppState.
 * Received rows show the sender, falling back to its ID, and each head image gets a click listener
 * for its side.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.MessageModel;
import com.veltelix.travel.widget.RoundImageView;
import com.lvyou.ba.R;

import java.util.List;

/**
 * 聊天列表Adapter
 * 
 */
public class ChatListAdapter extends BaseAdapter {

	private Context context;

	private List messages;

	ChatListListener listener;

	public ChatListAdapter(Context context, List messages,
			ChatListListener listener) {
		this.context = context;
		this.messages = messages;
		this.listener = listener;
	}

	public void addMessage(MessageModel message) {
		// Unlike setData this does not call notifyDataSetChanged, so the caller must call it
		// before the new message shows.
		messages.add(message);
	}

	public void setData(List messages) {
		this.messages = messages;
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
		return position;
	}

	/**
	 * 两种聊天类型：接收和发送
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Must match the layout choice in getView, 0 for received and 1 for sent, within the count
		// of 2, so any convertView handed back has the same layout.
		return ((MessageModel) messages.get(position)).isReceive ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageModel message = (MessageModel) messages.get(position);
		ChatViewHolder vh = null;
		// A view without a tag is treated as new and inflated again.
		if (convertView != null && convertView.getTag() != null) {
			vh = (ChatViewHolder) convertView.getTag();
		} else {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			View view;
			if (message.isReceive) {
				view = inflater
						.inflate(R.layout.chat_room_list_item_receive,
								null);
			} else {
				view = inflater.inflate(R.layout.chat_room_list_item_send,
						null);
			}
			vh = new ChatViewHolder(this);
			vh.sendTimeText = (TextView) view.findViewById(R.id.sendTime);
			vh.headImage = (RoundImageView) view.findViewById(R.id.headImg);
			vh.nameText = (TextView) view.findViewById(R.id.nameText);
			vh.contentText = (TextView) view.findViewById(R.id.contentText);
			view.setTag(vh);
			convertView = view;
		}

		if (!message.isReceive) {
			vh.nameText.setText(AppState.currentUser.account);
			BaseApplication.imageLoader
					.display(vh.headImage,
							AppState.currentUser.iconURL);
			vh.headImage.setOnClickListener(new SelfHeadClickListener(this));
		} else {
			if (message.msgFromUser != null
					&& StringUtils.isNotEmpty(message.msgFromUser.iconURL)) {
				BaseApplication.imageLoader
						.display(vh.headImage,
								message.msgFromUser.iconURL);
			}
			if (message.msgFromUser != null
					&& StringUtils
							.isNotEmpty(message.msgFromUser.account)) {
				vh.nameText.setText(message.msgFromUser.account);
			} else {
				// With no usable account, the sender ID is shown as text instead.
				vh.nameText.setText(message.msgFromID + "");
			}
			vh.headImage.setOnClickListener(new SenderHeadClickListener(
					this, message));
		}
		// 24小时制
		vh.sendTimeText.setText(DateUtils.format(
				message.createTime,
				"yyyy-MM-dd HH:mm:ss"));

		vh.contentText.setText(MessageBodyFormatter
				.format(message.msgBody));

		return convertView;
	}
}
