/*
 * Shows a row of tappable hint words under the chat, built from the answer of the conversation's
 * current lesson item each time the bot sends or streams a message. buildContent makes the row
 * visible and grows the placeholder container height and placeholder bottom padding by 50 pixels
 * each. createChatAdapter wraps the caller's listener so that bot messages rebuild the row before
 * being passed on. Until a stored preference marks it shown, a tip is anchored to the first word
 * after a one-second delay.
 */
package com.landelor.fluid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landelor.AppConfig;
import com.landelor.BaseChatAdapter;
import com.landelor.R;
import com.landelor.ResultListener;
import com.landelor.WordClickHandler;
import com.landelor.bot.LessonItem;
import com.landelor.storage.TokenUtil;
import com.landelor.view.FlowingText;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

public class PrimedChatActivity extends BasicChatActivity {

    FlowingText hintWords2;
    WordClickHandler clickListener;

    @Override
    public void buildContent(final LinearLayout parent) {
        super.buildContent(parent);
        hintWords2 = (FlowingText) findViewById(R.id.hint_words);
        hintWords2.setVisibility(View.VISIBLE);
        findViewById(R.id.placeholder_container).getLayoutParams().height += 50;
        View placeHolder = findViewById(R.id.placeholder);
        placeHolder.setPadding(placeHolder.getPaddingLeft(), placeHolder.getPaddingTop(),
                               placeHolder.getPaddingRight(), placeHolder.getPaddingBottom() + 50);
        clickListener = new WordClickHandler(this);
        hintWords2.setTextClickListener(clickListener);
    }

    @Override
    protected BaseChatAdapter createChatAdapter(final ResultListener<TokenUtil.TokenizedMessage> resultListener) {
        // Wraps the caller's listener rather than replacing it, so every callback is still
        // forwarded; for bot messages the hint row is rebuilt first.
        return super.createChatAdapter(new ResultListener<TokenUtil.TokenizedMessage>() {
            @Override
            public void onSuccess(TokenUtil.TokenizedMessage result) {
                if (!result.fromUser) {
                    showWordMeaningPopup(result);
                }
                resultListener.onSuccess(result);
            }

            @Override
            public void onStart() {
                resultListener.onStart();
            }

            @Override
            public void onProgress(int progress, TokenUtil.TokenizedMessage result) {
                // Streaming updates also refresh the row, so it is cleared and rebuilt on each
                // progress step of a bot message; user messages leave it untouched.
                if (!result.fromUser) {
                    showWordMeaningPopup(result);
                }
                resultListener.onProgress(progress, result);
            }
        });
    }

    /**
     * Reads conversation.getCurrentState() at call time, so the hints come from the lesson item
     * the conversation has reached, not from the message text.
     */
    private void showWordMeaningPopup(TokenUtil.TokenizedMessage message) {
        if (!message.fromUser) {
            showHintWords(conversation.getCurrentState());
        }
    }

    private void showHintWords(LessonItem lessonItem) {
        // Clearing first means an item with no pairs or an empty answer leaves the row empty
        // rather than showing stale words.
        hintWords2.removeAllViews();

        if (lessonItem.getPairs().size() == 0) return;

        // Only the first pair's answer supplies hints; any other pairs are ignored.
        String hintString = ((LessonItem.AnswerPair) lessonItem.getPairs().get(0)).answer;

        if (hintString == null || hintString.isEmpty()) {
            return;
        }

        StringTokenizer stringTokenizer = new StringTokenizer(hintString, AppConfig.punctuationChars);

        // A HashSet drops repeats, so a word appearing twice in the answer gives one chip, and
        // chips come out in hash order rather than answer order.
        Set<String> hintWordSet = new HashSet<String>();

        while (stringTokenizer.hasMoreElements()) {
            String nextWord = stringTokenizer.nextToken();
            if (nextWord.length() > 0) {
                hintWordSet.add(nextWord);
            }
        }

        for (String hintWord : hintWordSet) {
            TextView textView = hintWords2.addTextViewWithMargins(hintWord, app.currentLocale,
                                                                  R.style.FlowingTextViewButton,
                                                                  8, 0);
            textView.setBackgroundResource(R.drawable.flowing_text_button);
            // Margins 8 and 0 are passed on creation, then left and right are overwritten to 4
            // each.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            params.leftMargin = 4;
            params.rightMargin = 4;
        }

        if (!app.userPrefs.isTipPrimedTextShown()) {
            hintWords2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A later refresh during the 1000 ms delay may have emptied the row; returning
                    // here skips the tip without marking it, so it can still show on a later
                    // refresh.
                    if (hintWords2.getChildCount() == 0) {
                        return;
                    }
                    app.userPrefs.markTipPrimedTextShown();
                    View target = hintWords2.getChildAt(0);
                    showTip(getString(R.string.primed_chat_text_tip),
                                    target, R.color.brown_box);
                }
            }, 1000);
        }
    }
}
