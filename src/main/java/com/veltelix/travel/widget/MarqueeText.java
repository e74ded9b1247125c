/*
 * Sets up the TextView in both constructors for an endless single-line marquee, and reports itself
 * as focused so the marquee runs without real focus.
 */
package com.veltelix.travel.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line TextView whose text scrolls sideways without end when it is too long to fit, even
 * when the view has no focus (a title bar's text).
 */
public class MarqueeText extends TextView {

	public MarqueeText(Context context) {
		super(context);
		scroll();
	}

	public MarqueeText(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroll();
	}

	private void scroll() {
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// -1 repeats the marquee indefinitely.
		setMarqueeRepeatLimit(-1);
	}

	/** A marquee only runs in a focused view: this one counts as focused always. */
	@Override
	public boolean isFocused() {
		return true;
	}
}
