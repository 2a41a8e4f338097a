/*
 * Shows a number by selecting one digit row in each of three ListViews for ones, tens and
 * hundreds.
 */
package com.landelor.view;

import android.widget.FrameLayout;
import android.widget.ListView;

public class NumberScroller extends FrameLayout {

  protected NumberScroller() {
    super(null);
  }

  private ListView hundredsList;
  private ListView tensList;
  private ListView onesList;

  public void setNumber(int length) {
    int ones = length % 10;
    // These are single digits. For example, 347 gives ones 7, tens 4 and hundreds 3.
    int tens = (length / 10) % 10;
    // The extra % 10 keeps hundreds one digit, so 1347 shows as 347.
    int hundreds = (length / 100) % 10;
    onesList.setSelection(ones);
    tensList.setSelection(tens);
    hundredsList.setSelection(hundreds);
  }
}
