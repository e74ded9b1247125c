package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Stand-in for Baidu's MyLocationOverlay (Baidu maps can't be had here): while enabled it follows
 * the phone's position from android.location.LocationManager (its last known fix, then updates)
 * and draws it on the map as a dot.
 */
public class MyLocationOverlay extends Overlay implements LocationListener {

	private final LocationManager locationManager;
	private final MapView mapView;
	private Location fix;

	public MyLocationOverlay(Context context, MapView mapView) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.mapView = mapView;
	}

	/** Starts following the enabled providers; false when the phone has none. */
	public boolean enableMyLocation() {
		boolean any = false;
		for (String provider : locationManager.getProviders(true)) {
			Location last = locationManager.getLastKnownLocation(provider);
			if (last != null && (fix == null || last.getTime() > fix.getTime())) {
				fix = last;
			}
			locationManager.requestLocationUpdates(provider, 0, 0, this);
			any = true;
		}
		mapView.invalidate();
		return any;
	}

	public void disableMyLocation() {
		locationManager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		fix = location;
		mapView.invalidate();
	}

	@Override
	protected void draw(Canvas canvas, MapView map, boolean shadow) {
		if (fix != null) {
			Point at = new Point();
			map.toPixels(new GeoPoint((int) (fix.getLatitude() * 1E6), (int) (fix.getLongitude() * 1E6)), at);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(0xFF1E88E5);
			canvas.drawCircle(at.x, at.y, 8, paint);
		}
	}

	@Override
	public boolean onTap(GeoPoint point, MapView map) {
		return false;
	}
}
