package com.landelor;

import android.app.Activity;
import android.content.Intent;

import com.landelor.storage.UserDataManager;

/**
 * Static access to the application's analytics, settings and user progress, for screens that do
 * not hold the application. The application sets the fields when it is created.
 */
public class AppState {
    /** The prompt to rate the app. */
    public static final int RATE_PROMPT = 1;

    public static AnalyticsTracker analytics;
    public static AppPrefs userPrefs;
    public static UserDataManager preferences;

    /** Whether the prompt of the given kind may be shown now. */
    public static boolean canShowPrompt(Activity activity, int prompt) {
        return prompt == RATE_PROMPT && preferences != null && preferences.shouldPromptToRate(activity);
    }

    /** Shows the rate-app prompt and records that it was shown. */
    public static void showPrompt(Activity activity) {
        preferences.recordRatePrompt();
        activity.startActivity(new Intent(activity.getApplicationContext(), RateAppActivity.class));
    }

    public static int getVersion() {
        return userPrefs.getAppVersionCode();
    }
}
