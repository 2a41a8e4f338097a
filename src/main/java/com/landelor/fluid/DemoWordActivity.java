/*
 * Runs a scripted walkthrough of the word screen on top of WordActivity, with tips disabled, only
 * the first phrase loaded and all four options disabled. After a 200 ms delay in onResume, a
 * "next" popup and a translucent blocker appear and the tip for step 0 is shown. Each press of the
 * popup's button increments step and shows the next tip, and step 5 closes the popup and finishes
 * the task. After each tip a delayed call moves the popup off the tip when their vertical ranges
 * overlap. The popup field is shared by showNextPopup, movePopupClearOfTip, step 5 and onDestroy.
 */
package com.landelor.fluid;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landelor.OutsideTouchListener;
import com.landelor.R;
import com.landelor.Workflow;
import com.landelor.view.MyRadioGroup;

import java.util.ArrayList;

public class DemoWordActivity extends WordActivity {

    /**
     * Walkthrough position from 0 to 5; nextDemoStep is the only place it grows, and values above
     * 5 match no case in showStepTip.
     */
    private int step;
    private PopupWindow popup;

    public DemoWordActivity() {
        step = 0;
    }

    @Override
    protected void onAppReady(Bundle savedInstanceState) {
        super.onAppReady(savedInstanceState);
        setAnimateTips(false);
        MyRadioGroup optionsGroup = (MyRadioGroup) findViewById(R.id.options);
        // Clearing the listener detaches the group from what WordActivity installed, so the checks
        // the tips set raise no change callback.
        optionsGroup.setOnCheckedChangeListener(null);
        setTipTextSize(15.0F);
    }
    
    @Override
    protected boolean isTipsEnabled() {
        return false;
    }
    

    @Override
    protected void onResume() {
        super.onResume();

        // The popup and first tip are set up 200 ms after resuming; the popup itself is shown
        // later through blocker.post.
        superContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                showNextPopup();
                disableOptionsAndShowStep();

            }
        }, 200);
    }

    @Override
    public void readPhrases(Intent intent) {
        byte[] protoData = intent.getByteArrayExtra("phrases_proto");
        if (protoData == null) {
            Log.e(logTag, "Misisng proto file");
        }
        // Keeps only the first parsed phrase: phraseOptions and words are cut down to that single
        // entry, so the walkthrough shows one word.
        wordMeanings.clear();
        phraseOptions = super.parsePhrases(protoData);
        Workflow.PhraseOptionProto optionsProto = phraseOptions.get(0);
        phraseOptions.clear();
        phraseOptions.add(optionsProto);
        words = new ArrayList<String>();
        words.add(optionsProto.getPhrase());
        hideSpeakIcon = true;
        // The flash card is reset and disabled, so it cannot be used during the walkthrough.
        flashCard.reset();
        flashCard.setEnabled(false);
    }

    
    private void disableOption(int optionId) {
        TextView option = (TextView) findViewById(optionId);
        // Each option gets black text and is disabled; setActivated exists only from API 11, hence
        // the version check.
        option.setTextColor(getResources().getColor(android.R.color.black));
        option.setEnabled(false);
        if (Build.VERSION.SDK_INT >= 11) {
            option.setActivated(false);
        }
    }

    private void disableOptionsAndShowStep() {

        disableOption(R.id.option1);
        disableOption(R.id.option2);
        disableOption(R.id.option3);
        disableOption(R.id.option4);
        showStepTip();
    }

  

    private void showStepTip() {
        Workflow.PhraseOptionProtoOrBuilder currPhrase = getCurrentPhrase();
        // Defaults of option1 wrong and option4 right apply with no current phrase or a correct
        // index of 3 or any other value. Otherwise the right option follows the 0-based correct
        // index and the wrong one is another option: correct index 2 gives option3 right and
        // option2 wrong.
        int wrongOption = R.id.option1;
        int rightOption = R.id.option4;

        if (currPhrase != null) {
            switch (currPhrase.getCorrectOption()) {
            case 0:
                rightOption = R.id.option1;
                wrongOption = R.id.option4;
                break;
            case 1:
                rightOption = R.id.option2;
                wrongOption = R.id.option1;
                break;
            case 2:
                rightOption = R.id.option3;
                wrongOption = R.id.option2;
                break;
            }
        }
        // Step 5 closes the "next" popup, raises the blocker and finishes the walkthrough's task,
        // whose score popup hands on to the CALLBACK screen.
        switch (step) {
        // Steps 0 to 2 only place tips. Step 3 marks the wrong option red and checked, and step 4
        // restores it and marks the right option green.
        case 0:
            View textView = findViewById(R.id.word);
            showTipAbove(getString(R.string.demo_shown_words_here), textView,
                    R.color.light_brown);
            break;
        case 1:
            textView = findViewById(R.id.choose_an_option_hint);
            showTipAbove(getString(R.string.demo_words_hint), textView,
                    R.color.light_brown);
            break;
        case 2:
            textView = findViewById(R.id.option2);
            showTipWithGravity(getString(R.string.demo_choose_correct_meaning),
                    textView, R.color.light_brown, Gravity.BOTTOM | Gravity.LEFT);

            break;
        case 3:
            CheckedTextView wrongChoice = (CheckedTextView) findViewById(wrongOption);
            wrongChoice.setBackgroundResource(R.drawable.rounded_rectangle_red);
            wrongChoice.setChecked(true);
            showTipWithGravity(getString(R.string.demo_wrong_attempt), wrongChoice,
                    R.color.light_brown, Gravity.BOTTOM | Gravity.LEFT);

            break;
        case 4:
            wrongChoice = (CheckedTextView) findViewById(wrongOption);
            wrongChoice.setChecked(false);
            wrongChoice.setBackgroundResource(R.drawable.whitebg_answers_panels_9patch);
            CheckedTextView rightChoice = (CheckedTextView) findViewById(rightOption);
            rightChoice.setChecked(true);
            rightChoice.setBackgroundResource(R.drawable.rounded_rectangle_real_green);

            showTipWithGravity(getString(R.string.demo_right_option), rightChoice,
                    R.color.light_brown, Gravity.BOTTOM | Gravity.LEFT);

            break;
        case 5:
            popup.dismiss();
            popup = null;
            showTranslucentBlocker();
            finishTask();
            break;
        }

        // The 100 ms delay lets this step's tip be placed before movePopupClearOfTip reads its
        // screen position.
        app.taskRunner.postDelayed(new Runnable() {
            @Override
            public void run() {
                movePopupClearOfTip();
            }
        }, 100);

    }

    private void movePopupClearOfTip() {

        // After step 5 or onDestroy the popup is null and nothing is moved.
        if (popup != null) {
            View tipView = getTipView();
            View otherView = popup.getContentView();
            if (tipView != null && otherView != null) {
                // PopUpWindow border regions
                int[] location = new int[2];
                tipView.getLocationOnScreen(location);
                int location1Top = location[1];
                int location1Bottom = location1Top + tipView.getHeight();

                int[] dimens = new int[2];
                otherView.getLocationOnScreen(dimens);
                int location2Top = dimens[1];
                int location2Bottom = location2Top + otherView.getHeight();
                // Two vertical ranges overlap when each starts no later than the other ends: a tip
                // at 300–400 and a popup at 350–500 overlap, since 350 ≤ 400 and 500 ≥ 300.
                if (location2Top <= location1Bottom && location2Bottom >= location1Top) {
                    // move the popup below the tip if it fits, else above it, centered in x
                    int[] screenDimens = getScreenSize();
                    int screenHeight = screenDimens[1];
                    int left = (screenDimens[0] - otherView.getWidth()) / 2;
                    // The popup goes 10 pixels below the tip when the tip bottom plus 50 plus the
                    // popup height is under the screen height, else 10 pixels above the tip.
                    // Example: screen 1920, tip bottom 1500, popup 300 gives 1850 < 1920, so y is
                    // 1510.
                    if (location1Bottom + 50 + otherView.getHeight() < screenHeight
                            && !isFinishing()) {
                        popup.dismiss();
                        popup.showAtLocation(superContainer, Gravity.NO_GRAVITY, left,
                                location1Bottom + 10);
                    } else {
                        popup.dismiss();
                        popup.showAtLocation(superContainer, Gravity.NO_GRAVITY, left,
                                location1Top - otherView.getHeight() - 10);
                    }
                }
            }

        }
    }

    private void nextDemoStep() {
        step++;
        showStepTip();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Errors from dismiss are swallowed so destruction goes on, and the field is cleared in
        // either case.
        if (popup != null) {
            try {
                popup.dismiss();
            } catch (Exception e) {
            }
        }
        popup = null;
    }

    private void showNextPopup() {
        setAnimateTips(false);
        // Any earlier popup is dismissed before a new one replaces the field.
        if (popup != null) {
            popup.dismiss();
        }
        LayoutInflater li = getLayoutInflater();
        View customView = li.inflate(R.layout.popup_next, null);
        // The popup is focusable and sized to its content.
        popup = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        if (Build.VERSION.SDK_INT >= 23) {
            popup.setTouchInterceptor(OutsideTouchListener.INSTANCE);
        }
        popup.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View blocker = findViewById(R.id.translucent_blocker);
        // The blocker is made visible with its click listener cleared; on API 21 and later its
        // elevation of 20 draws it above views with lower elevation.
        blocker.setVisibility(View.VISIBLE);
        blocker.setOnClickListener(null);
        if (Build.VERSION.SDK_INT >= 21) {
            blocker.setElevation(20);
        }
        blocker.post(new Runnable() {

            @Override
            public void run() {
                // The popup is shown only if this activity is still the app's current one when the
                // posted runnable runs.
                if (DemoWordActivity.this == app.getCurrentActivity()) {
                    popup.showAtLocation(superContainer, Gravity.CENTER, 0, 50);
                }
            }
        });
        customView.findViewById(R.id.image_for_next).setVisibility(View.VISIBLE);
        // This button is the only caller of nextDemoStep, so each press advances exactly one step.
        customView.findViewById(R.id.popup_next_button).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        nextDemoStep();
                    }

                });

    }

}
