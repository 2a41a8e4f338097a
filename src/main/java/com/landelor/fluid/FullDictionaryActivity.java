/*
 * Shows the full dictionary: buildContent wraps a padded FrameLayout in the main container and
 * attaches a FullDictionaryController to it, and tips are switched off.
 */
package com.landelor.fluid;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FullDictionaryActivity extends FluidBaseActivity {

  private FullDictionaryController dictionary;

  @Override public void buildContent(LinearLayout mainContainer) {
    FrameLayout container = new FrameLayout(this);
    container.setPadding(10, 10, 10, 30);
    mainContainer.addView(container);
    dictionary = new FullDictionaryController(app);
    dictionary.attach(container, this);
  }

  @Override protected void showTip() {
    // no tips on this page
  }
}
