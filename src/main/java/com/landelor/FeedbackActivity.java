/*
 * Collects optional feedback from two rating bars and a free-text field and sends it when the send
 * button is pressed. Moving a bar updates the label beside it. On send, each rating above 0 is
 * tracked in analytics and stored in user preferences, and any text is tracked too. When a mail
 * app can take the feedback intent, a dialog offers to also send the text by email. Every path
 * with something to send ends by finishing the activity, while an empty form only shows a notice.
 */
package com.landelor;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.landelor.fluid.NoActionFluidActivity;

public class FeedbackActivity extends NoActionFluidActivity
    implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

  private SeekBar interestingSeekBar;
  private SeekBar usefulSeekBar;
  private EditText feedbackText;

  @Override
  public void buildContent(LinearLayout content) {
    getLayoutInflater().inflate(R.layout.feedback, content);
    this.interestingSeekBar = (SeekBar) findViewById(
        R.id.interesting_seekbar);
    this.usefulSeekBar = (SeekBar) findViewById(
        R.id.useful_seekbar);
    this.usefulSeekBar.setOnSeekBarChangeListener(this);
    this.interestingSeekBar.setOnSeekBarChangeListener(this);
    findViewById(R.id.send_feedback).setOnClickListener(this);
    feedbackText = (EditText) findViewById(R.id.feedback_text);
    feedbackText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        onFeedbackChanged();
        return false;
      }
    });
    onFeedbackChanged();
  }

  private void onFeedbackChanged() {
  }

  private boolean hasFeedback() {
    // A rating of 0 is labelled as not known and does not count, so the form is empty only when
    // both bars are at 0 and the text is blank.
    return interestingSeekBar.getProgress() > 0
        || usefulSeekBar.getProgress() > 0
        || feedbackText.getText().length() > 0;
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.send_feedback) {
      if (hasFeedback()) {
        // The activity's string form is passed as the source of every tracked event.
        final String source = toString();
        if (interestingSeekBar.getProgress() > 0) {
          AppState.analytics.trackInterestFeedback(source, interestingSeekBar.getProgress());
          AppState.userPrefs.setInterest(interestingSeekBar.getProgress());
        }
        if (usefulSeekBar.getProgress() > 0) {
          AppState.analytics.trackUsefulFeedback(source, usefulSeekBar.getProgress());
          AppState.userPrefs.setUseful(usefulSeekBar.getProgress());
        }
        if (feedbackText.getEditableText().length() > 0) {
          final String feedbackMessage =
              feedbackText.getEditableText().toString();
          AppState.analytics.trackFeedback(source, feedbackMessage, AppState.preferences.getLevel());
          // Asks the package manager whether any app handles the mail intent; with none, the text
          // is already tracked and the activity just thanks the user and finishes.
          if (getPackageManager().queryIntentActivities(buildEmailIntent(), 0).size() > 0) {
            // The dialog cannot be cancelled, so the user must pick one of the two buttons, and
            // both of them finish the activity.
            new android.support.v7.app.AlertDialog.Builder(this).setTitle(R.string.send_feedback)
                .setMessage(R.string.send_feedback_through_email)
                .setPositiveButton(R.string.send_email,
                    new DialogInterface.OnClickListener() {
                      @Override public void onClick(DialogInterface dialogInterface, int i) {
                        sendFeedbackEmail(feedbackMessage);
                        finish();
                      }
                    })
                .setNegativeButton(R.string.no_send_anonymously, new DialogInterface.OnClickListener() {
                  @Override public void onClick(DialogInterface dialogInterface, int i) {
                    showMessage(getString(R.string.thanks_for_your_feedback));
                    finish();
                  }
                }).setCancelable(false)
                .show();
          } else {
            showMessage(getString(R.string.thanks_for_your_feedback));
            finish();
          }
        } else {
          showMessage(getString(R.string.thanks_for_your_feedback));
          finish();
        }
      } else {
        showMessage(getString(R.string.nothing_to_send));
      }
    }
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    onFeedbackChanged();
    TextView view = (TextView) findViewById(
        seekBar.getId() == R.id.interesting_seekbar
            ? R.id.interestingness : R.id.usefullness);
    // Progress 0 to 5 maps to a label from don't know up to very much; any other value leaves the
    // label unchanged.
    switch (i) {
      case 0:
        view.setText(R.string.dont_know);
        break;
      case 1:
        view.setText(R.string.not_at_all);
        break;
      case 2:
        view.setText(R.string.below_average);
        break;
      case 3:
        view.setText(R.string.average);
        break;
      case 4:
        view.setText(R.string.a_little);
        break;
      case 5:
        view.setText(R.string.very_much);
        break;
    }
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {}

  @Override public void onStopTrackingTouch(SeekBar seekBar) {}

  private Intent buildEmailIntent() {
    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@languageapp.example"});
    // The subject is the feedback string followed by the app version, and the message/rfc822 type
    // asks for apps that send mail.
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_)
        + AppState.getVersion());
    emailIntent.setType("message/rfc822");
    return emailIntent;
  }

  private void sendFeedbackEmail(String message) {
    final Intent emailIntent = buildEmailIntent();
    emailIntent.putExtra(Intent.EXTRA_TEXT, message);
    // A chooser lets the user pick the mail app, even if one is set as default.
    startActivity(Intent.createChooser(emailIntent,
        getString(R.string.choose_an_email_client)));
  }
}
