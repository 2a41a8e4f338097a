/*
 * Answers taps on words in a FlowingText with a popup quiz card showing the word's meaning. The
 * meaning comes first from entries stored by putMeaning, then from the app dictionary, and
 * otherwise the word itself is shown. putMeaning and flushMeanings share one map, and
 * flushMeanings copies its entries into the dictionary on app.taskRunner once the dictionary is
 * open. The card controller comes from the activity, so an activity must be set, through the
 * constructor or setActivity, before taps or flushing do anything.
 */
package com.landelor;

import android.view.ViewGroup;
import android.widget.TextView;

import com.landelor.fluid.FluidBaseActivity;
import com.landelor.view.FlowingText;

import java.util.HashMap;
import java.util.Map;

public class WordClickHandler implements FlowingText.TextClickListener {
    private FluidBaseActivity activity;
    private FlashCardController popupController;
    private Map<String, String> popupMeanings;

    /**
     * Leaves activity null, so onTextClick returns at once until setActivity is called.
     */
    public WordClickHandler() {

    }
    public WordClickHandler(FluidBaseActivity activity) {
        this.activity = activity;
        this.popupController = activity.getHelper();
    }

    public void setActivity(FluidBaseActivity baseActivity) {
        this.activity = baseActivity;
        popupController = activity.getHelper();
    }

    public void putMeaning(String popupMeaning, String meaning) {
        if (popupMeanings == null) {
            popupMeanings = new HashMap<String, String>();
        }
        synchronized (popupMeanings) {
            popupMeanings.put(popupMeaning, meaning);
        }
    }

    /**
     * The lock covers handing off the task; the map is iterated later on the runner under the same
     * lock.
     */
    public void flushMeanings() {
        if (activity != null && popupMeanings != null) {
            final LearnApplication learnApp = activity.app;
            synchronized (popupMeanings) {
                learnApp.taskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            if (!learnApp.dictionary.isOpen()) {
                                if (learnApp.getCurrentActivity() == activity) {
                                    // While the dictionary is closed, the same task retries after
                                    // 2000 ms, but only while this activity is current; otherwise
                                    // it stops and the meanings are not copied.
                                    learnApp.taskRunner.scheduleDelayed(this, 2000);
                                }
                            } else {
                                synchronized (popupMeanings) {
                                    for (Map.Entry<String, String> e: popupMeanings.entrySet()) {
                                        activity.app.dictionary.onEntry(e.getKey(), e.getValue());
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onTextClick(FlowingText flowingText, TextView view) {
        if (activity == null) return;
        String word = view.getText().toString();
        if (word.isEmpty()) return;
        activity.app.analytics.trackClick(AnalyticsTracker.ClickSource.WORD, word);
        String meaning = popupMeanings != null ? popupMeanings.get(word) : null;
        if (meaning == null) {
            meaning = activity.app.dictionary.findMeaning(word);
        }
        // An empty dictionary result counts as missing, so the card then shows the word as its own
        // meaning.
        if (meaning == null || meaning.isEmpty()) {
            meaning = word;
        }
        ViewGroup linearLayout = (ViewGroup) activity.getLayoutInflater().
                inflate(R.layout.word_meaning_popup, null);
        popupController.bindViews(linearLayout, R.drawable.drawer,
                R.drawable.drawer_semi_dark_filled);

        FlashCardController.QuizItem popupItem =
                FlashCardController.QuizItem.createWordQuiz(word, meaning, true);
        popupItem.allowOptions = true;
        popupItem.prefersAudio = true;

        popupController.showQuiz(popupItem);
        activity.showPopup(linearLayout);
    }
}
