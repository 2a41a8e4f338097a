/*
 * A LinearLayout whose height is capped by a pixel size read from its max_height_dp attribute or
 * set later in dp. onMeasure replaces the parent's height spec with an AT_MOST spec of that size
 * before measuring normally.
 */
package com.landelor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.landelor.R;

/**
 * A dynamic {@link LinearLayout} that looks at the max height attribute to determine constraints
 */
public class MaxHeightLinearLayout extends LinearLayout {

  private int maxHeightPx;

  public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout);
    // Becomes -1 when the attribute is absent from the layout.
    maxHeightPx = a.getDimensionPixelSize(
        R.styleable.MaxHeightLinearLayout_max_height_dp, -1);
    a.recycle();
  }

  private int dpToPx(int dp) {
    float density = getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel, e.g. density 1.5 and 5 dp gives
    // 7.5 + 0.5 = 8.
    return (int) (density * dp + 0.5);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The parent's height spec is discarded entirely, so only maxHeightPx limits the height.
    super.onMeasure(widthMeasureSpec,
        View.MeasureSpec.makeMeasureSpec(maxHeightPx, View.MeasureSpec.AT_MOST));
  }

  public void setMaxHeightInDp(int maxHeightDp) {
    this.maxHeightPx = dpToPx(maxHeightDp);
  }
}
