/*
 * Picks the screen that comes next and starts it, itself showing only a loading layout.
 * routeToNextScreen chooses, in order, a rate prompt, a review offer when progress reports the
 * user was away too long, or continueToTask. The rate and review screens return through
 * onActivityResult, which routes again. continueToTask can offer a pending game, then a survey set
 * for the current level and activity, then the current activity. launchActivity checks that
 * activity's minimum score before launchActivityAsync builds its intent in the background and
 * finishes this screen, and the static createActivityIntent and putActivityArguments turn an
 * ActivityProto into intent extras.
 */
package com.landelor.fluid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landelor.BaseActivity;
import com.landelor.ProtoReader;
import com.landelor.PurchaseActivity;
import com.landelor.RateAppActivity;
import com.landelor.R;
import com.landelor.Workflow;
import com.landelor.fluid.game.GameActivity;

import java.util.List;

public class DriverActivity extends BaseActivity {

    /**
     * Kept so either popup button can dismiss the popup before moving on.
     */
    private PopupWindow reviewPopup;
    
    @Override
    protected void onAppReady(Bundle savedInstanceState) {
        super.onAppReady(savedInstanceState);
        setContentView(R.layout.loading);
        // Routing is skipped when the activity is already finishing.
        if (!isFinishing()) {
            routeToNextScreen();
        }
    }

    /**
     * showTip is empty and the three checks below all return false for this routing screen.
     */
    @Override
    protected void showTip() {
    }

    @Override
    public boolean isScoreEnabled() {
        return false;
    }

    @Override
    public boolean isTaskCounted() {
        return false;
    }

    @Override
    public boolean isLoggingEnabled() {
        return false;
    }

    

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 9 is the rate screen and 7 the review screen started from the popup; both results
        // route again, and other codes do nothing more here.
        if (requestCode == 9) {
            routeToNextScreen();
        } else if (requestCode == 7) {
            routeToNextScreen();
        }
    }

    private void routeToNextScreen() {
        if (progress.shouldPromptToRate(this)) {
            // The prompt is recorded before the rate screen starts.
            progress.recordRatePrompt();
            Intent intent = new Intent(getApplicationContext(), RateAppActivity.class);
            startActivityForResult(intent, 9);
        } else if (progress.isAwayTooLong()) {
            // The review intent is built off the UI thread. offerReview moves back to the UI
            // thread to build the popup.
            app.taskRunner.execute(new Runnable() {

                @Override
                public void run() {
                    offerReview();
                }

            });
        } else {
            continueToTask();
        }
    }

    private void offerReview() {
        // buildReviewIntent runs on the taskRunner thread; a null result skips the popup and
        // continues to the task on the UI thread.
        final Intent reviewIntent = ReviewWordActivity.buildReviewIntent(app, true);
        if (reviewIntent != null) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    LayoutInflater li = getLayoutInflater();
                    View customView = li.inflate(R.layout.retry_mistakes, null);
                    customView.findViewById(R.id.retry).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    if (reviewPopup != null) {
                                        reviewPopup.dismiss();
                                    }
                                    startActivityForResult(reviewIntent, 7);

                                }
                            });
                    customView.findViewById(R.id.move_on).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    if (reviewPopup != null) {
                                        reviewPopup.dismiss();
                                    }
                                    continueToTask();

                                }
                            });

                    // Both sizes come from the screen width: 80% wide and 75% of the width tall,
                    // so a 1080-pixel-wide screen gives 864 by 810.
                    int[] dimens = getScreenSize();
                    int popupWidth = (int) (dimens[0] * .8f);
                    int popupHeight = (int) (dimens[0] * .75f);
                    reviewPopup = new PopupWindow(customView, popupWidth, popupHeight, true);

                    TextView message = (TextView) customView.findViewById(R.id.review_text);
                    message.setText(R.string.review_popup_message);
                    TextView revise = (TextView) customView.findViewById(R.id.retry);
                    revise.setText(R.string.revise);
                    // A failure to show the popup is reported to analytics instead of being
                    // thrown.
                    try {
                        reviewPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    } catch (Exception e) {
                        app.analytics.trackException(e,
                                "Exception while showing review popup");
                    }

                }
            });

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    continueToTask();
                }
            });
        }
    }

    private boolean hasPendingGame(Workflow.LevelProto level) {
        // A game is pending when the level has a game file and progress holds no score for its
        // sequence id, as a string, and game index.
        return level.hasGameFile()
                && !progress.hasGameScore(String.valueOf(level.getGameSequenceId()), level.getGameIndex());
    }

    private void continueToTask() {
        final Workflow.LevelProto level = app.getCurrentLevel();
        // The game offer comes only at activity index 0 of a level, when a game is pending and the
        // intent has no true skip_game extra.
        if (level != null 
                && progress.getActivity() == 0
                && hasPendingGame(level)
                && !getIntent().getBooleanExtra("skip_game", false)) {
            
            // The rate_app layout is reused: rate_now, relabelled OK, starts the game and
            // finishes, while rate_later launches the current activity.
            setContentView(R.layout.rate_app);
            String message = getString(R.string.detective_case_has_come, app.getPlayerName());
            TextView messageView = (TextView) findViewById(R.id.message);
            messageView.setText(message);
            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Workflow.ActivityProto activityProto;
                    if (view.getId() == R.id.rate_later) {
                        activityProto = app.getCurrentActivityProto();
                        launchActivity(progress
                                .getLevel(),
                                progress.getActivity(), 
                                level,
                                activityProto);
                    } else if (view.getId() == R.id.rate_now) {
                        startGame(DriverActivity.this, level.getGameFile(), 
                                level.getBaseDir(), level.getGameIndex(), 
                                DriverActivity.this.getClass().getName());
                        finish();
                    } 
                    
                }
            };
            ((TextView) findViewById(R.id.rate_now)).setText(android.R.string.ok);
            findViewById(R.id.rate_now).setOnClickListener(listener);
            findViewById(R.id.rate_later).setOnClickListener(listener);
            
        } else {
            Workflow.SurveyProto survey = pickSurvey();
            if (survey != null && !hasShownSurvey(survey.getSurveyId())) {
                // A chosen survey is marked done before it launches and goes straight to
                // launchActivityAsync with no level, so the score and paid checks and base_dir are
                // skipped.
                app.userPrefs.markSurveyDone(survey.getSurveyId());
                launchActivityAsync(progress
                        .getLevel(),
                        progress.getActivity(), 
                        null,
                        survey.getActivityProto());
            } else {
                Workflow.ActivityProto activityProto;
                activityProto = app.getCurrentActivityProto();
                // With no current activity proto there is nothing to launch, so this screen
                // finishes.
                if (activityProto == null) {
                    finish();
                } else {
                    launchActivity(progress
                            .getLevel(),
                            progress.getActivity(), 
                            app.getCurrentLevel(),
                            activityProto);
                }
            }
        }
    }

   

    private Workflow.SurveyProto pickSurvey() {

        // Returns the first survey at the current level and activity whose chance roll passes, and
        // later surveys at that position get their own roll.
        int nextLevelIndex = progress.getLevel();
        int nextActivityIndex = progress.getActivity();
        for (Workflow.SurveyProto proto : app.workflow.getSurveyProtoList()) {
            if (proto.getAtLevel() == nextLevelIndex && proto.getAtActivity() == nextActivityIndex) {
                int chance = (int) (Math.random() * 100);
                // The roll is 0 to 99: a survey without a percent chance always passes, and one
                // with 30 passes on rolls 0 to 29.
                if (!proto.hasPercentChance() || proto.getPercentChance() > chance) {
                    return proto;
                }
            }
        }
        return null;
    }

    private boolean hasShownSurvey(String surveyId) {
        return app.userPrefs.isSurveyDone(surveyId);
    }

    public static void startGame(Activity activity, String gameFile, String baseDir, int baseIndex, String callback) {
        Intent intent = new Intent(activity.getApplicationContext(), GameActivity.class);
        intent.putExtra("filename", gameFile);
        intent.putExtra("index", baseIndex);
        intent.putExtra("base_dir", baseDir);
        // CALLBACK is added only for a non-null callback; continueToTask passes this class's name.
        if (callback != null) {
            intent.putExtra("CALLBACK", callback);
        }
        activity.startActivity(intent);
        
    }

    private void launchActivity(final int levelIndex, final int activityIndex,
            final Workflow.LevelProto nextLevel, final Workflow.ActivityProto activityProto) {
        int required = activityProto.getMinScoreToStart();
        // Example: a required score of 500 against a total of 320, with the score check on, opens
        // LowScoreActivity and finishes this screen.
        if (required > progress.getTotalScore() && app.isScoreCheckEnabled()) {
            Intent intent = LowScoreActivity.createIntent(app, required);
            intent.putExtra("CALLBACK", getClass().getName());
            startActivity(intent);
            finish();
        } else {
            // Running through runOnUiThread creates the AsyncTask on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    launchActivityAsync(levelIndex, activityIndex, nextLevel, activityProto);
                }
            });
        }

    }

    private void launchActivityAsync(final int levelIndex, final int activityIndex,
            final Workflow.LevelProto nextLevel, final Workflow.ActivityProto activityProto) {
        // surveys are launched without a level
        if (nextLevel != null && nextLevel.getIsPaid()) {
            Intent intent = new Intent(this, PurchaseActivity.class);
            startActivity(intent);
            finish(); 
        } else {
            // Proficiency is read before the task starts and captured for doInBackground.
            final int proficiency = app.userPrefs.getProficiency();
            new AsyncTask<Workflow.ActivityProto, Void, Intent>() {

                @Override
                protected Intent doInBackground(Workflow.ActivityProto... activityProtos) {
                    Intent intent = createActivityIntent(levelIndex, activityIndex, nextLevel,
                            activityProtos[0], getApplicationContext(), proficiency);
                    intent.putExtra("CALLBACK", DriverActivity.this.getClass().getName());
                    return intent;
                }

                @Override
                protected void onPostExecute(Intent intent) {
                    // onPostExecute runs on the UI thread, starting the built intent and finishing
                    // this screen.
                    startActivity(intent);
                    finish();
                }
            }.execute(activityProto);
        }
    }
    

    public static Intent createActivityIntent(int nextLevelIndex, int nextActivityIndex,
            Workflow.LevelProto nextLevel, Workflow.ActivityProto activityProto,
            Context context, int proficiency) {
        Intent intent;
        try {
            // The class name must resolve in this app; a ClassNotFoundException is rethrown as
            // IllegalStateException.
            intent = new Intent(context, Class.forName(activityProto.getClassname()));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (activityProto.hasQuizFilename()) {
            intent.putExtra("quiz_filename", activityProto.getQuizFilename());
        }
        
        putActivityArguments(activityProto.getArgsList(), nextLevel, intent, context, proficiency);
        
        if (activityProto.hasConfig()) {
            intent.putExtra("config", activityProto.getConfig().toByteArray());
        }
        // LEVEL and ACTIVITY are put last, so an argument with either key is overwritten.
        intent.putExtra("LEVEL", nextLevelIndex);
        intent.putExtra("ACTIVITY", nextActivityIndex);
        return intent;
    }

    public static void putActivityArguments(List<Workflow.ArgumentProto> args, Workflow.LevelProto levelProto, Intent intent, Context context, int proficiency) {
        // base_dir is added from the level only when non-empty; a null level, as for surveys, adds
        // none.
        String baseDir = levelProto == null ? null : levelProto.getBaseDir();
        if (baseDir != null && !baseDir.isEmpty()) {
            intent.putExtra("base_dir", baseDir);
        }
        for (Workflow.ArgumentProto arg : args) {
            // An argument listing proficiencies is skipped unless it contains the user's; a
            // negative proficiency or an empty list keeps it. Example: list [1, 2] with
            // proficiency 3 is skipped.
            if (proficiency >= 0 && arg.getProficiencyCount() > 0) {
                if (!arg.getProficiencyList().contains(proficiency)) {
                    continue;
                }
            }
            String name = arg.getKey();
            // The first field set decides the type, in the order bytes, boolean, int, string, int
            // array, string array, proto file, and an argument with none of them throws.
            if (arg.hasByteArrayValue()) {
                intent.putExtra(name, arg.getByteArrayValue().toByteArray());
            } else if (arg.hasBooleanValue()) {
                intent.putExtra(name, arg.getBooleanValue());
            } else if (arg.hasIntValue()) {
                intent.putExtra(name, arg.getIntValue());
            } else if (arg.hasStringValue()) {
                intent.putExtra(name, arg.getStringValue());
            } else if (arg.getIntArrayValueCount() > 0) {
                int[] array = new int[arg.getIntArrayValueCount()];
                for (int i = 0; i < array.length; i++) {
                    array[i] = arg.getIntArrayValue(i);
                }
                intent.putExtra(name, array);
            } else if (arg.getStringArrayValueCount() > 0) {
                String[] array = new String[arg.getStringArrayValueCount()];
                // toArray fills the presized array in list order.
                arg.getStringArrayValueList().toArray(array);
                intent.putExtra(name, array);
            } else if (arg.hasProtoFileName()){
                String filename = arg.getProtoFileName();
                Class<?> clazz;
                if (arg.hasProtoName()) {
                    try {
                        // A named proto class that fails to load throws IllegalStateException;
                        // with no name, Workflow.Phrases is used.
                        clazz = Class.forName(arg.getProtoName());
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                } else {
                    clazz = Workflow.Phrases.class;
                }
                byte[] protoBytes;
                if (baseDir != null && !baseDir.isEmpty()) {
                    // The slash is appended to the local copy only, after base_dir was already
                    // put, so "lessons" and "a.pb" give "lessons/a.pb".
                    if (!baseDir.endsWith("/")) {
                        baseDir += "/";
                    }
                    // absolute base dirs are read from files, relative ones from the assets
                    if (!baseDir.startsWith("/")) {
                        protoBytes = ProtoReader.newProtoFromAssets(context, baseDir + filename, clazz)
                                .build().toByteArray();
                    } else {
                        protoBytes = ProtoReader.newProtoFromFile(baseDir + filename, clazz)
                                .build().toByteArray();
                    }
                } else {
                    protoBytes = ProtoReader.newProtoFromAssets(context, filename, clazz)
                            .build().toByteArray();
                }
                intent.putExtra(name, protoBytes);
            } else {
                throw new IllegalArgumentException("Unknow argument type " + arg);
            }
        }
    }
}
