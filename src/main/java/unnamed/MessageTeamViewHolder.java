/*
 * Plain holder whose package-private fields its adapter fills and reads. It keeps a reference back
 * to that adapter.
 */
package unnamed;

import android.widget.TextView;

/**
 * Caches the views of one team invitation row: text, time, team name and the two actions.
 */
class MessageTeamViewHolder {

	final MessageTeamAdapter adapter;

	TextView content;
	TextView systemTime;
	TextView teamNameText;
	TextView acceptBtn;
	TextView refuseBtn;

	MessageTeamViewHolder(MessageTeamAdapter adapter) {
		this.adapter = adapter;
	}
}
