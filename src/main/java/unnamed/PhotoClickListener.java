package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.ui.photo.PhotoShow;

/**
 * Any photo of the places around a hotel: shows all their photos full size, from the first.
 */
public class PhotoClickListener implements View.OnClickListener {

	final ShopListAdapter adapter;

	public PhotoClickListener(ShopListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		PhotoNoteModel photoNoteModel = new PhotoNoteModel();
		photoNoteModel.photoInfo = adapter.photos;
		Bundle bundle = new Bundle();
		bundle.putSerializable("parameterFromPhotoNoteContent", photoNoteModel);
		bundle.putInt("DBW_PHOTO_SHOW_INDEX", 0);
		Intent intent = new Intent(adapter.context, ActivityClassResolver.resolve(PhotoShow.class));
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
