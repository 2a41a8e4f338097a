package com.landelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.landelor.R;

/**
 * Class for showing progress as a series of bars. The filled in bars will get added to, while the
 * non-filled bars will reduce. Changing the total number of progress bars will cause the list to
 * be redrawn as resized
 */
public class ProgressGranularView extends LinearLayout {
  public ProgressGranularView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initOrientation();
  }

  public ProgressGranularView(Context context) {
    this(context, null);
  }

  private void initOrientation() {
    setOrientation(HORIZONTAL);
  }

  /**
   * Set the progress levels as segments of 1/Nth pieces, with the segments up to a given index
   * filled.
   *
   * @param filled the index of the last segment to fill
   * @param progressDivisions the total number of divisions to be shown for progress
   */
  public void setProgressSegments(int filled, int progressDivisions) {
    int existing = getChildCount();
    // Bars are only added or removed to reach the count, so existing ones are reused.
    if (existing < progressDivisions) {
      for (int i = existing; i < progressDivisions; ++i) {
        View next = new View(getContext());
        addView(next);
        LayoutParams params = (LayoutParams) next.getLayoutParams();
        // One pixel above and below each bar. Equal weights give each bar the same share of the
        // width.
        params.topMargin = 1;
        params.bottomMargin = 1;
        params.weight = 1;
      }
    } else if (existing > progressDivisions) {
      // Removes from the end so the remaining indexes stay valid.
      for (int i = existing-1; i >= progressDivisions; --i) {
        removeViewAt(i);
      }
    }

    for (int i = 0; i < progressDivisions; ++i) {
      // Both ends are inclusive: filled 2 colours bars 0 to 2. A negative filled leaves all bars
      // grey.
      getChildAt(i).setBackgroundColor(
          getResources().getColor(i <= filled
              ? R.color.progress
              : R.color.grey));
    }
    requestLayout();
  }
}
