/*
 * List adapter for route messages, recycling rows of system_message_route_item through
 * MessageRouteViewHolder. Elements must be TripRequest. The city name comes from CityRepository,
 * looked up by the element's status, and the time comes from DateUtils.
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

/**
 * Binds each element of messages as a TripRequest. Only the city, reply count and time are shown.
 */
public class MessageRouteAdapter extends BaseAdapter {

  /**
   * Only supplies the LayoutInflater.
   */
  private Context context;
  private List messages;

  public MessageRouteAdapter(Context context, List messages) {
    super();
    this.context = context;
    this.messages = messages;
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
    // Ids are always 0, so callers must go by position.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    MessageRouteViewHolder holder = null;
    if(convertView == null || convertView.getTag() == null) {
      holder = new MessageRouteViewHolder(this);
      // Inflated with a null parent, so the layout params of the row's XML root are not applied.
      convertView = LayoutInflater.from(context).inflate(R.layout.system_message_route_item, null);
      holder.targetCity = (TextView) convertView.findViewById(R.id.targetCityText);
      holder.time = (TextView) convertView.findViewById(R.id.timeText);
      holder.replyPeopleNum = (TextView) convertView.findViewById(R.id.replyPeopleNum);
    } else {
      holder = (MessageRouteViewHolder) convertView.getTag();
    }
    // level is shown as the reply count.
    holder.replyPeopleNum.setText(((TripRequest)messages.get(position)).level+"");
    // look up the target city by its id
    if (((TripRequest)messages.get(position)).status > 0) {
      City c = CityRepository.getCity(((TripRequest)messages.get(position)).status);
      // A missing city or an empty name leaves the recycled text as it was, and so does a status
      // of 0 or below.
      if (c != null && StringUtils.isNotEmpty(c.name)) {
        holder.targetCity.setText(c.name);
      }
    }
    // updatedTime is in seconds. If it is an int, the L keeps the product in long: 1,700,000,000 ×
    // 1000 is far above the int maximum of 2,147,483,647.
    holder.time.setText(DateUtils.format(((TripRequest)messages.get(position)).updatedTime*1000L));
    return convertView;
  }

}
