package com.landelor.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A {@link android.widget.TextView} that allows the font to be set from xml layouts.
 */
public class FontTextView extends TextView {
  public FontTextView(Context context, AttributeSet attribute) {
    // Default style 0, so the font lookup still runs for views built from xml.
    this(context, attribute, 0);
  }

  public FontTextView(Context context, AttributeSet attribute,  int defStyle) {
    super(context, attribute, defStyle);
    // The typeface is applied after the super constructor, so it overrides any style font when one
    // is found.
    Typeface typeface = FontLoader.getTypeface(context, attribute);
    if (typeface != null) {
      setTypeface(typeface);
    }
  }
}
