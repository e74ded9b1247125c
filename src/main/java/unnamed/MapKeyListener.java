/*
 * Receives the Baidu map SDK's general callbacks and only writes warnings with the error code
 * under the MapKeyListener log tag. Nothing reaches the user.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.MKGeneralListener;

/**
 * Hears the map manager about the network and the map key; a failure goes to the log.
 */
public class MapKeyListener implements MKGeneralListener {

	@Override
	public void onGetNetworkState(int error) {
		Log.w("MapKeyListener", "map network error " + error);
	}

	@Override
	public void onGetPermissionState(int error) {
		Log.w("MapKeyListener", "map key refused: " + error);
	}
}
