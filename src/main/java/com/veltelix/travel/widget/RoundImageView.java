/*
 * Keeps a circle path that is sized in onSizeChanged, and clips ImageView's drawing to it in
 * onDraw.
 */
package com.veltelix.travel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture cut to a circle (the largest that fits the view, centred),
 * as the app shows user heads.
 */
public class RoundImageView extends ImageView {

	private final Path circle = new Path();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		circle.reset();
		// A centred circle whose radius is half the shorter side: a 100 by 60 view gets radius 30
		// at (50, 30).
		circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int saved = canvas.save();
		canvas.clipPath(circle);
		super.onDraw(canvas);
		// Restoring drops the clip, so nothing drawn after this call is cut.
		canvas.restoreToCount(saved);
	}
}
