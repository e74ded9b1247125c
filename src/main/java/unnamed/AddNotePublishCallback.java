/*
 * LoadCallback for publishing a note. Success shows a toast and finishes the writer; an error
 * shows a toast with the message and leaves the writer open.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.photo.AddNewPhotoNote;

/**
 * Receives the end of publishing a new note: the writer closes; on failure it stays open with
 * the server's reason.
 */
public class AddNotePublishCallback extends LoadCallback {

	final AddNewPhotoNote note;

	public AddNotePublishCallback(AddNewPhotoNote note) {
		this.note = note;
	}

	@Override
	public void onSuccess(String result) {
		Toast.makeText(note, "发表成功", Toast.LENGTH_SHORT).show();
		note.finish();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// Because the writer is not finished, the typed note stays for another try.
		Toast.makeText(note, "发表失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
