/*
 * Runs a two-phase onboarding step inside a given container: it first asks for language
 * proficiency, then for age group and learning purpose, and then notifies its callback.
 * bindProficiencyView inflates the layout and picks the starting phase from the stored
 * proficiency, going straight to the second phase when a level is already saved. The same instance
 * listens on the activity's next button, and onClick tells the phases apart by whether the
 * age-group section is visible, so that visibility is the step's only phase state. Choices are
 * stored in user preferences and reported to analytics through the application object.
 */
package com.landelor.fluid;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.landelor.BaseActivity;
import com.landelor.LearnApplication;
import com.landelor.R;

public class LanguageProficiencyStep implements View.OnClickListener {

    private final BaseActivity activity;
    private final LearnApplication application;
    /**
     * Receives onFinished once an age group and a purpose have been accepted.
     */
    private final StepCallback callback;

    public interface StepCallback {

        void onFinished();

    }

    public LanguageProficiencyStep(BaseActivity activity,
                                   LearnApplication learnApplication,
                                   StepCallback callback) {
        this.application = learnApplication;
        this.activity = activity;
        this.callback = callback;
    }

    public void bindProficiencyView(ViewGroup parent) {
        // Inflating with parent as root attaches the layout to it, so the findViewById calls below
        // search the freshly added views.
        activity.getLayoutInflater().inflate(R.layout.language_proficiency, parent);
        ((TextView) parent.findViewById(R.id.usecase)).setText(activity.getString(R.string.purpose_of_learning_spanish,
                application.getLanguageName()));

        // A negative stored proficiency means no level has been chosen yet, so the question is
        // shown; any value of zero or more jumps straight to the age-group phase.
        if (application.userPrefs.getProficiency() < 0) {
            ((TextView) parent.findViewById(R.id.language_proficiency))
                    .setText(activity.getString(R.string.language_proficiency_question, application.getLanguageName()));

            // Each option whose label string resolves to empty in the current resources is hidden,
            // so only levels that have text can be picked.
            if (activity.getString(R.string._absolute_beginner).isEmpty()) {
                parent.findViewById(R.id.language_proficiency_level0).setVisibility(View.GONE);
            }

            if (activity.getString(R.string._a_few_words_at_most).isEmpty()) {
                parent.findViewById(R.id.language_proficiency_level1).setVisibility(View.GONE);
            }

            if (activity.getString(R.string._can_read_somewhat).isEmpty()) {
                parent.findViewById(R.id.language_proficiency_level2).setVisibility(View.GONE);
            }

            if (activity.getString(R.string._can_follow_slow_speech).isEmpty()) {
                parent.findViewById(R.id.language_proficiency_level3).setVisibility(View.GONE);
            }

            if (activity.getString(R.string._can_speak_basic_language).isEmpty()) {
                parent.findViewById(R.id.language_proficiency_level4).setVisibility(View.GONE);
            }

            if (activity.getString(R.string._proficient).isEmpty()) {
                parent.findViewById(R.id.language_proficiency_level5).setVisibility(View.GONE);
            }

            // Hiding the age-group section is what marks the proficiency phase for onClick.
            parent.findViewById(R.id.agegroup_section).setVisibility(View.GONE);

            application.analytics.trackScreen("LanguageProficiency");
        } else {
            showAgeGroupSection();
        }

        // The next button is looked up on the activity rather than on parent, so it must be in the
        // activity's window; this listener is attached in both phases.
        activity.findViewById(R.id.next).setOnClickListener(this);
    }

    /**
     * Switches to the second phase: once agegroup_section is visible, the next click validates age
     * and purpose instead of proficiency. Views are found through the activity, so the inflated
     * layout must already be attached to its window.
     */
    private void showAgeGroupSection() {
        application.analytics.trackOnboardingStep("CHOOSE_AGE");
        activity.findViewById(R.id.agegroup_section).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.language_proficiency).setVisibility(View.GONE);
        activity.findViewById(R.id.language_proficiency_radio_group).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next) {
            final RadioGroup rg = (RadioGroup) activity.findViewById(R.id.language_proficiency_radio_group);
            // A visible age-group section means the proficiency phase was completed or skipped.
            if (activity.findViewById(R.id.agegroup_section).getVisibility() == View.VISIBLE) {
                Spinner spinner = (Spinner) activity.findViewById(R.id.agegroup_spinner);
                int chosenPos = spinner.getSelectedItemPosition();
                RadioGroup usecaseGroup = (RadioGroup) activity.findViewById(R.id.usecase_radio_group);
                int usecase = usecaseGroup.getCheckedRadioButtonId();
                // Spinner position 0 is rejected as no choice, and the spinner is reopened for the
                // user; RadioGroup reports -1 when nothing is checked, which the <= 0 test also
                // catches.
                if (chosenPos <= 0) {
                    activity.showToast(activity.getString(R.string.please_choose_your_age_group), 0);
                    spinner.performClick();
                } else if (usecase <= 0) {
                    activity.showToast(activity.getString(R.string.please_choose_your_purpose), 0);
                } else {
                    // Purpose codes are 0 to 3 in button order, each paired with an analytics
                    // label; for example usecase2 stores 2 and tracks "Academic".
                    if (usecase == R.id.usecase0) {
                        saveAgeGroupAndPurpose(chosenPos, 0, "Social");
                    } else if (usecase == R.id.usecase1) {
                        saveAgeGroupAndPurpose(chosenPos, 1, "Career");
                    } else if (usecase == R.id.usecase2) {
                        saveAgeGroupAndPurpose(chosenPos, 2, "Academic");
                    } else if (usecase == R.id.usecase3) {
                        saveAgeGroupAndPurpose(chosenPos, 3, "Others");
                    }
                    finishStep();
                }
            } else {
                // -1 here means no level button is checked.
                int selectedLevel = rg.getCheckedRadioButtonId();

                if (selectedLevel <= 0) {
                    activity.showToast(activity.getString(R.string.please_choose_your_proficiency_level_to_proceed), 0);
                } else {
                    final int level;
                    // Maps the checked button to levels 0 to 5; an id that matches none of them
                    // yields -1.
                    if (selectedLevel == R.id.language_proficiency_level0) {
                        level = 0;
                    } else if (selectedLevel == R.id.language_proficiency_level1) {
                        level = 1;
                    } else if (selectedLevel == R.id.language_proficiency_level2) {
                        level = 2;
                    } else if (selectedLevel == R.id.language_proficiency_level3) {
                        level = 3;
                    } else if (selectedLevel == R.id.language_proficiency_level4) {
                        level = 4;
                    } else if (selectedLevel == R.id.language_proficiency_level5) {
                        level = 5;
                    } else {
                        level = -1;
                    }

                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveProficiencyLevel(level);
                            showAgeGroupSection();
                        }
                    };
                    // The level is stored and the view moves to the age-group phase; the step
                    // finishes only after a further next click.
                    saveProficiencyLevel(level);
                    showAgeGroupSection();
                    application.getPeerManager().setLiveIfIdle();
                }
            }
        }
    }

    private void saveAgeGroupAndPurpose(int pos, int usecaseInt, String usecase) {
        // pos is the spinner position, used both to pick the age-group label from the string array
        // for analytics and as the saved index, so it must lie within that array.
        String ageGroup = activity.getResources().getStringArray(R.array.agegroup)[pos];
        application.userPrefs.setAgeIndex(pos);
        application.analytics.trackAge(ageGroup);
        application.userPrefs.setUseCase(usecaseInt);
        application.analytics.trackUsecase(usecase);
    }

    /**
     * Reports the level to analytics and stores it; a stored value of 0 or more makes later
     * bindProficiencyView calls skip the question.
     */
    private void saveProficiencyLevel(int level) {
        application.analytics.trackProficiency(level);
        application.userPrefs.setProficiency(level);
    }

    private void finishStep(){
        callback.onFinished();
    }
}
