/*
 * List adapter for the message screen's chats, recycling rows of base_user_list_item through a
 * ChatViewHolder stored as the view tag. The backing list is shared by reference: add appends
 * directly, setChats swaps the whole list and refreshes, and MessageDeleteCallback removes from
 * chats itself before notifying. A single chat's avatar click goes through
 * ChatAvatarClickListener, which gets this adapter and the row position. Recycled rows are only
 * partly rebound, so any field a branch does not touch keeps the value of whichever chat last used
 * the view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.ChatModel;
import com.veltelix.travel.widget.RoundImageView;
import com.lvyou.ba.R;

import java.util.List;

/**
 * Binds each element of chats as a ChatModel, either a group chat or a single chat with one target
 * user.
 */
public class MessageChatListAdapter extends BaseAdapter {

  /**
   * Used only to get a LayoutInflater for new rows.
   */
  private Context context;
  /**
   * Raw list of ChatModel; every read casts, so any other element type throws ClassCastException
   * when its row binds. MessageDeleteCallback edits it directly.
   */
  List chats;

  ChatActionListener listener;

  public MessageChatListAdapter(Context context, List chats,ChatActionListener listener) {
    super();
    this.context = context;
    this.chats = chats;
    this.listener = listener;
  }

  /**
   * Does not notify. The caller must call notifyDataSetChanged.
   */
  public void add(ChatModel wm){
    chats.add(wm);
  }

  /**
   * Replaces the reference, not the contents, so a list the caller keeps is the live data until
   * the next setChats.
   */
  public void setChats(List chats){
    this.chats = chats;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return chats.size();
  }

  @Override
  public Object getItem(int position) {
    return chats.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are always 0, so list-view callbacks must use the position rather than the id.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ChatViewHolder holder = null;
    // Views with no holder tag are inflated afresh.
    if(convertView == null || convertView.getTag() == null) {
      holder = new ChatViewHolder(this);
      // Inflating against parent with attachToRoot false gives the row the parent's layout params
      // without adding it to parent here.
      convertView = LayoutInflater.from(context).inflate(R.layout.base_user_list_item, parent,false);
      holder.avatar = (RoundImageView) convertView.findViewById(R.id.headImgBaseUserList);
      holder.nameText = (TextView) convertView.findViewById(R.id.nameTextBaseUserList);
      holder.genderImage = (ImageView) convertView.findViewById(R.id.genderImgBaseUserList);
      holder.distanceText = (TextView) convertView.findViewById(R.id.distanceTextBaseUserList);
      holder.timeText = (TextView) convertView.findViewById(R.id.timeTextBaseUserList);
      holder.newMessageCount = (TextView)convertView.findViewById(R.id.newMessageNum);
      // Set once per inflated row. The single-chat branch sets wantText again on each bind.
      convertView.findViewById(R.id.wantTextBaseUserList).setVisibility(View.INVISIBLE);
      holder.timeText.setVisibility(View.VISIBLE);
      // The tag makes the else branch reuse these lookups the next time the view is recycled.
      convertView.setTag(holder);
    } else {
      holder = (ChatViewHolder) convertView.getTag();
    }
    // Group rows use a fixed avatar and hide gender. The name is set only when gm and groupName
    // are present, otherwise the view keeps its previous text.
    if (((ChatModel)chats.get(position)).isGroup) {
      // Clearing the listener stops a recycled single-chat row from opening a user when a group
      // avatar is tapped.
      holder.avatar.setImageResource(R.drawable.join_list_activity_chat_group_bg);
      holder.avatar.setOnClickListener(null);
      holder.genderImage.setVisibility(View.GONE);
      if (((ChatModel)chats.get(position)).gm != null && StringUtils.isNotEmpty(((ChatModel)chats.get(position)).gm.groupName)) {
        holder.nameText.setText(((ChatModel)chats.get(position)).gm.groupName);
      }
    }else {
      // When singleTargetUM is null, avatar, name and gender are left as the recycled view had
      // them.
      if (((ChatModel)chats.get(position)).singleTargetUM != null) {
        BaseApplication.imageLoader.display(holder.avatar, ((ChatModel)chats.get(position)).singleTargetUM.iconURL);
        // The click listener captures this row's position and is replaced on each bind.
        holder.avatar.setOnClickListener(new ChatAvatarClickListener(this,position));
        // Visibility is set back because a recycled group row may have hidden the gender icon.
        holder.genderImage.setVisibility(View.VISIBLE);
        // gender: 1 = man, 2 = woman
        if (((ChatModel)chats.get(position)).singleTargetUM.gender == 1) {
          holder.genderImage.setImageResource(R.drawable.gender_man);
        }else if(((ChatModel)chats.get(position)).singleTargetUM.gender == 2){
          holder.genderImage.setImageResource(R.drawable.gender_woman);
        }else {
          holder.genderImage.setImageResource(R.drawable.gender_unknown);
        }
        holder.nameText.setText(((ChatModel)chats.get(position)).singleTargetUM.account);
        convertView.findViewById(R.id.wantTextBaseUserList).setVisibility(View.INVISIBLE);
      }
    }
    // Every row shows the same fixed hint in the distance field.
    holder.distanceText.setText("长按可删除");
    holder.timeText.setText(((ChatModel)chats.get(position)).lastTimeAgo);
    
    // Badge: 1 to 99 show the exact number, 100 or more show "99+", and 0 or less hide it. 150
    // shows "99+".
    if (((ChatModel)chats.get(position)).newMesageNum > 0) {
      holder.newMessageCount.setVisibility(View.VISIBLE);
      if (((ChatModel)chats.get(position)).newMesageNum < 100) {
        // Adding "" turns the count into its decimal text, so 42 shows as 42; an int passed alone
        // to setText would be read as a resource id.
        holder.newMessageCount.setText(((ChatModel)chats.get(position)).newMesageNum+"");
      }else {
        holder.newMessageCount.setText("99+");
      }
    }else {
      holder.newMessageCount.setVisibility(View.GONE);
    }
    
    return convertView;
  }

}
