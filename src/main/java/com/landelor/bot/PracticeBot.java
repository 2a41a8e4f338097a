/*
 * Runs a fixed list of lesson items as a spoken drill. Each reply is scored against the current
 * item's answers: a passing score moves to the next item, and a failing one opens a retry dialog
 * with Retry and Skip. After a reply that does not end the drill, the next prompt, or the same
 * prompt again on failure, is posted to the listener after a short delay. That prompt is
 * optionally preceded by a popup with the text and meaning of the item just answered. The skipped
 * flag array is shared between evaluate's delayed prompt and the dialog, so Skip suppresses that
 * prompt and posts its own.
 */
package com.landelor.bot;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.landelor.LearnApplication;
import com.landelor.R;
import com.landelor.fluid.ChatActivity;
import com.landelor.storage.ConfusionMatcher.MatchResult;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PracticeBot implements Bot2 {
    private LessonItem currentState;
    private List<LessonItem> states;
    private BotListener listener;
    private int index;
    private boolean finished;
    private String customName;
    private final LearnApplication app;
    private final ChatActivity activity;
    private final boolean showMeaningPopup;

    /**
     * The list must hold at least one item, because the first one is taken at once.
     */
    public PracticeBot(List<LessonItem> items, LearnApplication app, ChatActivity activity, boolean showMeaningPopup) {
        this.states = items;
        index = 0;
        currentState = items.get(index);
        this.app = app;
        this.activity = activity;
        this.showMeaningPopup = showMeaningPopup;
    }

    @Override
    public MatchResult evaluate(String userResponse) {
        MatchResult bestResult = null;
        final LessonItem item = currentState;
        // Keeps the highest score among non-null results; on a tie the earlier pair stays.
        for (LessonItem.AnswerPair pair : currentState.getPairs()) {
            MatchResult result = app.matchSingle(pair.answer,
                    pair.answerMeaning,
                    userResponse);
            if (result != null
                    && (bestResult == null || result.getScore() > bestResult.getScore())) {
                bestResult = result;
            }
        }
        // Logged as the reply followed by the score in brackets, for example "hola (80)", or with
        // empty brackets when nothing matched.
        String resultLog = bestResult == null ? " ()" : " (" + bestResult.getScore() + ")";

        app.analytics.trackEvent(activity.toString(), "CHAT_PERFORMANCE", userResponse + resultLog, index);
        if (listener == null) {
            Log.e("BasicBot", "Null receiver");
        } else {
            final boolean[] skipped = new boolean[1];
            // A missing result or one below the pass score counts as a failure; the dialog shows
            // the answer of the first pair.
            if (bestResult == null || bestResult.getScore() < app.getPassScore()) {
                //show popup
                showRetryDialog(currentState.getPairs().get(0).answer, skipped);
            } else {
                advance();
                // Once progress reaches 100, no further prompt is scheduled.
                if (getProgress() >= 100) {
                    return bestResult;
                }
            }
            // Picked after any advance, so a pass gives the next item's prompt and a failure
            // repeats the current item.
            final String prompt = currentState.pickRandom();

            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (showMeaningPopup) {
                        activity.onBeforeScore();
                    }
                    // The flag is set by Skip in the retry dialog, which posts its own prompt;
                    // onBeforeScore above still runs either way.
                    if (skipped[0]) {
                        return;
                    }
                    listener.onMessage(getName(), prompt);
                }
            };
            if (showMeaningPopup) {
                final Runnable repeat = new Runnable() {

                    @Override
                    public void run() {
                        View pv = activity.getLayoutInflater().inflate(R.layout.meaning_popup, null);
                        ((TextView) pv.findViewById(R.id.text)).setText(item.pickRandom());
                        ((TextView) pv.findViewById(R.id.meaning)).setText(item.getMeaning());
                        // Uses item, captured before advance, so the popup describes the item just
                        // answered; the prompt follows 3000 ms later, compared with 200 ms without
                        // the popup.
                        activity.showPopup(pv);
                        app.taskRunner.postDelayed(runnable, 3000);
                    }

                };
                app.taskRunner.post(repeat);
            } else {
                app.taskRunner.postDelayed(runnable, 200);
            }
        }

        return bestResult;
    }

    private void showRetryDialog(String answer, boolean[] skipped) {
        RetryDialog rd = new RetryDialog();
        rd.configure(activity, answer, skipped, this);
        rd.show(activity.getSupportFragmentManager(), "dialogTagUnused");
    }

    /**
     * Marks the bot finished when the index passes the end, or when it lands on the last item and
     * that item has no pairs; in both cases getStatus reports success.
     */
    private void advance() {
        index++;
        if (index >= states.size()) {
            finished = true;
        } else {
            currentState = states.get(index);
            if (index + 1 == states.size()) {
                //if item is blank, and we're on the last one, we can end.
                if (currentState.pairs == null || currentState.pairs.isEmpty()) {
                    finished = true;
                }
            }
        }
    }

    public int getProgress() {
        if (states.size() == 0) {
            return 0;
        }
        // Integer percentage of items passed or skipped: with four items and index 3 this is 75,
        // and it reaches 100 only when the index equals the list size.
        return (index * 100) / states.size();
    }
    
    @Override
    public void setListener(BotListener listener) {
        this.listener = listener;
        // The first prompt is sent as soon as a listener is attached.
        if (listener != null) {
            String firstQuestion = currentState.pickRandom();
            listener.onMessage(getName(), firstQuestion);
        }
    }

    @Override
    public String getStatus() {
        return finished ? "success" : currentState.getKey();
    }

    public void setCustomName(String lesson) {
        customName = lesson;
    }

    @Override
    public String getPrompt() {
        return currentState.question;
    }

    @Override
    public String getName() {
        return customName != null ? customName : "Coach";
    }

    @Override
    public String getMeaningLabel() {
        return currentState.meaning;
    }

    @Override
    public Collection<String> getSuccessStates() {
        return Collections.singleton("success");
    }

    @Override
    public LessonItem getCurrentState() {
        return currentState;
    }

    /**
     * Must be set up through configure before show; its fields are plain fields, which is why an
     * instance recreated by the fragment manager has no bot.
     */
    public static class RetryDialog extends DialogFragment {
        boolean[] skipped;
        ChatActivity activity;
        String answer;
        PracticeBot bot;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return buildDialog(savedInstanceState);
        }

        public void configure(ChatActivity activity, String answer, boolean[] skipped, PracticeBot bot) {
            this.activity = activity;
            this.answer = answer;
            this.skipped = skipped;
            this.bot = bot;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated by the fragment manager, after a rotation, it has no bot to answer to and
            // closes at once.
            if (bot == null) {
                setShowsDialog(false);
                dismiss();
            }
        }

        public AppCompatDialog buildDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.that_was_wrong_you_had_to_speak, answer))
                    .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry only restarts listening and leaves the current item unchanged.
                            activity.startListening();
                        }
                    })
                    .setNegativeButton(R.string.skip, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Setting the flag first stops the prompt that evaluate has already
                            // scheduled from also being sent.
                            skipped[0] = true;
                            bot.advance();
                            // Skipping the last item ends the practice: no prompt follows, and
                            // the call without messages still lets the chat see its end.
                            final String[] prompt = bot.getProgress() >= 100
                                    ? new String[0] : new String[] {bot.currentState.pickRandom()};
                            bot.app.flushSpeech();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    bot.listener.onMessage(bot.getName(), prompt);
                                }
                            };
                            bot.app.taskRunner.post(runnable);
                        }
                    }).create();
        }

    }
}
