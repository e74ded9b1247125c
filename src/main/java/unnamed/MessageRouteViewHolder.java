/*
 * Plain holder filled by MessageRouteAdapter.getView, which looks up the three text views once per
 * inflated row.
 */
package unnamed;

import android.widget.TextView;

/**
 * Caches the views of one route message row: target city, time and the number of replies.
 */
class MessageRouteViewHolder {

	final MessageRouteAdapter adapter;

	TextView targetCity;
	TextView time;
	TextView replyPeopleNum;

	MessageRouteViewHolder(MessageRouteAdapter adapter) {
		this.adapter = adapter;
	}
}
