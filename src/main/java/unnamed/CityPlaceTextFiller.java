/*
 * Fills the place text with the destination city of CityDetails' current route, replacing whatever
 * the text held.
 */
package unnamed;

import android.widget.TextView;

import com.veltelix.travel.ui.route.CityDetails;

/**
 * CityDetails' PlaceTextFiller: a route that names no places shows the destination city itself.
 */
public class CityPlaceTextFiller implements PlaceTextFiller {

	private final CityDetails cityDetails;

	public CityPlaceTextFiller(CityDetails cityDetails) {
		this.cityDetails = cityDetails;
	}

	@Override
	public void fillPlaceText(TextView placesText) {
		// The route is read when the text is filled, not when the filler is built.
		placesText.setText(CityDetails.getCityRoute(cityDetails).destinCity);
	}
}
