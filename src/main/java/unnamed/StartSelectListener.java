package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.veltelix.travel.ui.route.PublishRoute;

/**
 * The start province spinner of PublishRoute: keeps the chosen province and fills the start city
 * spinner with its cities, on the user's own city when it is one of them.
 */
public class StartSelectListener implements AdapterView.OnItemSelectedListener {

	private final PublishRoute route;

	public StartSelectListener(PublishRoute route) {
		this.route = route;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		route.selectedStartProv = position;
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(route, android.R.layout.simple_spinner_item,
				CityRepository.getCities((String) parent.getItemAtPosition(position)));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		route.startCitySpinner.setAdapter(adapter);
		route.startCitySpinner.setSelection(adapter.getPosition(AppState.currentUser.location.locCity));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
