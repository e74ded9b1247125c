/*
 * Shows environment entries, each row a name, a description and up to four thumbnails taken from
 * the entry's first PhotoGroup. All four image slots are hidden on each bind and only slots with a
 * thumbnail are shown again, so a recycled row keeps none of its earlier images. A click on a
 * thumbnail goes to an EnvironmentImageClickListener with the row's position. openPhotoShow starts
 * the PhotoShow screen with a photo list wrapped in a PhotoNoteModel.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.model.PhotoModel;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.ui.photo.PhotoShow;
import com.lvyou.ba.R;

import java.util.List;

public class PhotoListAdapter extends BaseAdapter {
	private Context context;
	List photos;

	/**
	 * Shared by every thumbnail this adapter loads, so all of them are decoded at the same size.
	 */
	public ImageDisplayConfig imageOptions;

	public PhotoListAdapter(Context context, List photos) {
		this.context = context;
		this.photos = photos;

		// Image options
		int imageWidth = (int) Math
				.floor(this.context.getResources().getDisplayMetrics().widthPixels / 2);
		imageOptions = new ImageDisplayConfig();
		imageOptions.setAnimation((Animation) null);
		imageOptions.setAnimationType(1);
		imageOptions.setBitmapHeight(imageWidth);
		imageOptions.setBitmapWidth(imageWidth);

	}
	
	/**
	 * Uses the adapter's own context to start the viewer.
	 */
	final void openPhotoShow(List photoInfo){
		openPhotoShow(context, photoInfo);
	}

	/**
	 * The same from any row of any list (room photos, places around, a notice's image): PhotoShow
	 * started from context.
	 */
	static void openPhotoShow(Context context, List photoInfo){
		Intent intent = new Intent();
		intent.setClass(context, ActivityClassMapper.getActivityClass(PhotoShow.class));
		PhotoNoteModel photoNoteModel = new PhotoNoteModel();
		photoNoteModel.photoInfo = photoInfo;
		Bundle bundle = new Bundle();
		bundle.putSerializable("parameterFromPhotoNoteContent", photoNoteModel);
		bundle.putInt("DBW_PHOTO_SHOW_INDEX", 0);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		EnvironmentViewHolder vh = null;
		if (convertView != null && convertView.getTag() != null) {
			vh = (EnvironmentViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bnb_envrionment_list_item, null);
			vh = new EnvironmentViewHolder(this);
			vh.nameText = (TextView) convertView.findViewById(R.id.environmentName);
			vh.describeText = (TextView) convertView.findViewById(R.id.environmentDescrib);

			vh.image1 = (ImageView) convertView.findViewById(R.id.environmentImage1);
			vh.image2 = (ImageView) convertView.findViewById(R.id.environmentImage2);

			vh.image3 = (ImageView) convertView.findViewById(R.id.environmentImage3);
			vh.image4 = (ImageView) convertView.findViewById(R.id.environmentImage4);

			convertView.setTag(vh);
		}
		vh.nameText.setText(((EnvironmentItem) photos.get(position)).name);
		vh.describeText.setText(((EnvironmentItem) photos.get(position)).describe);
		// Hidden first because a recycled row may still show thumbnails from the entry it held
		// before.
		vh.image1.setVisibility(View.GONE);
		vh.image2.setVisibility(View.GONE);
		vh.image3.setVisibility(View.GONE);
		vh.image4.setVisibility(View.GONE);
		// Only photoGroups index 0 is read, so each entry needs at least one group; photos past
		// the fourth fall through the switch and are not shown.
		for (int i = 0; i < ((PhotoGroup) ((EnvironmentItem) photos.get(position)).photoGroups
				.get(0)).photos.size(); i++) {
			// Photos with an empty thumbImage leave their slot hidden.
			if (StringUtils
					.isNotEmpty(((PhotoModel) ((PhotoGroup) ((EnvironmentItem) photos.get(position)).photoGroups
							.get(0)).photos.get(i)).thumbImage)) {

				// The loop index picks the slot, so a photo with an empty thumbImage at index 1
				// leaves slot two hidden rather than moving later photos up.
				switch (i) {
				case 0:
					vh.image1.setVisibility(View.VISIBLE);
					BaseApplication.imageLoader
							.display(
									vh.image1,
									((PhotoModel) ((PhotoGroup) ((EnvironmentItem) photos.get(position)).photoGroups
											.get(0)).photos.get(i)).thumbImage,
									imageOptions);
					vh.image1.setOnClickListener(new EnvironmentImageClickListener(this, position));
					break;

				case 1:
					vh.image2.setVisibility(View.VISIBLE);
					BaseApplication.imageLoader
							.display(
									vh.image2,
									((PhotoModel) ((PhotoGroup) ((EnvironmentItem) photos.get(position)).photoGroups
											.get(0)).photos.get(i)).thumbImage,
									imageOptions);
					vh.image2.setOnClickListener(new EnvironmentImageClickListener(this, position));
					break;
				case 2:
					vh.image3.setVisibility(View.VISIBLE);
					BaseApplication.imageLoader
							.display(
									vh.image3,
									((PhotoModel) ((PhotoGroup) ((EnvironmentItem) photos.get(position)).photoGroups
											.get(0)).photos.get(i)).thumbImage,
									imageOptions);
					vh.image3.setOnClickListener(new EnvironmentImageClickListener(this, position));
					break;
				case 3:
					vh.image4.setVisibility(View.VISIBLE);
					BaseApplication.imageLoader
							.display(
									vh.image4,
									((PhotoModel) ((PhotoGroup) ((EnvironmentItem) photos.get(position)).photoGroups
											.get(0)).photos.get(i)).thumbImage,
									imageOptions);
					vh.image4.setOnClickListener(new EnvironmentImageClickListener(this, position));
					break;
				}
			}
		}
		return convertView;
	}
}
