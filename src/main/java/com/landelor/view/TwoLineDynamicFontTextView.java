/*
 * Takes the layout's text size at construction as the upper bound and caps the view at two lines.
 * setDynamicText resets to that size, sets the text, then after layout shrinks it step by step.
 */
package com.landelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A text view of at most two lines: setDynamicText shrinks the font, down to half its size in the
 * layout, until the text fits in two lines.
 */
public class TwoLineDynamicFontTextView extends FontTextView {
  private final float maxTextSize;

  public TwoLineDynamicFontTextView(Context context, AttributeSet attribute) {
    super(context, attribute);
    // Pixel size from the layout: the start size for every setDynamicText and, halved, the floor.
    maxTextSize = getTextSize();
    setMaxLines(2);
  }

  public void setDynamicText(CharSequence text) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
    super.setText(text);
    // Posted so the shrink runs after layout, when getLayout and getWidth reflect the new text.
    post(new Runnable() {
      @Override
      public void run() {
        shrinkToFit();
      }
    });
  }

  private void shrinkToFit() {
    float size = getTextSize();
    // Each pass lays the text out again at a size 10% smaller.
    while (getLayout() != null && getLayout().getLineCount() > 2 && size * 0.9f >= maxTextSize / 2) {
      size *= 0.9f;
      setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      // Remeasuring at the current width rebuilds the layout, so the loop reads the line count at
      // the new size.
      measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }
  }
}
