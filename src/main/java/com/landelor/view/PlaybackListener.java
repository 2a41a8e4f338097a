/*
 * Holds two flags for one chat message and calls the attached TipListener whenever either one
 * actually changes. setActive is just setMeaningShown, and the listener gets this object back to
 * read the index and the flags.
 */
package com.landelor.view;

import java.util.List;

/**
 * The state of one message of a chat: whether its meaning and its possible answer have been shown.
 * Each change is told to the screen's TipListener, which decides which tip comes next.
 */
public class PlaybackListener {

  /**
   * The screen that shows tips as the user reads the messages.
   */
  public interface TipListener {
    /** The words of the expected answers, or null when there are none. */
    List<String> getHintWords();

    /**
     * Called after the flag has been updated, so the listener reads the new value.
     */
    void onPlaybackChanged(PlaybackListener listener);
  }

  private final int index;
  /**
   * Set by attach; a later attach replaces the earlier one, and before any attach, changes are
   * stored but no one is told.
   */
  private TipListener tipListener;
  private boolean meaningShown;
  private boolean answerShown;

  public PlaybackListener(int index) {
    this.index = index;
  }

  /** The position of the message in the chat. */
  public int getIndex() {
    return index;
  }

  public void attach(TipListener listener) {
    this.tipListener = listener;
  }

  public boolean isMeaningShown() {
    return meaningShown;
  }

  public void setMeaningShown(boolean shown) {
    // Setting the same value again does nothing, so true followed by true notifies once.
    if (meaningShown != shown) {
      meaningShown = shown;
      notifyChanged();
    }
  }

  public boolean isAnswerShown() {
    return answerShown;
  }

  public void setAnswerShown(boolean shown) {
    // Same rule as setMeaningShown: only a real change notifies.
    if (answerShown != shown) {
      answerShown = shown;
      notifyChanged();
    }
  }

  /**
   * Called when the message's meaning has been played to the user (shown with the quiz of the
   * message).
   */
  public void setActive(boolean active) {
    setMeaningShown(active);
  }

  private void notifyChanged() {
    if (tipListener != null) {
      tipListener.onPlaybackChanged(this);
    }
  }
}
