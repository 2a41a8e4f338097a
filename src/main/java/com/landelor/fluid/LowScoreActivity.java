/*
 * Gate screen that compares the player's total score with a required minimum. createIntent packs a
 * config hiding the tip action and the three drawers, plus the minimum. onAppReady reads the
 * minimum before the base setup and wires the three buttons. onResume chooses between review mode
 * and next mode each time the screen returns. Review opens a word review, play_previous_level
 * builds a level list in place, and next continues only when the score is high enough.
 */
package com.landelor.fluid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landelor.BaseActivity;
import com.landelor.LearnApplication;
import com.landelor.R;
import com.landelor.Workflow.ConfigProto;
import com.landelor.Workflow.ConfigProto.Action;
import com.landelor.Workflow.ConfigProto.Drawer;

public class LowScoreActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Intent extra key for the minimum; a missing extra reads as -1, which every score from -1 up
   * satisfies.
   */
  private static String MIN_SCORE_KEY = "min_score_required";

  public static Intent createIntent(LearnApplication app, int minScore) {
    ConfigProto.Builder builder = ConfigProto.newBuilder();
    builder.addHideAction(Action.TIP);
    builder.addHideDrawer(Drawer.CONVERSATION);
    builder.addHideDrawer(Drawer.SITUATION);
    builder.addHideDrawer(Drawer.WORD);
    Intent intent = new Intent(app.getApplicationContext(), LowScoreActivity.class);
    intent.putExtra("config", builder.build().toByteArray());
    intent.putExtra(MIN_SCORE_KEY, minScore);
    return intent;
  }

  private int minScore;

  @Override protected void showTip() {
  }

  @Override protected void onAppReady(Bundle savedInstanceState) {
    minScore = getIntent().getIntExtra(MIN_SCORE_KEY, -1);
    super.onAppReady(savedInstanceState);
    setContentView(R.layout.less_score_activity);
    ((TextView) findViewById(R.id.less_score_message)).setText(getString(R.string.less_score_message, minScore, getProgress().getTotalScore()));
    findViewById(R.id.review).setOnClickListener(this);
    findViewById(R.id.play_previous_level).setOnClickListener(this);
    findViewById(R.id.next).setOnClickListener(this);
    // Only the first creation is tracked, not a recreation from saved state.
    if (savedInstanceState == null) {
      app.analytics.trackLowScoreShown(toString(), getProgress().getTotalScore());
    }
  }

  /**
   * Compares minScore with the current total on every resume. Example: minScore 50 and score 40
   * hide next and show review and the previous-level box with fish4; a score of 50 or more shows
   * only next, with fish1.
   */
  @Override protected void onResume() {
    super.onResume();
    TextView score = (TextView) findViewById(R.id.less_score_message);
    int playerScore = getProgress().getTotalScore();
    refreshScore();
    if (minScore > playerScore) {
      // this is it - hide next button and review the word
      findViewById(R.id.next).setVisibility(View.GONE);
      findViewById(R.id.review).setVisibility(View.VISIBLE);
      findViewById(R.id.play_previous_level_container).setVisibility(View.VISIBLE);
      ((ImageView) findViewById(R.id.emoticon)).setImageResource(R.drawable.fish4);
      // 200 ms later the review button is hidden again when buildReviewIntent(app, true) returns
      // null.
      app.taskRunner.postDelayed(new Runnable() {
        @Override public void run() {
          if (ReviewWordActivity.buildReviewIntent(app, true) == null) {
            findViewById(R.id.review).setVisibility(View.GONE);
          }
        }
      }, 200);
      score.setText(getString(R.string.less_score_message, minScore, playerScore));
    } else {
      // this is it - hide review button and show next button.
      findViewById(R.id.next).setVisibility(View.VISIBLE);
      findViewById(R.id.review).setVisibility(View.GONE);
      findViewById(R.id.play_previous_level_container).setVisibility(View.GONE);
      ((ImageView) findViewById(R.id.emoticon)).setImageResource(R.drawable.fish1);
      score.setText(R.string.less_score_message_next);
    }
  }

  /**
   * Appends the total score when app and progress exist; analytics calls in this class pass this
   * string as the screen label.
   */
  @Override public String toString() {
    return app == null || getProgress() == null
        ? super.toString()
        : super.toString() + " TIMES " + Integer.toString(getProgress().getTotalScore());
  }

  /**
   * The exit is tracked with the current score before the default back runs.
   */
  @Override public void onBackPressed() {
    app.analytics.trackExit(toString(), "", getProgress().getTotalScore());
    super.onBackPressed();
  }

  @Override public void onClick(View v) {
    // A null intent means nothing to review: the button is hidden and a toast shown. Otherwise the
    // CALLBACK extra is forwarded to the review screen, and this one closes.
    if (v.getId() == R.id.review) {
      Intent intent = ReviewWordActivity.buildReviewIntent(app, false);
      if (intent == null) {
        findViewById(R.id.review).setVisibility(View.GONE);
        showToast(getString(R.string.not_much_to_review));
      } else {
        app.analytics.trackLowScoreReview(toString(), getProgress().getTotalScore());
        intent.putExtra("CALLBACK", getIntent().getStringExtra("CALLBACK"));
        startActivity(intent);
        finish();
      }
    } else if (v.getId() == R.id.play_previous_level) {
      // The button hides itself on the first tap, so the level view is built into the container
      // only once, by a WorkflowRenderer given the current score as its minimum.
      View button = findViewById(R.id.play_previous_level);
      if (button.getVisibility() != View.GONE) {
        button.setVisibility(View.GONE);
        WorkflowRenderer helper = new WorkflowRenderer(this);
        helper.setMinScore(getProgress().getTotalScore());
        ViewGroup container = (ViewGroup) findViewById(R.id.play_previous_level_container);
        helper.createView(container, true, true);
      }
    } else if (v.getId() == R.id.next) {
      // The score is checked again here, so a tap does nothing while it is below minScore.
      if (minScore <= getProgress().getTotalScore()) {
        loadAndShowScore(true);
      }
    }
  }
}
