/*
 * Reports the result of a note delete request on the PersonalNote screen with a short toast.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.ui.photo.PersonalNote;

/**
 * Receives the end of a note's deletion: the person's notes are loaded again from the first page.
 */
public class NoteDeleteCallback extends LoadCallback {

	final PersonalNote personal;

	public NoteDeleteCallback(PersonalNote personal) {
		this.personal = personal;
	}

	@Override
	public void onSuccess(String result) {
		Toast.makeText(personal, "已删除", Toast.LENGTH_SHORT).show();
		// The reload runs only after a confirmed delete; on error the shown list is left
		// unchanged.
		personal.onRefresh();
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		// The server's message is appended after the failure prefix, so the toast shows both.
		Toast.makeText(personal, "删除失败：" + strMsg, Toast.LENGTH_SHORT).show();
	}
}
