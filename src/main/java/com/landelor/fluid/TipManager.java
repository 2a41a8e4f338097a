/*
 * Shows tooltips by finding anchor views in the activity and calling its showTip, showTipAbove,
 * showTipBelow or showTipRight with the same brown box colour. Most methods show their tip at
 * once, while showCurrentStateTip goes through showTip, which delays via the anchor. Two fields
 * carry state between calls: tipShown limits the current-state tip to one showing per instance,
 * and conversationState makes the words and conversation tips alternate.
 */
package com.landelor.fluid;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.landelor.R;
import com.landelor.view.FlowingText;

public class TipManager {
    private final FluidBaseActivity activity;

    private boolean tipShown;
    private int conversationState;

    public TipManager(FluidBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * A null anchor is logged and the tip dropped; otherwise the tip is posted on the anchor and
     * runs on the main thread after delayTime milliseconds, with above choosing showTipAbove over
     * showTip.
     */
    private void showTip(final String text, long delayTime, final View anchor, final boolean above){
        if(anchor==null)
            Log.e("TipManager", "Show tool tip found anchor null");
        else
            anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (above)
                        activity.showTipAbove(text, anchor, R.color.brown_box);
                    else
                        activity.showTip(text, anchor, R.color.brown_box);
                }
            }, delayTime);
    }

    /**
     * Shows the current-state tip, only once per instance.
     */
    public void showCurrentStateTip() {
        if (!tipShown) {
            // The flag is set before the anchor lookup, so even a missing anchor uses up the
            // single showing.
            this.tipShown = true;
            View anchor = activity.findViewById(R.id.placeholder_tooltip_anchor_change);
            showTip(activity.getString(R.string.current_state_shown_here), 500, anchor, true);
        }
    }

    public void showConversationOrWordsTip() {
        // From the initial 0 the else branch runs, so calls alternate: words (state 1),
        // conversation (state 2), words (state 1), and so on.
        if (conversationState > 0 && conversationState < 2) {
            conversationState = 2;
            activity.showTip(activity.getString(R.string.use_conversation), activity.findViewById(R.id.conversation_list_handle), R.color.brown_box);
        } else {
            conversationState = 1;
            showWordsTip();
        }
    }

    public void showWordsTip() {
        activity.showTip(activity.getString(R.string.use_words), activity.findViewById(R.id.word_list_handle), R.color.brown_box);
    }

    public void showMoreTip(ListView list) {
        if (list.getChildCount() != 0) {
            View more = null;
            // Stops at the first row whose chat_more view is visible; if none is, more ends up
            // holding the last row's lookup, which may be hidden or null, hence the second check
            // below.
            for (int i = 0; i < list.getChildCount(); i++) {
                more = list.getChildAt(i).findViewById(R.id.chat_more);
                if (more != null && more.getVisibility() == View.VISIBLE) {
                    break;
                }
            }
            Log.w("TIP", "More is " + more);
            if (more != null && more.getVisibility() == View.VISIBLE) {
                Log.w("TIP", "More is visible");
                activity.showTipRight(activity.getString(R.string.tip_more), more, R.color.brown_box);
            }
        } else {
            Log.w("TIP", "Can't because no child");
        }
    }

    public void showSpeakTip() {
        View speak = activity.findViewById(R.id.speak_container).findViewById(R.id.speak);
        activity.showTipBelow(activity.getString(R.string.click_here_to_speak_the_answer), speak, R.color.brown_box);
    }

    public void showWordMeaningTip(ListView list) {
        if (list.getChildCount() != 0) {
            // Only the first visible row is used, and its conversation_container is cast to
            // FlowingText.
            FlowingText ft = (FlowingText) list.getChildAt(0).findViewById(R.id.conversation_container);
            if (ft.getChildCount() >= 2) {
                View translation;
                // With three or more children the tip points at the third child, with exactly two
                // at the second; fewer than two shows nothing.
                if (ft.getChildCount() > 2) {
                    translation = ft.getChildAt(2);
                } else {
                    translation = ft.getChildAt(1);
                }
                activity.showTip(activity.getString(R.string.tip_word_meaning), translation,
                        R.color.brown_box);
            }
        }
    }

    /**
     * Removes the tip on screen, if any; the screen calls it when it releases its helpers.
     */
    public void release() {
        activity.dismissTip();
    }

    public void showPossibleAnswerTip() {
        activity.showTip(activity.getString(R.string.tip_possible_answer), activity.findViewById(R.id.conversation_list_handle), R.color.brown_box);
    }
}
