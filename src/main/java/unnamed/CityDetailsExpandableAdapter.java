/*
 * Feeds an expandable list whose group rows come from the CityGroup entries in groups and whose
 * child rows come from the hosting CityDetails activity's currentChildren list. That list is read
 * afresh on every call and ignores the group position, so every group shows the same children.
 * Each child row renders one TripRequest: avatar, gender icon, account, level, place text, a start
 * date and an optional end date. Both row kinds reuse inflated views through a holder kept in the
 * view tag. Counts and rows read currentChildren directly, so it must hold the wanted entries
 * before the list refreshes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.ui.route.CityDetails;
import com.veltelix.travel.widget.RoundImageView;
import com.lvyou.ba.R;

import java.util.List;

@SuppressWarnings("rawtypes")
public class CityDetailsExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Raw list of CityGroup objects, cast row by row in getGroupView; the adapter keeps the
	 * caller's list reference rather than a copy.
	 */
	private List groups;
	/**
	 * Asked to fill the places text of any child whose remark is empty.
	 */
	PlaceTextFiller listener;
	/**
	 * Supplies the context for inflating views and the currentChildren list that every group
	 * shares.
	 */
	CityDetails activity;
	
	public CityDetailsExpandableAdapter(CityDetails activity, List groups,
			PlaceTextFiller listener) {
		super();
		this.groups = groups;
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// groupPosition is not used: a given childPosition returns the same entry under every
		// group.
		return activity.currentChildren.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		RouteUserHolder holder = null;
		if(convertView == null || convertView.getTag() == null){
			LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.base_route_list_item, null);
			holder = new RouteUserHolder(CityDetailsExpandableAdapter.this);
			holder.headImage = (RoundImageView) convertView.findViewById(R.id.headImg);
			holder.genderImage = (ImageView) convertView.findViewById(R.id.genderImg);
			holder.nicknameText = (TextView) convertView.findViewById(R.id.nickName);
			holder.placesText = (TextView) convertView.findViewById(R.id.places);
			holder.joinedNumText = (TextView) convertView.findViewById(R.id.joinedNum);
			holder.startTimeText = (TextView) convertView.findViewById(R.id.startTime);
			holder.endTimeText = (TextView) convertView.findViewById(R.id.endTime);
			// The shared row layout's attribute button is hidden in this list.
			convertView.findViewById(R.id.attrButt).setVisibility(View.GONE);
			holder.userInfoLayout = (LinearLayout)convertView.findViewById(R.id.userInfoLayout);
			convertView.setTag(holder);
		}else{
			holder = (RouteUserHolder) convertView.getTag();
		}
		// The avatar is loaded from iconURL as it stands, with no host prefix added.
		BaseApplication.imageLoader.display(holder.headImage, ((TripRequest)activity.currentChildren.get(childPosition)).user.iconURL);
		holder.headImage.setOnClickListener(new HeadImageClickListener(CityDetailsExpandableAdapter.this,childPosition));
		// A gender of 1 or 2 maps to its own icon; any other value, 0 included, shows the unknown
		// icon.
		if(((TripRequest)activity.currentChildren.get(childPosition)).user.gender == 1){
			holder.genderImage.setImageResource(R.drawable.gender_man);
		}else if(((TripRequest)activity.currentChildren.get(childPosition)).user.gender == 2){
			holder.genderImage.setImageResource(R.drawable.gender_woman);
		}else{
			holder.genderImage.setImageResource(R.drawable.gender_unknown);
		}
		holder.nicknameText.setText(((TripRequest)activity.currentChildren.get(childPosition)).user.account);
		// level is shown as its decimal text, converted by StringBuilder.append.
		holder.joinedNumText.setText(new StringBuilder().append(((TripRequest)activity.currentChildren.get(childPosition)).level).toString());
		// no remark: let the listener fill in the places text
		if(StringUtils.isNotEmpty(((TripRequest)activity.currentChildren.get(childPosition)).remark)){
			holder.placesText.setText(((TripRequest)activity.currentChildren.get(childPosition)).remark);
		}else{
			listener.fillPlaceText(holder.placesText);
		}
		// departureCity holds Unix seconds as a string, so times 1000 gives the milliseconds
		// DateUtils formats; for example "1500000000" becomes 1500000000000. A non-numeric value
		// throws NumberFormatException.
		holder.startTimeText.setText(DateUtils.format(Long.parseLong(((TripRequest)activity.currentChildren.get(childPosition)).departureCity)*1000, "yyyy-MM-dd"));
		// The end date shows only when contact is non-empty, is not the literal "1970-01" and
		// differs as a string from departureCity. Both the label and the text are set either way,
		// so a recycled row never keeps the other row's state.
		if(StringUtils.isNotEmpty(((TripRequest)activity.currentChildren.get(childPosition)).contact) 
				&& !"1970-01".equals(((TripRequest)activity.currentChildren.get(childPosition)).contact)
				&& !((TripRequest)activity.currentChildren.get(childPosition)).contact.equals(((TripRequest)activity.currentChildren.get(childPosition)).departureCity)){
			convertView.findViewById(R.id.endTimeShow).setVisibility(View.VISIBLE);
			holder.endTimeText.setVisibility(View.VISIBLE);
			// Only month and day are shown, since the start date already carries the year.
			holder.endTimeText.setText(DateUtils.format(Long.parseLong(((TripRequest)activity.currentChildren.get(childPosition)).contact)*1000, "MM-dd"));
		}else{
			convertView.findViewById(R.id.endTimeShow).setVisibility(View.GONE);
			holder.endTimeText.setVisibility(View.GONE);
		}
		// Click listeners are replaced on every bind, so they carry the current childPosition and
		// not the one from the view's first use.
		holder.userInfoLayout.setOnClickListener(new UserInfoClickListener(CityDetailsExpandableAdapter.this,childPosition));
		return convertView;
	}
	

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group reports the same child count.
		return activity.currentChildren.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are the positions themselves, so they follow the order of groups.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		DestinationGroupHolder holder = null;
		
		if(convertView == null || convertView.getTag() == null){
			LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        convertView = inflater.inflate(R.layout.destination_details_group_layout, null);
			holder = new DestinationGroupHolder(CityDetailsExpandableAdapter.this);
			holder.startCityText = (TextView)convertView.findViewById(R.id.startCity);
			holder.numberText = (TextView)convertView.findViewById(R.id.number);
			holder.arrowsImage = (ImageView)convertView.findViewById(R.id.arrowsImg);
			convertView.setTag(holder);
			
		}else{
			holder = (DestinationGroupHolder) convertView.getTag();
		}
		
		// The city name is joined with a fixed suffix.
		holder.startCityText.setText(((CityGroup)groups.get(groupPosition)).cityName+"出发");
		holder.numberText.setText(new StringBuilder().append(((CityGroup)groups.get(groupPosition)).peopleCount).toString());
		// The arrow is set on every bind, pointing down when the group is expanded and right when
		// it is collapsed.
		if(isExpanded){
			holder.arrowsImage.setBackgroundResource(R.drawable.common_arrows_down);
		}else{
			holder.arrowsImage.setBackgroundResource(R.drawable.common_arrows_right);
		}
        return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
