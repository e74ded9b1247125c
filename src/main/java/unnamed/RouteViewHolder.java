/*
 * Holds the looked-up views of one joined-route row so a recycled row is refilled without new
 * lookups. The adapter fills these fields after inflation.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelix.travel.widget.RoundImageView;

/**
 * Caches the views of one joined-route row of RouteListAdapter.
 */
class RouteViewHolder {

	/**
	 * The owning adapter, set once; the view fields are assigned later.
	 */
	final RouteListAdapter adapter;

	RoundImageView headImage;
	ImageView genderImage;
	TextView nickName;
	Button attrButton;
	TextView places;
	TextView joinedNum;
	TextView startTime;
	TextView endTime;

	RouteViewHolder(RouteListAdapter adapter) {
		this.adapter = adapter;
	}
}
