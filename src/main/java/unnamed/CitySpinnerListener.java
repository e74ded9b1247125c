package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.veltelix.travel.ui.route.PublishRoute;

  public class CitySpinnerListener implements AdapterView.OnItemSelectedListener{

		final PublishRoute route;

      public CitySpinnerListener(PublishRoute route) {
		this.route = route;
	}

	@Override  
      public void onItemSelected(AdapterView<?> parent, View view, int position,  
              long id) {  
          // The position is looked up in the province spinner that was changed.
          String province = (String) parent.getItemAtPosition(position);  
          // The city list is rebuilt from that province on every selection.
          ArrayAdapter<String> adapter = new ArrayAdapter<String>(route,  
                  android.R.layout.simple_spinner_item, CityRepository.getCities(province));  
          adapter  
                  .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
          citySpinner().setAdapter(adapter);  
          // Preselects the current user's city. getPosition gives -1 when that city is not in the
          // list.
          citySpinner().setSelection(adapter.getPosition(AppState.currentUser.location.locCity));
      }  

      /**
       * The city spinner that the chosen province fills: the destination's here, the start's in
       * StartSelectListener.
       */
      Spinner citySpinner() {
          return route.destinationCitySpinner;
      }
  
      @Override  
      public void onNothingSelected(AdapterView<?> parent) {  
      }  
  }
