/*
 * Wraps ViewPager's touch interception so that an IllegalArgumentException thrown from it is
 * swallowed instead of crashing the gesture.
 */
package com.veltelix.travel.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The ViewPager of the photo viewer. Zoomable photo pages take over pinch gestures, and ViewPager
 * can then be handed a touch whose pointer it no longer knows and throw; such a touch is left to
 * the page instead.
 */
public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// False means the pager does not take this event, so it goes on to the child page.
			return false;
		}
	}
}
