package com.landelor.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * A view that allows the font to be set from xml layouts in a {@link android.widget.CheckedTextView}.
 * */
public class FontCheckedTextView extends CheckedTextView {
  public FontCheckedTextView(Context context, AttributeSet attribute) {
    super(context, attribute);
    // Only a non-null typeface from the xml attributes replaces the default font.
    Typeface typeface = FontLoader.getTypeface(context, attribute);
    if (typeface != null) {
      setTypeface(typeface);
    }
  }
}
