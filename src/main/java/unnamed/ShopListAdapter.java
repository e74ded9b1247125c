/*
 * Binds a list of shop objects to list rows, with the row's look chosen by the mode given at
 * construction. The constructor also gathers every photo of every item of every shop into one flat
 * list, in shop, item, photo order. getView inflates a row layout for a view without a tag and
 * caches its child views in a ViewHolder stored as that tag. It then fills the row from the shop
 * at that position. Mode 1 shows up to nine items with name, price and first thumbnail; any other
 * mode shows up to six items with up to two thumbnails each. All item images share one click
 * listener that is built with this adapter.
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
import com.veltelix.travel.model.PhotoModel;
import com.lvyou.ba.R;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends BaseAdapter {

	/**
	 * The caller's list itself, not a copy, so clear() empties the caller's list as well; each
	 * element is cast to Shop whenever it is read.
	 */
	private List shops;
	/**
	 * Every PhotoModel of every item of every shop, in that order, filled once by the constructor;
	 * no method in this class changes it afterwards.
	 */
	List photos;
	/**
	 * Compared only against 1 and 3 in getView: 1 picks the name-and-price slots plus the phone
	 * line, any other value picks paired thumbnails, and 3 leaves the address block untouched.
	 */
	private int mode;
	/**
	 * Used only to obtain a LayoutInflater when a new row is built.
	 */
	Context context;

	/**
	 * Photos are flattened eagerly, so shops added to the shared list later add nothing to photos.
	 * For example, two shops, the first with items of 2 and 1 photos and the second with one item
	 * of 3 photos, give photos six entries, the first shop's three coming first.
	 */
	public ShopListAdapter(Context context, List shopList, int mode) {
		this.context = context;
		shops = shopList;
		this.mode = mode;
		int i = 0;
		photos = new ArrayList<PhotoModel>();
		// Walks shops by index until i reaches its size; an empty shop list leaves photos empty.
		while(true){
			if(i >= shops.size()){
				break;
			}
			for(int j = 0;j<((Shop)shops.get(i)).items.size();j++){
				for(int k = 0;k<((ShopItem) (((Shop) shops.get(i)).items.get(j))).photos.size();k++){
					photos.add((PhotoModel) ((ShopItem) (((Shop) shops.get(i)).items.get(j))).photos.get(k));
				}
			}
			i++;
		}
	}

	/**
	 * Only shops is emptied, and photos keeps what the constructor collected; notifyDataSetChanged
	 * makes the list view ask getCount again, which now returns 0.
	 */
	public void clear() {
		shops.clear();
		notifyDataSetChanged();
	}

	/**
	 * One row per shop, whatever the number of items it holds.
	 */
	public int getCount() {
		return shops.size();
	}

	/**
	 * Returns the raw list element, which getView treats as a Shop.
	 */
	public Object getItem(int index) {

		return (shops.get(index));

	}

	/**
	 * Every row reports id 0, so ids do not tell rows apart.
	 */
	public long getItemId(int index) {

		return 0;
	}

	/**
	 * Reuses the passed view only when it carries a tag, taking that tag as the ViewHolder set
	 * below; a null view or one without a tag is replaced by a newly inflated row.
	 */
	public View getView(int index, View view, ViewGroup parent) {
		View localView = view;

		ViewHolder holder = null;
		if (localView == null || localView.getTag() == null) {
			// With a null parent, the root's layout attributes from the XML are not turned into
			// layout parameters; the list view attaches the returned row itself.
			localView = LayoutInflater.from(context).inflate(
					R.layout.bnb_arround_list_item, null);
			// Each lookup below runs once per inflated row; later calls with the same view read
			// the cached views from its tag instead.
			holder = new ViewHolder(ShopListAdapter.this);
			holder.itemName = ((TextView) localView.findViewById(R.id.itemName));
			holder.itemDistance = ((TextView) localView
					.findViewById(R.id.itemDistance));
			holder.itemDesc = ((TextView) localView.findViewById(R.id.itemDesc));
			holder.describLayout = (LinearLayout) localView
					.findViewById(R.id.describLayout);
			holder.foodLayout1 = (LinearLayout) localView
					.findViewById(R.id.foodLayout1);
			holder.foodLayout2 = (LinearLayout) localView
					.findViewById(R.id.foodLayout2);
			holder.foodLayout3 = (LinearLayout) localView
					.findViewById(R.id.foodLayout3);

			holder.foodName1 = (TextView) localView.findViewById(R.id.foodName1);
			holder.foodName2 = (TextView) localView.findViewById(R.id.foodName2);
			holder.foodName3 = (TextView) localView.findViewById(R.id.foodName3);
			holder.foodName4 = (TextView) localView.findViewById(R.id.foodName4);
			holder.foodName5 = (TextView) localView.findViewById(R.id.foodName5);
			holder.foodName6 = (TextView) localView.findViewById(R.id.foodName6);
			holder.foodName7 = (TextView) localView.findViewById(R.id.foodName7);
			holder.foodName8 = (TextView) localView.findViewById(R.id.foodName8);
			holder.foodName9 = (TextView) localView.findViewById(R.id.foodName9);

			holder.foodPrice1 = (TextView) localView
					.findViewById(R.id.foodPrice1);
			holder.foodPrice2 = (TextView) localView
					.findViewById(R.id.foodPrice2);
			holder.foodPrice3 = (TextView) localView
					.findViewById(R.id.foodPrice3);
			holder.foodPrice4 = (TextView) localView
					.findViewById(R.id.foodPrice4);
			holder.foodPrice5 = (TextView) localView
					.findViewById(R.id.foodPrice5);
			holder.foodPrice6 = (TextView) localView
					.findViewById(R.id.foodPrice6);
			holder.foodPrice7 = (TextView) localView
					.findViewById(R.id.foodPrice7);
			holder.foodPrice8 = (TextView) localView
					.findViewById(R.id.foodPrice8);
			holder.foodPrice9 = (TextView) localView
					.findViewById(R.id.foodPrice9);

			holder.foodImage1 = (ImageView) localView
					.findViewById(R.id.foodImage1);
			holder.foodImage2 = (ImageView) localView
					.findViewById(R.id.foodImage2);
			holder.foodImage3 = (ImageView) localView
					.findViewById(R.id.foodImage3);
			holder.foodImage4 = (ImageView) localView
					.findViewById(R.id.foodImage4);
			holder.foodImage5 = (ImageView) localView
					.findViewById(R.id.foodImage5);
			holder.foodImage6 = (ImageView) localView
					.findViewById(R.id.foodImage6);
			holder.foodImage7 = (ImageView) localView
					.findViewById(R.id.foodImage7);
			holder.foodImage8 = (ImageView) localView
					.findViewById(R.id.foodImage8);
			holder.foodImage9 = (ImageView) localView
					.findViewById(R.id.foodImage9);

			holder.imageLayout = ((LinearLayout) localView
					.findViewById(R.id.imageLayout));
			holder.bnbImageLayout1 = ((LinearLayout) localView
					.findViewById(R.id.bnbImageLayout1));
			holder.bnbImageLayout2 = ((LinearLayout) localView
					.findViewById(R.id.bnbImageLayout2));
			holder.bnbImageLayout3 = ((LinearLayout) localView
					.findViewById(R.id.bnbImageLayout3));
			holder.bnbImageLayout4 = ((LinearLayout) localView
					.findViewById(R.id.bnbImageLayout4));
			holder.bnbImageLayout5 = ((LinearLayout) localView
					.findViewById(R.id.bnbImageLayout5));
			holder.bnbImageLayout6 = ((LinearLayout) localView
					.findViewById(R.id.bnbImageLayout6));

			holder.itemName1 = ((TextView) localView
					.findViewById(R.id.itemName1));
			holder.itemName2 = ((TextView) localView
					.findViewById(R.id.itemName2));
			holder.itemName3 = ((TextView) localView
					.findViewById(R.id.itemName3));
			holder.itemName4 = ((TextView) localView
					.findViewById(R.id.itemName4));
			holder.itemName5 = ((TextView) localView
					.findViewById(R.id.itemName5));
			holder.itemName6 = ((TextView) localView
					.findViewById(R.id.itemName6));

			holder.bnbImage1 = (ImageView) localView
					.findViewById(R.id.bnbImage1);
			holder.bnbImage2 = (ImageView) localView
					.findViewById(R.id.bnbImage2);
			holder.bnbImage3 = (ImageView) localView
					.findViewById(R.id.bnbImage3);
			holder.bnbImage4 = (ImageView) localView
					.findViewById(R.id.bnbImage4);
			holder.bnbImage5 = (ImageView) localView
					.findViewById(R.id.bnbImage5);
			holder.bnbImage6 = (ImageView) localView
					.findViewById(R.id.bnbImage6);
			holder.bnbImage7 = (ImageView) localView
					.findViewById(R.id.bnbImage7);
			holder.bnbImage8 = (ImageView) localView
					.findViewById(R.id.bnbImage8);
			holder.bnbImage9 = (ImageView) localView
					.findViewById(R.id.bnbImage9);
			holder.bnbImage10 = (ImageView) localView
					.findViewById(R.id.bnbImage10);
			holder.bnbImage11 = (ImageView) localView
					.findViewById(R.id.bnbImage11);
			holder.bnbImage12 = (ImageView) localView
					.findViewById(R.id.bnbImage12);

			holder.infoLayout = ((LinearLayout) localView
					.findViewById(R.id.infoLayout));
			holder.addressText = ((TextView) localView
					.findViewById(R.id.addressText));
			holder.contactText = ((TextView) localView
					.findViewById(R.id.contactText));

			// Storing the holder as the tag is what lets the else branch skip every findViewById
			// call.
			localView.setTag(holder);
		} else {
			holder = (ViewHolder) localView.getTag();
		}
		holder.itemName.setText(((Shop)shops.get(index)).name);
		holder.itemDesc.setText(((Shop)shops.get(index)).description);
		// Distance is shown as its string form followed by a fixed unit suffix.
		holder.itemDistance.setText(((Shop)shops.get(index)).distance+"\u7c73");
		// mode 1 lists items with name and price, the other modes show two images per item
		if (mode == 1) {
			// Item count picks the food blocks: foodLayout1 always shows, foodLayout2 from four items
			// and foodLayout3 from seven. For example, 5 items show foodLayout1 and foodLayout2 and
			// hide foodLayout3.
			holder.foodLayout3.setVisibility(((Shop)shops.get(index)).items.size() > 6 ? View.VISIBLE : View.GONE);
			holder.foodLayout2.setVisibility(((Shop)shops.get(index)).items.size() > 3 ? View.VISIBLE : View.GONE);
			holder.foodLayout1.setVisibility(View.VISIBLE);
			holder.imageLayout.setVisibility(View.GONE);
			holder.describLayout.setVisibility(View.VISIBLE);
			// Every slot starts empty, as in a new row; the loader drops a load still on its way
			// to a slot's image.
			for (TextView text : new TextView[] { holder.foodName1, holder.foodName2, holder.foodName3,
					holder.foodName4, holder.foodName5, holder.foodName6, holder.foodName7, holder.foodName8,
					holder.foodName9, holder.foodPrice1, holder.foodPrice2, holder.foodPrice3, holder.foodPrice4,
					holder.foodPrice5, holder.foodPrice6, holder.foodPrice7, holder.foodPrice8, holder.foodPrice9 }) {
				text.setText("");
			}
			for (ImageView image : new ImageView[] { holder.foodImage1, holder.foodImage2, holder.foodImage3,
					holder.foodImage4, holder.foodImage5, holder.foodImage6, holder.foodImage7, holder.foodImage8,
					holder.foodImage9 }) {
				ImageLoader.getInstance().display(image, null);
			}
			// Item i fills slot i+1 of names, prices and images; items past the ninth match no
			// case and are not shown. For example, with 4 items, slots 1 to 4 are filled and slots
			// 5 to 9 keep the empty text set above.
			for (int i = 0; i < ((Shop)shops.get(index)).items.size(); i++) {
				switch (i) {
				case 0:
					// An empty name or price leaves that TextView empty. Only non-empty values are
					// written.
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name)) {
						holder.foodName1.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					}
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).price)) {
						// The price is prefixed with a fixed label and a colon.
						holder.foodPrice1.setText("\u5355\u4ef7:"+((ShopItem) (((Shop)shops.get(index)).items.get(i))).price);
					}
					// Only the first photo's thumbnail is used in this mode; an empty thumbnail
					// leaves the image as reset above.
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.foodImage1, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					// The listener is set even when no thumbnail was loaded into the image.
					holder.foodImage1.setOnClickListener(itemClickListener);
					break;
				case 1:
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name)) {
						holder.foodName2.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					}
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).price)) {
						holder.foodPrice2.setText("\u5355\u4ef7:"+((ShopItem) (((Shop)shops.get(index)).items.get(i))).price);
					}
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.foodImage2, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					holder.foodImage2.setOnClickListener(itemClickListener);
					break;
				case 2:
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name)) {
						holder.foodName3.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					}
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).price)) {
						holder.foodPrice3.setText("\u5355\u4ef7:"+((ShopItem) (((Shop)shops.get(index)).items.get(i))).price);
					}
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.foodImage3, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					holder.foodImage3.setOnClickListener(itemClickListener);
					break;
				case 3:
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name)) {
						holder.foodName4.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					}
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).price)) {
						holder.foodPrice4.setText("\u5355\u4ef7:"+((ShopItem) (((Shop)shops.get(index)).items.get(i))).price);
					}
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.foodImage4, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					holder.foodImage4.setOnClickListener(itemClickListener);
					break;
				case 4:
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name)) {
						holder.foodName5.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					}
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).price)) {
						holder.foodPrice5.setText("\u5355\u4ef7:"+((ShopItem) (((Shop)shops.get(index)).items.get(i))).price);
					}
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.foodImage5, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					holder.foodImage5.setOnClickListener(itemClickListener);
					break;
				case 5:
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name)) {
						holder.foodName6.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					}
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).price)) {
						holder.foodPrice6.setText("\u5355\u4ef7:"+((ShopItem) (((Shop)shops.get(index)).items.get(i))).price);
					}
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.foodImage6, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					holder.foodImage6.setOnClickListener(itemClickListener);
					break;
				case 6:
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name)) {
						holder.foodName7.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					}
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).price)) {
						holder.foodPrice7.setText("\u5355\u4ef7:"+((ShopItem) (((Shop)shops.get(index)).items.get(i))).price);
					}
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.foodImage7, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					holder.foodImage7.setOnClickListener(itemClickListener);
					break;
				case 7:
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name)) {
						holder.foodName8.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					}
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).price)) {
						holder.foodPrice8.setText("\u5355\u4ef7:"+((ShopItem) (((Shop)shops.get(index)).items.get(i))).price);
					}
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.foodImage8, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					holder.foodImage8.setOnClickListener(itemClickListener);
					break;
				case 8:
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name)) {
						holder.foodName9.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					}
					if (StringUtils.isNotEmpty(((ShopItem) (((Shop)shops.get(index)).items.get(i))).price)) {
						holder.foodPrice9.setText("\u5355\u4ef7:"+((ShopItem) (((Shop)shops.get(index)).items.get(i))).price);
					}
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.foodImage9, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					holder.foodImage9.setOnClickListener(itemClickListener);
					break;
				}
			}
		}else{
			// This branch shows the thumbnail area; each item's block below is made visible one by
			// one.
			holder.imageLayout.setVisibility(View.VISIBLE);
			// Every item block starts hidden and every image empty, as in a new row.
			for (View block : new View[] { holder.bnbImageLayout1, holder.bnbImageLayout2, holder.bnbImageLayout3,
					holder.bnbImageLayout4, holder.bnbImageLayout5, holder.bnbImageLayout6 }) {
				block.setVisibility(View.GONE);
			}
			for (ImageView image : new ImageView[] { holder.bnbImage1, holder.bnbImage2, holder.bnbImage3,
					holder.bnbImage4, holder.bnbImage5, holder.bnbImage6, holder.bnbImage7, holder.bnbImage8,
					holder.bnbImage9, holder.bnbImage10, holder.bnbImage11, holder.bnbImage12 }) {
				ImageLoader.getInstance().display(image, null);
			}
			// Item i shows block i+1 with itemName i+1 and the image pair 2i+1 and 2i+2; items
			// past the sixth match no case. For example, the third item (i = 2) uses
			// bnbImageLayout3, itemName3, bnbImage5 for photo 0 and bnbImage6 for photo 1.
			for (int i = 0; i < ((Shop)shops.get(index)).items.size(); i++) {
				switch (i) {
				case 0:
					holder.bnbImageLayout1.setVisibility(View.VISIBLE);
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.bnbImage1, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					// The name is written as is, with no emptiness check, unlike the mode 1
					// branch.
					holder.itemName1.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					// The second image is loaded only when the item has more than one photo and
					// that photo has a thumbnail. In every other case the view stays empty.
					if (((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.size()>1&&StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(1)))).thumbImage))) {
						BaseApplication.imageLoader.display(holder.bnbImage2, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(1)))).thumbImage);
					}
					// Both images of the pair get the listener whether or not they received a
					// thumbnail.
					holder.bnbImage1.setOnClickListener(itemClickListener);
					holder.bnbImage2.setOnClickListener(itemClickListener);
					break;
				case 1:
					holder.bnbImageLayout2.setVisibility(View.VISIBLE);
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.bnbImage3, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					holder.itemName2.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					if (((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.size()>1&&StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(1)))).thumbImage))) {
						BaseApplication.imageLoader.display(holder.bnbImage4, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(1)))).thumbImage);
					}
					holder.bnbImage3.setOnClickListener(itemClickListener);
					holder.bnbImage4.setOnClickListener(itemClickListener);
					break;
				case 2:
					holder.bnbImageLayout3.setVisibility(View.VISIBLE);
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.bnbImage5, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					holder.itemName3.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					if (((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.size()>1&&StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(1)))).thumbImage))) {
						BaseApplication.imageLoader.display(holder.bnbImage6, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(1)))).thumbImage);
					}
					holder.bnbImage6.setOnClickListener(itemClickListener);
					holder.bnbImage5.setOnClickListener(itemClickListener);
					break;
				case 3:
					holder.bnbImageLayout4.setVisibility(View.VISIBLE);
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.bnbImage7, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					holder.itemName4.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					if (((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.size()>1&&StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(1)))).thumbImage))) {
						BaseApplication.imageLoader.display(holder.bnbImage8, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(1)))).thumbImage);
					}
					holder.bnbImage7.setOnClickListener(itemClickListener);
					holder.bnbImage8.setOnClickListener(itemClickListener);
					break;
				case 4:
					holder.bnbImageLayout5.setVisibility(View.VISIBLE);
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.bnbImage9, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					holder.itemName5.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					if (((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.size()>1&&StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(1)))).thumbImage))) {
						BaseApplication.imageLoader.display(holder.bnbImage10, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(1)))).thumbImage);
					}
					holder.bnbImage9.setOnClickListener(itemClickListener);
					holder.bnbImage10.setOnClickListener(itemClickListener);
					break;
				case 5:
					holder.bnbImageLayout6.setVisibility(View.VISIBLE);
					if(StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage))){
						BaseApplication.imageLoader.display(holder.bnbImage11, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(0)))).thumbImage);
					}
					holder.itemName6.setText(((ShopItem) (((Shop)shops.get(index)).items.get(i))).name);
					if (((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.size()>1&&StringUtils.isNotEmpty((((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(1)))).thumbImage))) {
						BaseApplication.imageLoader.display(holder.bnbImage12, ((PhotoModel)((((ShopItem) (((Shop)shops.get(index)).items.get(i))).photos.get(1)))).thumbImage);
					}
					holder.bnbImage11.setOnClickListener(itemClickListener);
					holder.bnbImage12.setOnClickListener(itemClickListener);
					break;
				}
			}
		}
		// mode 3 shows no address block; only mode 1 shows the phone number
		if(mode != 3){
			// The address is shown after a fixed label and a full-width colon.
			holder.infoLayout.setVisibility(View.VISIBLE);
			holder.addressText.setText("\u5730\u5740\uff1a"+((Shop)shops.get(index)).address);
			if(mode == 1){
				// The phone number is shown after a fixed label in the same form as the address.
				holder.contactText.setText("\u7535\u8bdd\uff1a"+((Shop)shops.get(index)).phone);
			}else{
				holder.contactText.setVisibility(View.GONE);
			}
		}
		// The same view is returned whether it was reused or newly inflated, so the list view can
		// recycle it later.
		return localView;
	}

	/**
	 * Initialized as a field, so it exists before the constructor body runs; this one
	 * PhotoClickListener, given this adapter, is shared by every image in every row.
	 */
	private View.OnClickListener itemClickListener = new PhotoClickListener(this);
}
