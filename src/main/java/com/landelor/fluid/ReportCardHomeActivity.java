/*
 * Presents a report card menu whose buttons open a single report card of a chosen type or start a
 * word review. buildIntent launches it with a serialized config that hides every workflow action
 * and the conversation, situation and word drawers. onClick maps four buttons to integer report
 * codes passed to SingleReportCardActivity.createIntent. The review button instead builds its
 * intent on a background thread while a "preparing" toast is shown.
 */
package com.landelor.fluid;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.landelor.BaseActivity;
import com.landelor.LearnApplication;
import com.landelor.R;
import com.landelor.Workflow;

public class ReportCardHomeActivity extends BaseActivity implements View.OnClickListener {

    public static Intent buildIntent(LearnApplication app) {
        Workflow.ConfigProto.Builder builder = Workflow.ConfigProto.newBuilder();
        // Loops over every value of the Action enum, so the hidden set follows the enum rather
        // than a fixed list.
        for (Workflow.ConfigProto.Action action : Workflow.ConfigProto.Action.values()) {
            builder.addHideAction(action);
        }
        builder.addHideDrawer(Workflow.ConfigProto.Drawer.CONVERSATION);
        builder.addHideDrawer(Workflow.ConfigProto.Drawer.SITUATION);
        builder.addHideDrawer(Workflow.ConfigProto.Drawer.WORD);
        Intent intent = new Intent(app.getApplicationContext(), ReportCardHomeActivity.class);
        // The config travels as protobuf bytes under the "config" key;
        // ReviewWordActivity.buildReviewIntent builds the same config.
        intent.putExtra("config", builder.build().toByteArray());
        return intent;
    }

    /**
     * Empty override: this screen shows no tip.
     */
    @Override
    protected void showTip() {
    }

    @Override
    protected void onAppReady(Bundle savedInstanceState) {
        super.onAppReady(savedInstanceState);
        setContentView(R.layout.report_card_base);
        findViewById(R.id.all_words_report_card_button).setOnClickListener(this);
        findViewById(R.id.mastery_report_card_button).setOnClickListener(this);
        findViewById(R.id.to_master_report_card_button).setOnClickListener(this);
        findViewById(R.id.pronunciation_report_card_button).setOnClickListener(this);
        findViewById(R.id.review_button).setOnClickListener(this);
    }

    /**
     * Skip, back and switch are all turned off for this screen.
     */
    @Override
    public boolean isSkipEnabled() {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public boolean isSwitchEnabled() {
        return false;
    }

    @Override
    public void onClick(View buttonView) {
        int reportType = -1;
        if (buttonView.getId() == R.id.all_words_report_card_button) {
            reportType = 4;
        } else if (buttonView.getId() == R.id.mastery_report_card_button) {
            reportType = 2;
        } else if (buttonView.getId() == R.id.to_master_report_card_button) {
            reportType = 3;
        } else if (buttonView.getId() == R.id.pronunciation_report_card_button) {
            reportType = 1;
        } else if (buttonView.getId() == R.id.review_button) {
            // The toast is kept so it can be cancelled once the review intent is ready, whatever
            // the outcome.
            final Toast toast = showToast(getString(R.string.preparing_review));
            new AsyncTask<Void, Void, Intent>() {
                @Override
                protected Intent doInBackground(Void[] params) {
                    // buildReviewIntent runs here, off the main thread; its result reaches
                    // showReviewResult on the main thread through onPostExecute.
                    return loadReviewIntent(params);
                }

                @Override
                protected void onPostExecute(Intent result) {
                    showReviewResult(result);
                }

                protected Intent loadReviewIntent(Void... params) {
                    return ReviewWordActivity.buildReviewIntent(app, false);
                }

                protected void showReviewResult(Intent intent) {
                    toast.cancel();
                    // Null means buildReviewIntent found no phrases or fewer than three, so a
                    // message is shown instead of opening the review.
                    if (intent == null) {
                        showToast(getString(R.string.don_t_have_much_to_review));
                    } else {
                        startActivity(intent);
                    }
                }
            }.execute((Void[]) null);
            return;
        }
        // The review branch returns early, so only the four report buttons reach this line with
        // their codes.
        startActivity(SingleReportCardActivity.createIntent(app, reportType));
    }
}
