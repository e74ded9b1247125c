package com.baidu.mapapi;

import android.graphics.Canvas;

/**
 * Stand-in for Baidu's Overlay (Baidu maps can't be had here): one layer that a MapView keeps in
 * its list, draws over the map and offers each tap to.
 */
public abstract class Overlay {

	protected abstract void draw(Canvas canvas, MapView mapView, boolean shadow);

	/** Returns true when the layer took the tap at point. */
	public abstract boolean onTap(GeoPoint point, MapView mapView);
}
