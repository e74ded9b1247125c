package com.baidu.mapapi;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Baidu's OverlayItem (Baidu maps can't be had here): one marker of an
 * ItemizedOverlay, with its point, title, snippet and its own marker image if set.
 */
public class OverlayItem {

	public final GeoPoint point;
	public final String title;
	public final String snippet;
	private Drawable marker;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public void setMarker(Drawable marker) {
		this.marker = marker;
	}

	public Drawable getMarker() {
		return marker;
	}
}
