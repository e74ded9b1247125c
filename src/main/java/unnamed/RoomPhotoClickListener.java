package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veltelix.travel.model.BnbRoomModel;
import com.veltelix.travel.model.PhotoNoteModel;
import com.veltelix.travel.ui.photo.PhotoShow;

/**
 * The photo of a room row: shows the room's photos full size, from the first.
 */
public class RoomPhotoClickListener implements View.OnClickListener {

	final RoomListAdapter adapter;
	final int position;

	public RoomPhotoClickListener(RoomListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		PhotoNoteModel photoNoteModel = new PhotoNoteModel();
		photoNoteModel.photoInfo = ((BnbRoomModel) adapter.rooms.get(position)).photoInfo;
		Bundle bundle = new Bundle();
		bundle.putSerializable("parameterFromPhotoNoteContent", photoNoteModel);
		bundle.putInt("DBW_PHOTO_SHOW_INDEX", 0);
		Intent intent = new Intent(adapter.context, ActivityClassResolver.resolve(PhotoShow.class));
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
