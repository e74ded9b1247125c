package com.baidu.mapapi;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's ItemizedOverlay (Baidu maps can't be had here): a layer of markers. The
 * subclass gives size() and createItem(i) and calls populate(); each marker is drawn at its point
 * with its bounds, and a tap inside a marker's bounds reaches onTap(index), the top marker first.
 */
public abstract class ItemizedOverlay extends Overlay {

	private final Drawable defaultMarker;
	private final List<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	/** Sets the marker's bounds so that the middle of its bottom edge stands on the point. */
	protected static Drawable boundCenterBottom(Drawable marker) {
		int width = marker.getIntrinsicWidth();
		int height = marker.getIntrinsicHeight();
		marker.setBounds(-width / 2, -height, width - width / 2, 0);
		return marker;
	}

	protected abstract OverlayItem createItem(int i);

	public abstract int size();

	/** Reads the items from createItem, as the subclass holds them now. */
	protected final void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(createItem(i));
		}
	}

	/** The marker at index was tapped; returns true when taken. */
	protected boolean onTap(int index) {
		return false;
	}

	private Drawable markerOf(OverlayItem item) {
		return item.getMarker() != null ? item.getMarker() : defaultMarker;
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Point at = new Point();
		for (OverlayItem item : items) {
			mapView.toPixels(item.point, at);
			canvas.save();
			canvas.translate(at.x, at.y);
			markerOf(item).draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = new Point();
		Point at = new Point();
		mapView.toPixels(point, tap);
		for (int i = items.size() - 1; i >= 0; i--) {
			mapView.toPixels(items.get(i).point, at);
			if (markerOf(items.get(i)).getBounds().contains(tap.x - at.x, tap.y - at.y)) {
				return onTap(i);
			}
		}
		return false;
	}
}
