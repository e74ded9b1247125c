package com.baidu.mapapi;

/**
 * Stand-in for Baidu's GeoPoint (Baidu maps can't be had here): a position in microdegrees, as the
 * app builds them (39.9 degrees is 39900000).
 */
public class GeoPoint {

	private final int latitudeE6;
	private final int longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}
}
