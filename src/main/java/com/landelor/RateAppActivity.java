/*
 * Shows a rating prompt with "rate now", "rate later" and +1 buttons, plus static helpers that let
 * other screens decide whether to offer the prompt. canRateApp and markAsRated share one boolean
 * flag in a private preferences file. "Rate now" sets that flag, opens the store page and reports
 * the score. "Rate later" only reports the score. onCreate must run before onStart and onResume,
 * because both use the application and button fields it assigns.
 */
package com.landelor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.plus.PlusOneButton;

public class RateAppActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {

	private LearnApplication application;
	/**
	 * Key of the "already rated" flag inside the RATE_APP_PREFS file; markAsRated only ever writes
	 * true, and nothing here clears it.
	 */
	private static final String RATED_ALREADY_PREFS = "RATED_ALREADY_PREFS";
	private static final String RATE_APP_PREFS = "RATE_APP_PREFS";
	private PlusOneButton plusOneButton;

	@Override
	public void onStart() {
		super.onStart();
		application.analytics.trackScreen(toString());
	}

	@Override
	public String toString() {
		// Falls back to -1 for both values when the application or its preferences are not set
		// yet, e.g. if toString is called before onCreate.
		int level = -1;
		int task = -1;
		if (application != null && application.preferences != null) {
			level = application.preferences.getLevel();
			task = application.preferences.getActivity();
		}
		// Serves as the screen name sent to analytics, so the level and task show up in every
		// tracked event from this screen.
		return getClass().getSimpleName() + " Level:" + level + " Task:" + task;
	}

	private static Intent createMarketIntent(Context context) {
		Uri marketUri = Uri.parse("market://details?id="
				+ context.getApplicationContext().getPackageName());
		return new Intent(Intent.ACTION_VIEW, marketUri);
	}

	/**
	 * Returns false once the app is marked as rated; otherwise true only when at least one
	 * installed activity resolves the market link, e.g. zero matches gives false.
	 */
	public static boolean canRateApp(Context ctx) {
		boolean result = false;
		ctx = ctx.getApplicationContext();
		SharedPreferences rateAppPrefs = ctx.getSharedPreferences(
				RATE_APP_PREFS, 0);
		if (!rateAppPrefs.getBoolean(RATED_ALREADY_PREFS, false)) {
			Intent marketIntent = createMarketIntent(ctx);
			int numAvailable = ctx.getPackageManager().queryIntentActivities(
					marketIntent, 0).size();
			result = numAvailable > 0;
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		application = (LearnApplication) getApplication();
		setContentView(R.layout.rate_app);

		findViewById(R.id.rate_now).setOnClickListener(this);
		findViewById(R.id.rate_later).setOnClickListener(this);

		plusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);
		plusOneButton.setVisibility(View.VISIBLE);
	}

	public static void markAsRated(Context ctx) {
		ctx = ctx.getApplicationContext();
		SharedPreferences rateAppPrefs = ctx.getSharedPreferences(
				RATE_APP_PREFS, 0);
		// commit writes synchronously, so the flag is stored before the store activity takes over.
		rateAppPrefs.edit().putBoolean(RATED_ALREADY_PREFS, true).commit();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rate_now) {
			// The score is read before leaving so the same value goes to both analytics and the
			// sync action.
			int score = application.preferences.getTotalScore();
			markAsRated(getApplicationContext());
			startActivity(createMarketIntent(this));
			application.analytics.trackRatingNow(toString(), score,
					application.preferences.getLevel());
			application.getSyncManager().sendAction("Rating " + score);
			finish();
		} else if (v.getId() == R.id.rate_later) {
			application.analytics.trackRateLater(toString(),
					application.preferences.getTotalScore(),
					application.preferences.getLevel());
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refresh the state of the +1 button each time the activity receives
		// focus.
		final String PLAY_STORE_APP_URI = "https://market.android.com/details?id=";
		String packageName = application.getPackageName();
		plusOneButton.initialize(PLAY_STORE_APP_URI + packageName, 15);
	}
}
