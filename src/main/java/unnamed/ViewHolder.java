/*
 * Holds the child views of one inflated row so ShopListAdapter.getView looks each up once and then
 * reuses it. The adapter stores an instance as the row's tag and reads and writes its fields
 * directly, which stay null until getView assigns them. The fields fall into food name, price and
 * image slots, paired item images with names and blocks, and the shared name, distance,
 * description, address and contact views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
	
	ImageView foodImage1;
	LinearLayout foodLayout1;
	TextView itemName;
	ImageView foodImage2;
	LinearLayout foodLayout2;
	TextView itemDistance;
	ImageView foodImage3;
	LinearLayout foodLayout3;
	TextView itemDesc;
	ImageView foodImage4;
	LinearLayout imageLayout;
	TextView foodName1;
	ImageView foodImage5;
	LinearLayout infoLayout;
	TextView foodName2;
	ImageView foodImage6;
	LinearLayout describLayout;
	TextView foodName3;
	ImageView foodImage7;
	LinearLayout bnbImageLayout1;
	TextView foodName4;
	ImageView foodImage8;
	LinearLayout bnbImageLayout2;
	TextView foodName5;
	ImageView foodImage9;
	LinearLayout bnbImageLayout3;
	TextView foodName6;
	ImageView bnbImage1;
	LinearLayout bnbImageLayout4;
	TextView foodName7;
	ImageView bnbImage2;
	LinearLayout bnbImageLayout5;
	TextView foodName8;
	ImageView bnbImage3;
	LinearLayout bnbImageLayout6;
	TextView foodName9;
	ImageView bnbImage4;
	TextView foodPrice1;
	ImageView bnbImage5;
	TextView foodPrice2;
	ImageView bnbImage6;
	TextView foodPrice3;
	ImageView bnbImage7;
	TextView foodPrice4;
	ImageView bnbImage8;
	TextView foodPrice5;
	ImageView bnbImage9;
	TextView foodPrice6;
	ImageView bnbImage10;
	TextView foodPrice7;
	ImageView bnbImage11;
	TextView foodPrice8;
	ImageView bnbImage12;
	TextView foodPrice9;
	TextView itemName1;
	TextView itemName2;
	TextView itemName3;
	TextView itemName4;
	TextView itemName5;
	TextView itemName6;
	TextView addressText;
	TextView contactText;
	/**
	 * Set once by the constructor; getView passes the adapter that built the row, and no code in
	 * this class reads it.
	 */
	final ShopListAdapter adapter;
	
	ViewHolder(ShopListAdapter paramShopListAdapter)
	{
		this.adapter = paramShopListAdapter;
	}
}
