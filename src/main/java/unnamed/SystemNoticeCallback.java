/*
 * Parses the reply as a list of SystemMessageModel and hands it to SystemMessage.showNotices,
 * tagged with the kind given at construction, so one class serves every notice kind.
 */
package unnamed;

import android.widget.Toast;

import com.veltelix.travel.model.SystemMessageModel;
import com.veltelix.travel.ui.SystemMessage;

import org.json.JSONException;

/**
 * The notices of one kind for the system message screen.
 */
public class SystemNoticeCallback extends LoadCallback {

	final SystemMessage screen;
	private final String kind;

	public SystemNoticeCallback(SystemMessage screen, String kind) {
		this.screen = screen;
		this.kind = kind;
	}

	@Override
	public void onSuccess(String result) {
		try {
			screen.showNotices(kind, JsonFields.list(SystemMessageModel.class, result));
		} catch (JSONException e) {
			// A parse failure is reported through onError with the exception's message.
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(screen, strMsg, Toast.LENGTH_SHORT).show();
	}
}
