package unnamed;

import android.widget.TextView;

/**
 * Caches the views of one route message row: target city, time and the number of replies.
 */
class SystemMessageViewHolder {

	final SystemMessageAdapter adapter;

	TextView targetCity;
	TextView time;
	TextView replyPeopleNum;

	SystemMessageViewHolder(SystemMessageAdapter adapter) {
		this.adapter = adapter;
	}
}
