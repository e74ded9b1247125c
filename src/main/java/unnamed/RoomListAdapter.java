/*
 * Shows BnbRoomModel rooms as rows with a title bar, name, prices and photo count, plus a detail
 * panel with a photo and three info lines. Even and odd positions get alternating backgrounds,
 * text colours and buttons. Each bind collapses the detail panel and attaches fresh listeners.
 * RoomToggleListener opens and closes the panel, and separate listeners take clicks on the panel
 * and the photo for that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.BnbRoomModel;
import com.veltelix.travel.model.PhotoModel;
import com.lvyou.ba.R;

import java.util.List;

/**
 * 酒店房间列表Adapter
 * 
 */
public class RoomListAdapter extends BaseAdapter {
	List rooms;
	Context context;
	AdapterCallback callback;
	private ImageLoader imageLoader;

	public RoomListAdapter(List rooms, Context context,
			AdapterCallback callback) {
		this.imageLoader = new ImageLoader(this.context,
				R.drawable.photo_default_show);
		this.rooms = rooms;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		return rooms.size();
	}

	@Override
	public Object getItem(int position) {
		return rooms.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports ID 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RoomViewHolder vh = null;
		if (convertView != null && convertView.getTag() != null) {
			vh = (RoomViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bnb_room_list_item, null);
			vh = new RoomViewHolder(this);
			vh.mainLayout = (LinearLayout) convertView
					.findViewById(R.id.mainLayout);
			vh.roomTitleLayout = (LinearLayout) convertView
					.findViewById(R.id.roomTitleLayout);
			vh.roomNameText = (TextView) convertView
					.findViewById(R.id.roomNameText);
			vh.normalPriceText = (TextView) convertView
					.findViewById(R.id.NormalPriceText);
			vh.photoNumText = (TextView) convertView
					.findViewById(R.id.photoNumText);
			vh.specialPriceText = (TextView) convertView
					.findViewById(R.id.specialPriceText);
			vh.statusButton = (ImageView) convertView
					.findViewById(R.id.statusBtn);

			vh.roomInfoLayout = (LinearLayout) convertView
					.findViewById(R.id.roomInfoLayout);
			vh.roomPhoto = (ImageView) convertView
					.findViewById(R.id.roomPhoto);
			vh.roomInfoLine1 = (TextView) convertView
					.findViewById(R.id.roomInfoLine1);
			vh.roomInfoLine2 = (TextView) convertView
					.findViewById(R.id.roomInfoLine2);
			vh.roomInfoLine3 = (TextView) convertView
					.findViewById(R.id.roomInfoLine3);
			vh.bookButton = (ImageView) convertView
					.findViewById(R.id.bookBtn);

			convertView.setTag(vh);
		}

		// Even rows use the "one" background, font and book button with status drawable right_1,
		// and odd rows use "two" with right_3. These are the collapsed drawables that
		// RoomToggleListener also switches back to.
		if (position % 2 == 0) {
			vh.mainLayout.setBackgroundResource(R.drawable.bnb_room_list_bg_one);
			vh.roomNameText.setTextColor(context.getResources()
					.getColorStateList(R.color.bnb_list_one_font));
			vh.specialPriceText.setTextColor(context.getResources()
					.getColorStateList(R.color.bnb_list_one_font));
			vh.normalPriceText.setTextColor(context.getResources()
					.getColorStateList(R.color.bnb_list_one_font));
			vh.statusButton.setBackgroundResource(R.drawable.bnb_room_list_right_1);
			vh.roomInfoLine1.setTextColor(context.getResources()
					.getColorStateList(R.color.bnb_list_one_font));
			vh.roomInfoLine2.setTextColor(context.getResources()
					.getColorStateList(R.color.bnb_list_one_font));
			vh.roomInfoLine3.setTextColor(context.getResources()
					.getColorStateList(R.color.bnb_list_one_font));
			vh.bookButton.setBackgroundResource(R.drawable.bnb_room_list_book_btn1);
		} else {
			vh.mainLayout.setBackgroundResource(R.drawable.bnb_room_list_bg_two);
			vh.roomNameText.setTextColor(context.getResources()
					.getColorStateList(R.color.bnb_list_two_font));
			vh.specialPriceText.setTextColor(context.getResources()
					.getColorStateList(R.color.bnb_list_two_font));
			vh.normalPriceText.setTextColor(context.getResources()
					.getColorStateList(R.color.bnb_list_two_font));
			vh.statusButton.setBackgroundResource(R.drawable.bnb_room_list_right_3);
			vh.roomInfoLine1.setTextColor(context.getResources()
					.getColorStateList(R.color.bnb_list_two_font));
			vh.roomInfoLine2.setTextColor(context.getResources()
					.getColorStateList(R.color.bnb_list_two_font));
			vh.roomInfoLine3.setTextColor(context.getResources()
					.getColorStateList(R.color.bnb_list_two_font));
			vh.bookButton.setBackgroundResource(R.drawable.bnb_room_list_book_btn2);
		}

		vh.roomNameText.setText(((BnbRoomModel) rooms.get(position)).roomName);
		// A specialPrice of 0 means there is no special price, so the text is left empty.
		if (((BnbRoomModel) rooms.get(position)).specialPrice != 0) {
			vh.specialPriceText.setText("￥"
					+ ((BnbRoomModel) rooms.get(position)).specialPrice);
		} else {
			vh.specialPriceText.setText("");
		}
		// Always shown with the prefix 原价￥, so a normalPrice of 380 reads 原价￥380.
		vh.normalPriceText.setText("原价￥"
				+ ((BnbRoomModel) rooms.get(position)).normalPrice);

		// photoInfo must hold at least one photo, and the first one's thumbImage is the row
		// picture.
		BaseApplication.imageLoader.display(vh.roomPhoto,
				((PhotoModel) ((BnbRoomModel) rooms.get(position)).photoInfo
								.get(0)).thumbImage);
		vh.photoNumText.setText(((BnbRoomModel) rooms
				.get(position)).pictrueNum + "");

		// Built from flags equal to 1: hasNoneFood picks the opening 不含餐 or 含, then 早, 中 and 晚 are
		// appended per meal, and 餐 once if any meal is set. For example, hasNoneFood 0,
		// hasBreakFast 1 and hasDinner 1 give 含早晚餐.
		String foodInfo;
		if (((BnbRoomModel) rooms.get(position)).hasNoneFood == 1) {
			foodInfo = "不含餐";
		} else {
			foodInfo = "含";
		}

		if (((BnbRoomModel) rooms.get(position)).hasBreakFast == 1) {
			foodInfo += "早";
		}
		if (((BnbRoomModel) rooms.get(position)).hasLunch == 1) {
			foodInfo += "中";
		}
		if (((BnbRoomModel) rooms.get(position)).hasDinner == 1) {
			foodInfo += "晚";
		}
		if (((BnbRoomModel) rooms.get(position)).hasBreakFast == 1
				|| ((BnbRoomModel) rooms.get(position)).hasLunch == 1
				|| ((BnbRoomModel) rooms.get(position)).hasDinner == 1) {
			foodInfo += "餐";
		}
		// A hasNightFood of 1 appends 免费网络 to the same line.
		if (((BnbRoomModel) rooms.get(position)).hasNightFood == 1) {
			foodInfo += "免费网络";
		}

		vh.roomInfoLine1.setText(foodInfo);

		// Only a positive roomLessNum shows this line, so floor 3 with roomLessNum 2 reads 3/剩余2间;
		// otherwise the line is empty.
		if (((BnbRoomModel) rooms.get(position)).roomLessNum > 0) {
			vh.roomInfoLine2.setText(((BnbRoomModel) rooms.get(position)).floor
					+ "/剩余" + ((BnbRoomModel) rooms.get(position)).roomLessNum
					+ "间");
		} else {
			vh.roomInfoLine2.setText("");
		}

		// Texts longer than 10 characters are cut to their first 10, and empty texts clear the
		// line.
		if (StringUtils.isNotEmpty(((BnbRoomModel) rooms.get(position)).nearDescibe)) {
			if (((BnbRoomModel) rooms.get(position)).nearDescibe
					.length() > 10) {
				vh.roomInfoLine3.setText(((BnbRoomModel) rooms.get(position)).nearDescibe
						.substring(0, 10));
			} else {
				vh.roomInfoLine3.setText(((BnbRoomModel) rooms.get(position)).nearDescibe);
			}
		} else {
			vh.roomInfoLine3.setText("");
		}

		// Each bind starts collapsed, so a recycled row never opens with the previous room's
		// panel, and this matches the collapsed status drawable set above.
		vh.roomInfoLayout.setVisibility(View.GONE);

		// The listener gets this bind's holder and position, so after recycling the toggle acts on
		// the current room's parity and views.
		vh.roomTitleLayout.setOnClickListener(new RoomToggleListener(this, vh, position));

		vh.roomInfoLayout.setOnClickListener(new RoomInfoClickListener(this, position));

		vh.roomPhoto.setOnClickListener(new RoomPhotoClickListener(this, position));

		return convertView;
	}
}
