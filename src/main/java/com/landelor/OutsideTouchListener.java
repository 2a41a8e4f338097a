/*
 * Provides one shared touch listener that consumes touches outside the view it is set on,
 * comparing raw screen coordinates with the view's position from getLocationOnScreen.
 */
package com.landelor;

import android.view.MotionEvent;
import android.view.View;

public class OutsideTouchListener implements View.OnTouchListener {

	public static OutsideTouchListener INSTANCE = new OutsideTouchListener();

	/** Consumes the touch when it lies outside the view's on-screen bounds. */
	@Override public boolean onTouch(View v, MotionEvent ev) {
	    final float X = ev.getRawX();
	    final float Y = ev.getRawY();
	    int[] p = { 0, 0 };
	    v.getLocationOnScreen(p);
	    float x = p[0];
	    float y = p[1];
	    return X < x || X > x + v.getWidth() || Y < y || Y > y + v.getHeight();
	  }
	
	
}
