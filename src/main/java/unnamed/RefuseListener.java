/*
 * Bound to one row position when built. A click looks up that row's message in the adapter and
 * passes it to the adapter's listener to refuse.
 */
package unnamed;

import android.view.View;

/**
 * Refuse button of a team invitation row.
 */
class RefuseListener implements View.OnClickListener {

	final MessageTeamAdapter adapter;
	private final int position;

	RefuseListener(MessageTeamAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The message is looked up at click time, not when the listener is built.
		adapter.listener.refuse((TeamMessage) adapter.messages.get(position));
	}
}
