/*
 * Hands a tap on the back button to CityDetails.onBackClicked, holding only the screen it was
 * built for.
 */
package unnamed;

import android.view.View;

import com.veltelix.travel.ui.route.CityDetails;

/**
 * Clicks on the back button of CityDetails.
 */
public class CityBackListener implements View.OnClickListener {

	private final CityDetails cityDetails;

	public CityBackListener(CityDetails cityDetails) {
		this.cityDetails = cityDetails;
	}

	@Override
	public void onClick(View v) {
		cityDetails.onBackClicked();
	}
}
