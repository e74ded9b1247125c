/*
 * A callback so the adapter can hand a row's fallback place text to its owner.
 */
package unnamed;

import android.widget.TextView;

/**
 * Fills the places text of a route row that names no places of its own
 * (CityDetailsExpandableAdapter).
 */
public interface PlaceTextFiller {

	void fillPlaceText(TextView placesText);
}
