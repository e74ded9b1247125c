/*
 * Handles the publish answer of LoadTemp: on success it deletes the loaded draft through
 * NoteRequest, shows a toast and finishes the screen; on failure it only shows the server's
 * message.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.photo.LoadTemp;

/**
 * Receives the end of publishing a reopened draft: the draft leaves the phone and the writer
 * closes; on failure it stays open with the server's reason.
 */
public class LoadTempPublishCallback extends LoadCallback {

	final LoadTemp temp;

	public LoadTempPublishCallback(LoadTemp temp) {
		this.temp = temp;
	}

	@Override
	public void onSuccess(String result) {
		// A draft is deleted only when one was loaded; without tempNote the screen just closes.
		if (temp.tempNote != null) {
			new NoteRequest(temp).deleteDraft(temp.tempNote.note_id);
		}
		Toast.makeText(temp, "发表成功", Toast.LENGTH_SHORT).show();
		temp.finish();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(temp, "发表失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
