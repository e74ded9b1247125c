package com.baidu.mapapi;

/**
 * Stand-in for Baidu's MapController (Baidu maps can't be had here): moves the centre of its
 * MapView and sets its zoom level, at once (there is no animation to run).
 */
public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.moveTo(point, mapView.getZoomLevel());
	}

	public void animateTo(GeoPoint point) {
		mapView.moveTo(point, mapView.getZoomLevel());
	}

	/** Sets the zoom, kept between 3 and 18 as on Baidu's maps, and returns the zoom set. */
	public int setZoom(int zoomLevel) {
		mapView.moveTo(mapView.getMapCenter(), Math.max(MapView.MIN_ZOOM, Math.min(MapView.MAX_ZOOM, zoomLevel)));
		return mapView.getZoomLevel();
	}
}
