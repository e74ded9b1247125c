/*
 * Keeps the auth form's city spinner in step with its province spinner.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.veltelix.travel.ui.auth.AuthApply;

/**
 * The province spinner of the auth form: shows the cities of the chosen province in the city
 * spinner.
 */
public class AuthProvinceListener implements AdapterView.OnItemSelectedListener {

	final AuthApply apply;

	public AuthProvinceListener(AuthApply apply) {
		this.apply = apply;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Adapter items must be Strings, or the cast throws.
		apply.showCities((String) parent.getItemAtPosition(position));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Null reaches showCities when the selection is cleared.
		apply.showCities(null);
	}
}
