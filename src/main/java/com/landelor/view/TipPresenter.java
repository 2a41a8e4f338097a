/*
 * Replaces the drawer's content with a single answer view holding the tip; attaching that view to
 * a window marks the given PlaybackListener's answer as shown.
 */
package com.landelor.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landelor.R;

/**
 * Puts a possible answer into a drawer. When the drawer is shown (the answer view appears on the
 * screen), the message's listener records that the answer was seen.
 */
public class TipPresenter {

  public static void show(Activity activity, String tip, ViewGroup drawer,
      final PlaybackListener unit) {
    drawer.removeAllViews();
    // The drawer is passed for layout params, but false leaves attaching to addView below.
    TextView answer = (TextView) activity.getLayoutInflater().inflate(R.layout.tip_answer, drawer,
        false);
    answer.setText(tip);
    answer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        // unit may be null, and then the answer is only shown; a later reattach calls
        // setAnswerShown(true) again, which does nothing once the flag is set.
        if (unit != null) {
          unit.setAnswerShown(true);
        }
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
      }
    });
    drawer.addView(answer);
  }
}
