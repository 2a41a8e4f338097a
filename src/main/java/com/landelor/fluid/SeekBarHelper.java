/*
 * Converts a seek bar's integer progress to a float as 0.5 + progress / 10, either storing it as a
 * preference or passing it to a listener when the finger is lifted.
 */
package com.landelor.fluid;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.landelor.LearnApplication;

public class SeekBarHelper {

	public static void saveSliderValue(SeekBar seek, LearnApplication application,
			String key) {
		// Progress 0 gives 0.5 and progress 5 gives 1.0; each step adds 0.1.
		float val = 0.5f + seek.getProgress() / 10.0f;
		application.putFloatPreference(key, val);
	}
	
	public static void attachReleaseListener(final SeekBar seekBar,
			final LearnApplication application, final OnValueReleasedListener listener) {
		seekBar.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(final View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Reading progress 100 ms after the up event, rather than inside onTouch, lets
					// the seek bar apply the final touch position first.
					view.postDelayed(new Runnable() {
						@Override
						public void run() {
							float val = 0.5f + seekBar.getProgress() / 10.0f;
							listener.onValueReleased(val, view);
						}
					}, 100);
				}
				// Returning false leaves the event unconsumed, so the seek bar still handles
				// dragging itself.
				return false;
			}
		});
	}

    public interface OnValueReleasedListener {
		void onValueReleased(float val, View view);
	}
}
