/*
 * Holds the views of one CityUsersAdapter row, found once at inflation and reused through the view
 * tag, together with a reference to its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class CityUsersHolder {

	final CityUsersAdapter adapter;
	
	ImageView userIcon;
	TextView usernameText;
	ImageView sexImage;
	ImageView authIcon;
	TextView fromCityText;
	TextView toCityText;
	TextView startTimeText;
	TextView endTimeText;
	
	CityUsersHolder(CityUsersAdapter adapter){
		this.adapter = adapter;
	}
}
