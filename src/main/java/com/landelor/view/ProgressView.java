package com.landelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.landelor.R;

/**
 * A simple {@link LinearLayout}-based progress bar that supports filling up by making the x
 * percent filled bar have a weight layout of X and the invisible bar 1-X total weight.
 */
public class ProgressView extends LinearLayout {

  private View filledView;
  private View remainingView;

  public ProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ProgressView(Context context) {
    this(context, null);
  }

  private void initViews() {
    setOrientation(HORIZONTAL);
    filledView = new View(getContext());
    remainingView = new View(getContext());
    addView(filledView);
    addView(remainingView);
    filledView.setBackgroundColor(getResources().getColor(R.color.progress));
    LayoutParams params = (LayoutParams) filledView.getLayoutParams();
    params.height = LayoutParams.MATCH_PARENT;
    // Zero widths let the weights alone split the row.
    params.width = 0;
    params.weight = 0;
    params = (LayoutParams) remainingView.getLayoutParams();
    params.height = LayoutParams.MATCH_PARENT;
    params.width = 0;
    params.weight = 1;
  }

  public void setProgress(float progress) {
    // Zero or negative becomes 1%, so a sliver always shows. Values are fractions 0 to 1, and
    // values above 1 give the rest a negative weight.
    float foundPercent = (progress <= 0 ? 0.01f : progress);
    ((LayoutParams)filledView.getLayoutParams()).weight = foundPercent;
    ((LayoutParams)remainingView.getLayoutParams()).weight = 1 - foundPercent;
    requestLayout();
  }
}
