package com.landelor.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landelor.R;

import java.util.Locale;

/**
 * A layout that uses the FlowingLayout as a base to show flowing text views.
 */
public class FlowingText extends FlowingLayout implements View.OnClickListener {
  public FlowingText(Context context) {
    super(context);
  }

  public FlowingText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TextView addTextView(String string, Locale locale, int textAppearanceRef) {
    return addTextViewWithMargins(string, locale, textAppearanceRef, 0, 0);
  }

  public TextView addTextViewWithMargins(String string, Locale locale, int textAppearanceRef,
      int rightLeftMargin, int topBottomMargin) {
    return addConfiguredTextView(string, locale, textAppearanceRef, rightLeftMargin,
        topBottomMargin, true);
  }

  /**
   * Adds a custom {@link TextView} to the view.
   *
   * @param string the text to set the view
   * @param locale the locale to set the text to (UI only, not usable for translation)
   * @param textAppearanceRef the text appearance
   * @param rightLeftMargin the size in pixels for the left and right margins
   * @param topBottomMargin the size in pixels for the top and bottom margins
   * @param clickable whether to make it interactable with the user or not
   * @return the newly created text view
   */
  public TextView addConfiguredTextView(String string, Locale locale, int textAppearanceRef,
      int rightLeftMargin, int topBottomMargin, boolean clickable) {
    TextView view = (TextView) LayoutInflater
        .from(getContext()).inflate(R.layout.floating_text_view, this, false);

    view.setText(string);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // Text locale can only be set from Jelly Bean MR1 on. Older devices ignore the locale.
      view.setTextLocale(locale);
    }
    // Zero means keep the appearance from the inflated layout.
    if (textAppearanceRef != 0) {
      view.setTextAppearance(getContext(), textAppearanceRef);
    }
    // The deleted-text style also gets a strikethrough, which the appearance alone does not give.
    if (textAppearanceRef == R.style.deletedText) {
      view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
    addView(view);
    // Assumes the generated params are margin params, which LinearLayout params are.
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    lp.bottomMargin = topBottomMargin;
    lp.topMargin = topBottomMargin;
    lp.leftMargin = rightLeftMargin;
    lp.rightMargin = rightLeftMargin;
    if (clickable) {
      view.setOnClickListener(this);
    }

    return view;
  }

  public interface TextClickListener {
    void onTextClick(FlowingText flowingText, TextView clicked);
  }

  private TextClickListener textClickListener;

  public void setTextClickListener(TextClickListener listener) {
    this.textClickListener = listener;
  }

  @Override
  public void onClick(View v) {
    // Clicks are dropped while no listener is set.
    if (v instanceof TextView && textClickListener != null) {
      textClickListener.onTextClick(this, (TextView) v);
    }
  }

  /**
   * Returns the concatenation of all text views display (in order, taking no notice of view ids).
   *
   * @return the text to show the user
   */
  public String getText() {
    // Each visible text gets a trailing space, so the result ends with one space, or is empty if
    // there are none.
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == View.VISIBLE && child instanceof TextView) {
        builder.append(((TextView) child).getText());
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  /**
   * Applies to hidden children too, unlike getText. The flag is OR-ed in, never cleared.
   */
  public void setTextPaintFlagAndDisable(int flag) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child instanceof TextView) {
        TextView view = ((TextView) child);
        view.setPaintFlags(view.getPaintFlags() | flag);
        view.setEnabled(false);
      }
    }
  }
}
