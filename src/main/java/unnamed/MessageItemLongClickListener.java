/*
 * Forwards only the position to MessageMain.onItemLongClick; the view, parent and id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.MessageMain;

/**
 * Long press on a chat row: asks whether to delete that chat. The press is consumed.
 */
public class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final MessageMain main;

	public MessageItemLongClickListener(MessageMain main) {
		this.main = main;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		main.onItemLongClick(position);
		// Returning true means no ordinary item click fires after the long press.
		return true;
	}
}
