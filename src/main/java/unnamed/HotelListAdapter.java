/*
 * Binds BnbInfoModel hotels into rows with a picture, name, price and city, reusing a
 * HotelViewHolder kept in each row's tag. clear and setData redraw at once, while addHotel leaves
 * the redraw to the caller.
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
import com.veltelix.travel.model.BnbInfoModel;
import com.lvyou.ba.R;

import java.util.List;

/**
 * 酒店列表Adapter
 * 
 */
public class HotelListAdapter extends BaseAdapter {
	private Context context;
	private List hotels;

	public HotelListAdapter(Context context, List hotels) {
		this.hotels = hotels;
		this.context = context;
	}

	public void clear() {
		// Clears the list object that was passed in, not a copy.
		this.hotels.clear();
		this.notifyDataSetChanged();
	}

	public void addHotel(BnbInfoModel hotel) {
		hotels.add(hotel);
	}

	public void setData(List hotels) {
		this.hotels = hotels;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return hotels.size();
	}

	@Override
	public Object getItem(int position) {
		return hotels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports ID 0, so the ID cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotelViewHolder vh = null;
		if (convertView != null && convertView.getTag() != null) {
			vh = (HotelViewHolder) convertView.getTag();
		} else {
			vh = new HotelViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bnb_hotel_list_item, null);
			vh.hotelImage = (ImageView) convertView.findViewById(R.id.hotelImage);
			vh.hotelNameText = (TextView) convertView.findViewById(R.id.hotelNameText);
			vh.cityText = (TextView) convertView.findViewById(R.id.cityText);
			vh.minPriceText = (TextView) convertView.findViewById(R.id.minPriceText);

			convertView.setTag(vh);
		}

		// The picture URL is the fixed image host with imageUrl appended.
		BaseApplication.imageLoader.display(vh.hotelImage,
				"http://image.tripshare.example" + ((BnbInfoModel) hotels.get(position)).imageUrl);
		vh.hotelNameText.setText(((BnbInfoModel) hotels.get(position)).hotelName);
		vh.cityText.setText("");
		// minPrice follows a ￥ sign by string concatenation, so 199 shows ￥199.
		vh.minPriceText.setText("￥" + ((BnbInfoModel) hotels.get(position)).minPrice);
		// location must be non-null here, since locCity is read from it.
		vh.cityText.setText(((BnbInfoModel) hotels.get(position)).location.locCity);

		return convertView;
	}
	
}
