package com.landelor.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that allows the font to be set from xml layouts.
 */
public class FontButton extends Button {
  public FontButton(Context context, AttributeSet attribute) {
    super(context, attribute);
    // Only a non-null typeface replaces the default font from the style.
    Typeface typeface = FontLoader.getTypeface(context, attribute);
    if (typeface != null) {
      setTypeface(typeface);
    }
  }
}
