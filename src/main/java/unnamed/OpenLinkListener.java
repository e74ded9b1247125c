/*
 * Reads the message's msg_url when clicked and starts an ACTION_VIEW intent for it through the
 * adapter's Context.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.veltelix.travel.model.SystemMessageModel;

/**
 * Link of a system message row: opens its address in the browser.
 */
class OpenLinkListener implements View.OnClickListener {

	final SystemMessageListAdapter adapter;
	private final int position;

	OpenLinkListener(SystemMessageListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String url = ((SystemMessageModel) adapter.messages.get(position)).msg_url;
		// If no installed app can handle the Uri, startActivity throws ActivityNotFoundException.
		adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
