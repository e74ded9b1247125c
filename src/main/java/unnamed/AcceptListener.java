/*
 * Per-row click listener that passes the row's team message to the adapter's listener as an
 * accept.
 */
package unnamed;

import android.view.View;

/**
 * Accept button of a team invitation row.
 */
class AcceptListener implements View.OnClickListener {

	final MessageTeamAdapter adapter;
	private final int position;

	AcceptListener(MessageTeamAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The position indexes the messages list as it stands at click time.
		adapter.listener.accept((TeamMessage) adapter.messages.get(position));
	}
}
