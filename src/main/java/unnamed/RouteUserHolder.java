/*
 * Holds the looked-up views of one route row so the adapter can fill a recycled row without
 * calling findViewById again. The fields are set by the adapter after inflation.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelix.travel.widget.RoundImageView;

/**
 * Caches the views of one route row (a child) of CityDetailsExpandableAdapter.
 */
class RouteUserHolder {

	/**
	 * A back reference to the owning adapter; it is the only field set by the constructor.
	 */
	final CityDetailsExpandableAdapter adapter;

	RoundImageView headImage;
	ImageView genderImage;
	TextView nicknameText;
	TextView placesText;
	TextView joinedNumText;
	TextView startTimeText;
	TextView endTimeText;
	LinearLayout userInfoLayout;

	RouteUserHolder(CityDetailsExpandableAdapter adapter) {
		this.adapter = adapter;
	}
}
