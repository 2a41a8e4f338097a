/*
 * Reads the fontAsset attribute from a view's XML attributes and returns the matching Typeface
 * from assets/fonts, caching each one by file name in a static map shared by all views.
 */
package com.landelor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import com.landelor.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the typeface a layout names with the "fontAsset" attribute (a file under assets/fonts), for
 * FontTextView, FontButton and FontCheckedTextView. Each font file is loaded once.
 */
public class FontLoader {
  /**
   * Static and shared across threads, so every access is inside synchronized (cache); entries are
   * never removed.
   */
  private static final Map<String, Typeface> cache = new HashMap<String, Typeface>();

  /**
   * Returns null when the view names no font or the file cannot be loaded, so the view keeps the
   * font of its style.
   */
  public static Typeface getTypeface(Context context, AttributeSet attributes) {
    if (attributes == null) {
      return null;
    }
    TypedArray array = context.obtainStyledAttributes(attributes, R.styleable.FontView);
    String font = array.getString(R.styleable.FontView_fontAsset);
    array.recycle();
    // An empty attribute is treated like a missing one.
    if (font == null || font.isEmpty()) {
      return null;
    }
    synchronized (cache) {
      Typeface typeface = cache.get(font);
      if (typeface == null) {
        try {
          // E.g. fontAsset "title.ttf" loads the asset path fonts/title.ttf.
          typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
          cache.put(font, typeface);
        } catch (RuntimeException e) {
          // A failed load is not cached, so the caller gets null and the next view naming that
          // font tries again.
          Log.w("FontLoader", "Could not load font " + font, e);
        }
      }
      return typeface;
    }
  }
}
