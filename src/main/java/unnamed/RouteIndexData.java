/*
 * A plain data holder that RouteDataStore.indexData fills through JsonFields.
 */
package unnamed;

import com.veltelix.travel.model.RouteIndexDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The route home's two grids as the server sends them: the hot departure cities and the hot
 * target cities.
 */
public class RouteIndexData {

	/**
	 * Both lists start empty rather than null.
	 */
	public List<RouteIndexDataModel> fromCities = new ArrayList<RouteIndexDataModel>();
	public List<RouteIndexDataModel> targetCities = new ArrayList<RouteIndexDataModel>();
}
