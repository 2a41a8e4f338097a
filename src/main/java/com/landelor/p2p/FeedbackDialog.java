/*
 * Builds the popup that collects feedback when the user leaves a chat: a required rating plus
 * optional suggestion and abuse-report texts, each in a section that opens and collapses. On leave
 * it packs the input into one AbuseFeedback inside a HistoryResponse and passes it to
 * activity.confirmLeave. createView must run before saveState or onClick, because both use the
 * views it looks up. saveState and createView share the bundle keys, so text and rating survive
 * recreation.
 */
package com.landelor.p2p;

import com.landelor.R;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.melnotra.model.AbuseFeedback;
import com.melnotra.model.HistoryResponse;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialog implements View.OnClickListener {
    private final P2PChatActivity activity;
    private final long chatId;
    private View dialogView;
    private RatingBar ratingBar;
    private View suggestionButton;
    private View abuseButton;
    private EditText suggestionInput;
    private EditText abuseInput;

    FeedbackDialog(long chatId, P2PChatActivity activity){
        this.chatId = chatId;
        this.activity = activity;
    }

    /**
     * Needs createView to have run first. The keys must match those read back in createView.
     */
    void saveState(Bundle savedInstanceState){
        savedInstanceState.putString("fbkmsg", suggestionInput.getText().toString());
        savedInstanceState.putString("absmsg", abuseInput.getText().toString());
        savedInstanceState.putFloat("rting", ratingBar.getRating());
    }

    void createView(Bundle savedInstanceState){
        dialogView = activity.getLayoutInflater().inflate(R.layout.p2p_feedback, null);
        ratingBar = (RatingBar) dialogView.findViewById(R.id.user_rating);
        suggestionButton = dialogView.findViewById(R.id.suggestion_button);
        suggestionButton.setOnClickListener(this);
        abuseButton = dialogView.findViewById(R.id.report_abuse_button);
        abuseButton.setOnClickListener(this);
        dialogView.findViewById(R.id.leave_now_button).setOnClickListener(this);
        dialogView.findViewById(R.id.report_abuse_send).setOnClickListener(this);
        dialogView.findViewById(R.id.suggestion_send).setOnClickListener(this);
        suggestionInput = (EditText) dialogView.findViewById(R.id.suggestion_for_user);
        abuseInput = (EditText) dialogView.findViewById(R.id.report_abuse);
        // A null bundle means a fresh dialog, so the inputs keep their layout defaults.
        if (savedInstanceState != null){
            suggestionInput.setText(savedInstanceState.getString("fbkmsg"));
            abuseInput.setText(savedInstanceState.getString("absmsg"));
            ratingBar.setRating(savedInstanceState.getFloat("rting"));
        }
        // The popup takes 80% of the screen width and 75% of its height: a 1080x1920 screen gives
        // 864x1440.
        int[] dim = activity.getScreenSize();
        int w = (int) (0.8F * dim[0]);
        int h = (int) (0.75F * dim[1]);
        activity.showPopupAt(dialogView, Gravity.CENTER, w, h);
    }

    @Override
    public void onClick(View v) {
        // A send button collapses its input and shows the open button again. The "captured" marker
        // appears only when some text was entered.
        if (v.getId() == R.id.suggestion_send){
            suggestionButton.setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.suggestion_for_user_container).setVisibility(View.GONE);
            dialogView.findViewById(R.id.suggestion_captured).setVisibility(suggestionInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
            dialogView.invalidate();
            return;
        }
        if (v.getId() == R.id.report_abuse_send){
            dialogView.findViewById(R.id.report_abuse_container).setVisibility(View.GONE);
            abuseButton.setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.abuse_captured).setVisibility(abuseInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
            dialogView.invalidate();
        }
        // Opening a section hides its button and the captured marker until that section is sent
        // again.
        if (v.getId() == R.id.suggestion_button){
            dialogView.findViewById(R.id.suggestion_for_user_container).setVisibility(View.VISIBLE);
            suggestionButton.setVisibility(View.GONE);
            dialogView.findViewById(R.id.suggestion_captured).setVisibility(View.GONE);
        }
        if (v.getId() == R.id.report_abuse_button){
            dialogView.findViewById(R.id.report_abuse_container).setVisibility(View.VISIBLE);
            abuseButton.setVisibility(View.GONE);
            dialogView.findViewById(R.id.abuse_captured).setVisibility(View.GONE);
        }
        if (v.getId() == R.id.leave_now_button){
            // A rating is required; abuse report and suggestion are optional.
            if (ratingBar.getRating() == 0l){
                activity.showMessage(activity.getString(R.string.rate_user_first));
                return;
            }
            // The feedback goes to confirmLeave as the only entry of the response's data list.
            final HistoryResponse response = new HistoryResponse();
            AbuseFeedback fb = new AbuseFeedback();
            if (abuseInput.getText().length() > 0){
                fb.setReportedAbuse(abuseInput.getText().toString());
            }
            // The view is looked up again here; it is the same view id that createView assigned.
            suggestionInput = (EditText) dialogView.findViewById(R.id.suggestion_for_user);
            if (suggestionInput.getText().length() > 0){
                fb.setSuggestionForTheUser(suggestionInput.getText().toString());
            }
            fb.setToUser(chatId);
            // Fractional ratings are truncated, so 3.5 stars gives a score of 3.
            fb.setScore((int) ratingBar.getRating());
            List<AbuseFeedback> list = new ArrayList<>();
            list.add(fb);
            response.setDataList(list);
            // The leave button is hidden and a progress view is shown, so it cannot be tapped
            // again while the leave runs.
            v.setVisibility(View.GONE);
            dialogView.findViewById(R.id.leave_now_executing).setVisibility(View.VISIBLE);
            activity.confirmLeave(response);
        }
    }

}
