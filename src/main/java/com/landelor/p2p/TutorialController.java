/*
 * Walks the user through a first chat with a floating tip view. Step 0 points at the role and task
 * header, step 1 at the record button, step 2 at the first message's play button and step 3 at its
 * send button; any later step removes the tip. stepIndex is the shared state: arrow clicks move it
 * directly, while clicks on play, send and delete refresh the activity's tutorial and may advance
 * it before the step is shown again after a delay. A null tipView means the tutorial is over, and
 * every path that shows a step checks it first.
 */
package com.landelor.p2p;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landelor.AnalyticsTracker;
import com.landelor.R;

public class TutorialController implements View.OnClickListener {
  /**
   * Below 0 nothing is shown; 4 or more ends the tutorial on the next showStep.
   */
  protected int stepIndex;
  private P2PChatActivity activity;
  private AnalyticsTracker tracker;
  private View tipView;
  private String taskWord;
  private ViewGroup chatList;
  private ViewGroup root;

  @Override
  public void onClick(View v) {
    final int viewId = v.getId();
    if (viewId == R.id.left_arrow) {
      previousStep();
    } else if (viewId == R.id.right_arrow) {
      nextStep();
    } else if (viewId == R.id.play_pause_item || viewId == R.id.send_item
        || viewId == R.id.delete_item) {
      activity.refreshTutorial();
      // Playing counts as progress only on the play step, while sending always advances. Sending
      // at step 3, for example, gives 4, which finishes the tutorial on the delayed showStep.
      if (viewId == R.id.play_pause_item && stepIndex == 2) {
        stepIndex++;
      }
      if (viewId == R.id.send_item) {
        stepIndex++;
      }
      if (stepIndex > 0 && tipView != null) {
        // The check repeats inside the delayed task because finishTutorial may clear the tip
        // during the 500 ms.
        root.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (stepIndex > 0 && tipView != null) {
              showStep();
            }
          }
        }, 500);
      }
    }
  }

  private void previousStep() {
    stepIndex--;
    // Clamps at -1, so going back past the first step leaves the tip unchanged, because showStep
    // ignores negative steps.
    if (stepIndex < 0) {
      stepIndex = -1;
    }
    showStep();
  }

  void nextStep() {
    // Holds the user on the record step until the chat list has at least one message.
    if (!(stepIndex == 1 && chatList.getChildCount() == 0)) {
      stepIndex++;
      showStep();
    }
  }

  private void enlargeHeader() {
    View header = activity.getHeaderView();
    if (header != null) {
      TextView tx = (TextView) header.findViewById(R.id.header_message);
      // Sets the header message to 24 sp; skipped when the activity has no header view.
      tx.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
    }
  }

  void showStep() {
    if (stepIndex < 0 || tipView == null) {
      return;
    }
    // Every step starts with the overlay hidden, input disabled and both arrows shown; each case
    // then hides what it does not want.
    activity.setOverlayVisible(false);
    activity.setInputEnabled(false);
    View leftArrow = tipView.findViewById(R.id.left_arrow);
    View rightArrow = tipView.findViewById(R.id.right_arrow);
    if (leftArrow != null) {
      leftArrow.setVisibility(View.VISIBLE);
      rightArrow.setVisibility(View.VISIBLE);
    }
    switch (stepIndex) {
      case 0:
        leftArrow.setVisibility(View.GONE);
        activity.showTipBelow(
            activity.getString(R.string.your_role_and_task_shown_here),
            activity.findViewById(R.id.header_tip_anchor),
            R.color.brown_box);
        enlargeHeader();
        tracker.trackOnboardingStep("role");
        break;
      case 1: {
        // Names the word to say when a task word is set; while recording, the tip instead tells
        // the user to click again to stop.
        String taskString = (taskWord == null)
            ? activity.getString(R.string.click_here_to_record)
            : activity.getString(R.string.click_here_and_say, taskWord);
        activity.showTipAbove(
            activity.isListening()
                ? activity.getString(R.string.click_again_to_stop_recording)
                : taskString,
            activity.findViewById(
                R.id.speak), R.color.brown_box);
        enlargeHeader();
        RelativeLayout.LayoutParams params =
            (RelativeLayout.LayoutParams) tipView.getLayoutParams();
        // With no messages the right arrow is hidden and the margin equals the height of
        // say_something. Otherwise the margin is the distance from the chat list's top to the
        // root's bottom, for example 1800 - 600 = 1200 px.
        if (chatList.getChildCount() == 0) {
          rightArrow.setVisibility(View.GONE);
          params.bottomMargin =
              activity.findViewById(R.id.say_something).getHeight();
        } else {
          params.bottomMargin = root.getBottom() - chatList.getTop();
        }
        tipView.requestLayout();
        tracker.trackOnboardingStep("record");
        break;
      }
      case 2: {
        // No message, or no play button in the first row, ends the tutorial at once and skips the
        // "play" analytics event.
        if (chatList.getChildCount() == 0) {
          finishTutorial();
          break;
        }
        final View playItem =
            chatList.getChildAt(0).findViewById(R.id.play_pause_item);
        if (playItem == null) {
          finishTutorial();
          break;
        }
        // After 500 ms the margin is recomputed as in step 1. The tip is shown only if the
        // tutorial is still running and the play button is visible at that moment.
        playItem.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (tipView != null) {
              RelativeLayout.LayoutParams params =
                  (RelativeLayout.LayoutParams) tipView.getLayoutParams();
              if (chatList.getChildCount() == 0) {
                View rightArrow = tipView.findViewById(R.id.right_arrow);
                rightArrow.setVisibility(View.GONE);
                params.bottomMargin =
                    activity.findViewById(R.id.say_something).getHeight();
              } else {
                params.bottomMargin = root.getBottom() - chatList.getTop();
              }
              if (playItem.getVisibility() == View.VISIBLE) {
                activity.showTipRight(
                    activity.getString(R.string.click_here_to_play),
                    playItem, R.color.brown_box);
              }
            }
          }
        }, 500);
        tracker.trackOnboardingStep("play");
        break;
      }
      case 3: {
        if (chatList.getChildCount() == 0) {
          finishTutorial();
          break;
        }
        View sendItem = chatList.getChildAt(0).findViewById(R.id.send_item);
        if (sendItem == null) {
          finishTutorial();
          break;
        }
        // An invisible send button gets no tip, but the step is still tracked.
        if (sendItem.getVisibility() == View.VISIBLE) {
          activity.showTipRight(
              activity.getString(R.string.click_here_to_send), sendItem,
              R.color.brown_box);
        }
        tracker.trackOnboardingStep("send");
        break;
      }
      default:
        // Any step past 3, including one reached by sending, ends here.
        tracker.trackOnboardingStep("finish");
        finishTutorial();
        break;
    }
  }

  /**
   * Clearing tipView makes pending delayed tasks and later showStep calls do nothing; the activity
   * is refreshed even if the tip was already gone.
   */
  private void finishTutorial() {
    if (tipView != null) {
      root.removeView(tipView);
      tipView = null;
    }
    activity.refreshTutorial();
  }
}
