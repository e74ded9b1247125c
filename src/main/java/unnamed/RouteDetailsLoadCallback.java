/*
 * Parses the route with a new RouteDataStore, stores it on RouteDetails and then writes each field
 * into the screen's views in one pass. Parsing comes first, so a bad body leaves the views
 * untouched. The private sex helper turns the numeric gender codes into text, both for the owner
 * and for the companions wanted.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.ui.route.RouteDetails;

import org.json.JSONException;

/**
 * Answer of one route (RouteListLoader.loadDetail): RouteDetails keeps it and shows its owner, its
 * cities, places and dates, the days, the number and sex of the companions wanted and its
 * description.
 */
public class RouteDetailsLoadCallback extends LoadCallback {

	private final RouteDetails routeDetails;

	public RouteDetailsLoadCallback(RouteDetails routeDetails) {
		this.routeDetails = routeDetails;
	}

	@Override
	public void onSuccess(String result) {
		TripRequest route;
		try {
			route = new RouteDataStore().route(result);
		} catch (JSONException e) {
			ErrorHandler.showError(routeDetails, e);
			// Returning here keeps whatever routeItem held before, and none of the views change.
			return;
		}
		// Stored before the views are filled, so routeItem is already set even if a later line
		// throws.
		routeDetails.routeItem = route;
		BaseApplication.imageLoader.display(routeDetails.headIcon, route.user.iconURL);
		// Any auth_type above 0 shows the badge; 0 or a negative value hides it.
		routeDetails.authIcon.setVisibility(route.user.auth_type > 0 ? View.VISIBLE : View.GONE);
		routeDetails.nickNameText.setText(route.user.account);
		// Shows the owner's gender, with empty text when the code is not 1 or 2; for example, 0
		// shows nothing.
		routeDetails.genderText.setText(sex(route.user.gender, ""));
		// route.user and its location must be present in the answer, because these lines read them
		// without checks.
		routeDetails.locationText.setText(route.user.location.locCity);
		routeDetails.startPlaceText.setText(route.title);
		routeDetails.destinationText.setText(route.destination);
		routeDetails.placeText.setText(route.remark);
		// The places row shows only when remark is non-empty, and an empty remark hides it.
		routeDetails.placesLayout.setVisibility(
				StringUtils.isNotEmpty(route.remark) ? View.VISIBLE : View.GONE);
		// departureCity and contact hold the dates as epoch seconds
		routeDetails.startTimeText.setText(
				DateUtils.format(Long.parseLong(route.departureCity) * 1000, "yyyy-MM-dd"));
		// departureCity is parsed unconditionally, so it must hold digits or parseLong throws, but
		// contact is optional. With an empty contact, the end date keeps its previous text. For
		// example, contact "1400000000" becomes 1400000000000 ms before formatting.
		if (StringUtils.isNotEmpty(route.contact)) {
			routeDetails.endTimeText.setText(
					DateUtils.format(Long.parseLong(route.contact) * 1000, "yyyy-MM-dd"));
		}
		// Appends the unit to the raw number; for example, days 3 shows "3 天", and count works the
		// same way on the next line.
		routeDetails.countDaysText.setText(route.days + " 天");
		routeDetails.countPeopleText.setText(route.count + " 人");
		// Shows the sex of the companions wanted; any code other than 1 or 2 shows the fallback
		// "不限".
		routeDetails.mateObjectText.setText(sex(route.gender, "不限"));
		routeDetails.descriptionText.setText(route.description);
	}

	@Override
	public void onError(Throwable t, String strMsg) {
		Toast.makeText(routeDetails, strMsg, Toast.LENGTH_SHORT).show();
	}

	/** 1 man, 2 woman, otherwise none; the trip's gender is the sex of the companions wanted. */
	private static String sex(int gender, String none) {
		// Codes are compared exactly; for example, sex(2, "") returns "女", and sex(0, "不限")
		// returns the fallback "不限".
		if (gender == 1) {
			return "男";
		} else if (gender == 2) {
			return "女";
		}
		return none;
	}
}
