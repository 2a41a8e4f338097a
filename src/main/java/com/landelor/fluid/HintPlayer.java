/*
 * Steps through word hints in a container, replacing its content with one inflated view per hint
 * and speaking the word through activity.app. index tracks the current hint; the next and replay
 * taps come back to onClick, and once index passes the end, onFinished runs. After release,
 * showNext and onClick do nothing.
 */
package com.landelor.fluid;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landelor.BaseActivity;
import com.landelor.R;
import com.landelor.Workflow.WordMeaning;

import java.util.List;

/**
 * Plays a lesson's hints (the hint_to_play words of its Phrases) one at a time in a container:
 * each word is shown with its meaning and spoken aloud. After the last hint the finished callback
 * runs.
 */
public class HintPlayer implements View.OnClickListener {
  private final BaseActivity activity;
  private final LinearLayout container;
  private final Runnable onFinished;
  private final List<WordMeaning> hints;
  /**
   * -1 before start; showNext increments before reading, so the first hint shown is index 0.
   */
  private int index = -1;
  private boolean released;

  public HintPlayer(BaseActivity activity, LinearLayout container, Runnable onFinished,
                    List<WordMeaning> hints) {
    this.activity = activity;
    this.container = container;
    this.onFinished = onFinished;
    this.hints = hints;
  }

  /**
   * Shows and speaks the first hint; with no hints the finished callback runs at once.
   */
  public void start() {
    index = -1;
    showNext();
  }

  private void showNext() {
    if (released) {
      return;
    }
    index++;
    // Once this is reached, index equals hints.size(), which the guard in onClick uses to ignore
    // further taps.
    if (index >= hints.size()) {
      onFinished.run();
      return;
    }
    WordMeaning hint = hints.get(index);
    // Drops the previous hint's view so exactly one hint view is in the container.
    container.removeAllViews();
    View view = activity.getLayoutInflater().inflate(R.layout.hint_player, container, false);
    ((TextView) view.findViewById(R.id.hint_player_word)).setText(hint.getWord());
    ((TextView) view.findViewById(R.id.hint_player_meaning)).setText(hint.getMeaning());
    view.findViewById(R.id.hint_player_next).setOnClickListener(this);
    view.findViewById(R.id.hint_player_replay).setOnClickListener(this);
    container.addView(view);
    activity.app.speak(hint.getWord());
  }

  @Override public void onClick(View v) {
    // After the last hint a late tap on the old view neither runs onFinished again nor reads past
    // the list.
    if (released || index >= hints.size()) {
      return;
    }
    if (v.getId() == R.id.hint_player_next) {
      // Cuts off the current word so it does not overlap the next one spoken.
      activity.app.stopSpeaking();
      showNext();
    } else if (v.getId() == R.id.hint_player_replay) {
      activity.app.speak(hints.get(index).getWord());
    }
  }

  /**
   * Stops the speech; later taps do nothing.
   */
  public void release() {
    released = true;
    // app may be null here, so speech is stopped only when it exists.
    if (activity.app != null) {
      activity.app.stopSpeaking();
    }
  }
}
