/*
 * Handles a tap on one text view inside a FlowingText by looking the tapped text up in the
 * dictionary and writing the result into the activity's placeholder view. Taps on the first child,
 * on empty text and on delimiters change nothing. A missing meaning is tracked as a warning, and a
 * not-found message is shown instead.
 */
package com.landelor;

import android.util.Log;
import android.widget.TextView;

import com.landelor.storage.Dictionary;
import com.landelor.storage.TokenUtil;
import com.landelor.view.FlowingText;

public class WordMeaningClickListener implements FlowingText.TextClickListener {
    private final Dictionary dictionary;
    private final BaseActivity activity;

    public WordMeaningClickListener(Dictionary dictionary, BaseActivity activity) {
        this.activity = activity;
        this.dictionary = dictionary;
    }

    @Override
    public void onTextClick(FlowingText parent, TextView view) {
        String currentText = view.getText().toString();
        Log.i("TextMeaningClickListener", "Selected text " + view.getText());
        if (parent != null && parent.getChildAt(0) == view) {
            //special case if it's the first text box
            Log.i("TextMeaningClickListener", "First text ");
        } else if (!currentText.isEmpty() && !TokenUtil.isDelimiter(currentText)) {
            String result = dictionary.lookupMeaning(currentText);
            // The placeholder is looked up again on each tap in the activity's current layout.
            TextView placeholder = (TextView) activity.findViewById(R.id.placeholder);
            if (result != null) {
                placeholder.setText(currentText + ": " + result);
            } else {
                activity.app.analytics.trackWarning("MISSING_WORD_MEANING", currentText);
                placeholder.setText(activity.getString(R.string.word_meaning_not_found, currentText));
            }
        }
    }
}
