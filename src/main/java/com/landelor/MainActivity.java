/*
 * Serves as the launch screen. It times startup, waits for the application to report it is ready,
 * and runs any pending version upgrade. It then either forwards the launching intent to a named
 * activity or shows a home screen. afterCreate shows a loading layout and registers as ready
 * listener. onReady, onResume and activity results all call continueStartup, which may run many
 * times, so loadStarted, intentAlreadySent, finishRequested and the null checks on workflowView
 * and fluidManager stop one-shot work from repeating. creationTime and renderTime survive
 * recreation through the saved-state bundle, and a delayed task reports startup time until
 * something renders.
 */
package com.landelor;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.landelor.fluid.DriverActivity;
import com.landelor.fluid.FluidMainActivity;
import com.landelor.fluid.LanguageProficiencyStep;
import com.landelor.fluid.WorkflowRenderer;
import com.landelor.fluid.UpgradeHelper;
import com.landelor.fluid.UpgradeHelper.UpgradeAction;
import com.landelor.storage.Pair;
import com.landelor.storage.UserDataManager;

import java.util.Locale;
import java.util.concurrent.ScheduledFuture;

public class MainActivity
		extends BaseActivity implements LearnApplication.ReadyListener, LanguageProficiencyStep.StepCallback {
	/**
	 * Set by checkTtsDataOnce so checkTtsData runs at most once per instance; the synchronized
	 * method keeps the check and set together.
	 */
	private boolean loadStarted;
	protected UserDataManager sharedState;
	/**
	 * Saved and restored with the instance state, so a recreated activity does not forward the
	 * intent a second time.
	 */
	private boolean intentAlreadySent;
	/**
	 * Pending startup-time report; it is cancelled once continueStartup records a render time, and
	 * again in onDestroy.
	 */
	private ScheduledFuture<?> scheduledTask;
	/**
	 * Set when an upgrade step took over and finish was called, so later continueStartup passes
	 * skip the upgrade.
	 */
	private boolean finishRequested;
	private WorkflowRenderer workflowView;
	private LanguageProficiencyStep fluidManager;
	/**
	 * Wall-clock millis of the first creation; startup deltas are measured from it.
	 */
	private long creationTime;

	private final String creationTimeKey = "creation_time";
	private final String renderTimeKey = "render_time";

	/**
	 * Millis when continueStartup first got past the app-ready check; 0 means nothing has rendered
	 * yet.
	 */
	private long renderTime;

	@Override
	protected void beforeCreate(Bundle savedInstanceState) {
		// The returned name is discarded; the call only makes the AsyncTask class load during
		// creation.
		AsyncTask.class.getName();
		// A recreated activity keeps the original stamp, so the delta spans the whole startup. For
		// example, created at 1000, recreated at 3000 and rendered at 4000 reports 3000 ms.
		if (savedInstanceState == null)
			creationTime = System.currentTimeMillis();
		else {
			creationTime = savedInstanceState.getLong(creationTimeKey);
			renderTime = savedInstanceState.getLong(renderTimeKey);
		}
		if (scheduledTask != null)
			scheduledTask.cancel(true);
		super.beforeCreate(savedInstanceState);
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		super.afterCreate(savedInstanceState);

		// Skipped when a render time came back from the bundle; otherwise the first check runs 10
		// ms after creation.
		if (renderTime <= 0) {
			scheduledTask = app.taskRunner.scheduleDelayed(new Runnable() {
				@Override
				public void run() {
					// Have we rendered anything yet?
					if (renderTime <= 0) {
						// If reportStartupTime returns false, the task reschedules itself every
						// 5000 ms while delta is under 60000. A check at 58000 schedules one more
						// run; one at 63000 stops.
						long delta = System.currentTimeMillis() - creationTime;
						if (app.reportStartupTime(delta)) {

						}
						// Check again every 5 seconds for up to a minute.
						else if (delta < 60000 * 1)
							scheduledTask = app.taskRunner.scheduleDelayed(this, 5000);
					}
				}
			}, 10);
		}
		sharedState = app.preferences;
		setContentView(R.layout.main_loading);
		// onReady calls continueStartup, which returns early until app.appReady is true, so the
		// loading layout stays up until then.
		app.setReadyListener(this);
		checkTtsDataOnce();
		installShortcut();
	}

	@Override
	protected void showTip() {

	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putBoolean("intent_already_sent", intentAlreadySent);
		savedInstanceState.putLong(creationTimeKey, creationTime);
		savedInstanceState.putLong(renderTimeKey, renderTime);
	}

	private synchronized void checkTtsDataOnce() {
		if (!loadStarted) {
			loadStarted = true;
			checkTtsData(false);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		intentAlreadySent = savedInstanceState.getBoolean("intent_already_sent", false);
		creationTime = savedInstanceState.getLong(creationTimeKey);
		renderTime = savedInstanceState.getLong(renderTimeKey);
	}

	private void continueStartup() {
		if (isFinishing())
			Log.w("MainActivity", "Not starting activity because finishing");
		else if (getWindow() == null)
			Log.w("MainActivity", "Not starting activity because window is null");
		else {
			// Any status other than 10 retries the check, but checkTtsDataOnce lets only the first
			// call through.
			if (app.getTtsStatus() != 10)
				checkTtsDataOnce();

			if (!app.appReady) {
				Log.i("MainActivity", "Returning because not app init");
				return;
			}

			// Only the first pass that gets this far stamps renderTime, so analytics receive a
			// single measurement.
			if (renderTime <= 0) {
				renderTime = System.currentTimeMillis();
				app.analytics.trackInitOverall(renderTime - creationTime);
				app.reportStartupTime(renderTime - creationTime);
			}

			if (scheduledTask != null)
				scheduledTask.cancel(true);

			Pair pair = app.userPrefs.getVersionUpgradePair();

			UpgradeAction upgrade = new UpgradeHelper.UpgradeStep();
			// A true result from the upgrade step means it handles what comes next: the upgrade is
			// marked checked and this activity finishes without showing home.
			if (pair != null && !finishRequested && upgrade != null
					&& upgrade.upgrade(this, (Integer) pair.first, (Integer) pair.second)) {
				finishRequested = true;
				app.userPrefs.checkVersionUpgrade();
				finish();
				return;
			}

			app.userPrefs.checkVersionUpgrade();
			
			// A FORWARD extra names an activity class to launch in place of the home screen.
			if (getIntent().hasExtra("FORWARD")) {
				String className = getIntent().getStringExtra("FORWARD");
				Log.i("MainActivity", "Forwading intent to " + className + " from " + this);
				forwardToActivity(className);
			} else {
				// showHome changes views, so it is posted to the UI thread, and the restore check
				// runs after it.
				runOnUiThread(
						new Runnable() {
							public void run() {
								showHome();
								app.getSyncManager().checkRestoreAvailable(MainActivity.this);
							}});
			}
		}
	}

	/**
	 * Shows the proficiency step, the driver or the workflow, depending on the
	 * user's proficiency and progress.
	 */
	private void showHome() {
		int proficiencyLevel = app.userPrefs.getProficiency();
		// Home needs a set proficiency plus either an age index or at least one learned word;
		// otherwise the proficiency step is shown.
		if (proficiencyLevel >= 0
				&& (app.userPrefs.getAgeIndex() >= 0 || getProgress().getWordCount() != 0)) {
			int currentLevel = app.userPrefs.getProficiency();
			app.analytics.trackProficiency(currentLevel);
			if (requireSignin()) {
			} else if (getLevelIndex() == 0 && getProgress().getDriverRunCount() == 0) {
				startActivity(

						DriverActivity.createActivityIntent(
								0, 0, null, app.getCurrentActivityProto(), this, proficiencyLevel));
				getProgress().setDriverRunCount(1);
			} else if (updateSelfStatus() || app.userPrefs.getInstalled() != null || !requireSignin()) {
				// Later calls refresh the existing renderer rather than rebuilding the drawer
				// layout.
				if (workflowView != null) {
					workflowView.refresh();
					installTtsData();
				} else {
					setContentView(R.layout.test_drawer);
					setupToolbar((Toolbar) findViewById(R.id.toolbar));
					setupDrawer((DrawerLayout) findViewById(R.id.drawer_layout));

					LayoutInflater inflater = getLayoutInflater();
					inflater.inflate(R.layout.workflow_activity,
							(ViewGroup) findViewById(R.id.main_container));
					app.analytics.trackWorkFlow();

					ViewGroup root = (ViewGroup) findViewById(R.id.workflow_container);
					workflowView = new WorkflowRenderer(this);
					// The second argument is the negation of AppConfig.forceUpdate.
					workflowView.createView(root, !AppConfig.forceUpdate, false);

					installTtsData();
				}
			}
		} else {
			// The proficiency step is built once; fluidManager stays set until onFinished clears
			// it.
			if (fluidManager != null)
				;
			else if (updateSelfStatus()) {
			} else if (requireSignin())
				;
			else {
				FrameLayout root = new FrameLayout(this);
				setContentView(root);
				fluidManager = new LanguageProficiencyStep(this, app, this);
				fluidManager.bindProficiencyView(root);
			}
		}
	}

	@Override
	public synchronized void onReady() {
		continueStartup();
	}

	/**
	 * Copies the launching intent without FORWARD and aims it at the named class. This activity
	 * finishes in every path, including when the class cannot be loaded or no activity resolves
	 * for it.
	 */
	private void forwardToActivity(String className) {
		if (!intentAlreadySent) {
			intentAlreadySent = true;
			Intent intent = getIntent();
			Intent forwardIntent = new Intent(intent);
			forwardIntent.removeExtra("FORWARD");
			try {
				forwardIntent.setClass(getApplicationContext(), Class.forName(className));
			} catch (Exception e) {
				Log.w("MainActivity", "Not forwarding intent to " + className, e);
				finish();
				return;
			}
			if (forwardIntent.resolveActivityInfo(getPackageManager(), 0) == null) {
				Log.w("MainActivity", "Not forwarding intent to " + className);
				finish();
				return;
			}
			startActivity(forwardIntent);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("MainActivity", "Request code is " + requestCode + " result code " + resultCode);
		// Both request codes resume startup the same way.
		if (requestCode == 10)
			continueStartup();
		else if (requestCode == 8)
			continueStartup();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// True means updateSelfStatus has already started the language chooser and finished this
		// activity, so nothing else runs.
		if (updateSelfStatus())
			;
		else {
			supportInvalidateOptionsMenu();
			continueStartup();
			if (workflowView != null)
				workflowView.resume();
		}
	}

	@Override
	public void onBackPressed() {
		if (closeDrawer())
			return;

		app.analytics.trackExit(toString(),
				"PROFICIENCY " + app.userPrefs.getProficiency(),
				getProgress().getWordCount());
		// Batched events are flushed before default back handling can finish the activity.
		app.analytics.eventLogger.batcher.flushIfReady(true);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		if (app != null)
			app.preferences.close();
		// Stops the startup-time report from running after destroy.
		if (scheduledTask != null)
			scheduledTask.cancel(true);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		boolean result = super.onCreateOptionsMenu(menu);

		// All four items start hidden; installTtsData shows score and confused terms again once
		// the workflow view exists.
		tipItem.setVisible(false);
		levelItem.setVisible(false);
		scoreItem.setVisible(false);
		confusedTermsItem.setVisible(false);

		if (workflowView != null)
			installTtsData();
		return result;
	}

	private void installTtsData() {
		// Null checks cover calls made before the menu or report card exist.
		if (reportCardView != null)
			reportCardView.setVisibility(View.VISIBLE);

		if (scoreItem != null)
			scoreItem.setVisible(true);
		if (confusedTermsItem != null)
			confusedTermsItem.setVisible(true);
	}

	@Override
	public void onFinished() {
		// Clearing fluidManager lets showHome decide again from the updated preferences.
		fluidManager = null;
		showHome();
	}

	@Override
	public PopupWindow showPopupAt(View view, int x, int y, int gravity) {
		// Position and gravity are ignored; the popup is always scaled to 0.8 by 0.8.
		return showPopupScaled(view, 0.8f, 0.8f, false);
	}

	private void installShortcut() {
		// Return if the shortcut is already installed.
		int resource = app.getApplicationInfo().icon;
		// An icon of 0 means there is no resource to put on a shortcut.
		if (resource == 0)
			Log.w("MainActivity", "Not installing shortcut");
		else if (app.userPrefs.isShortcutEnabled())
			;
		else {
			Intent shortcutIntent = new Intent(getApplicationContext(), FluidMainActivity.class);
			shortcutIntent.setAction(Intent.ACTION_MAIN);

			Intent intent = new Intent();
			intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, this.getString(R.string.app_name));
			intent.putExtra(
					Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					Intent.ShortcutIconResource.fromContext(getApplicationContext(), resource));

			// Broadcasts the launcher's install-shortcut action targeting FluidMainActivity, then
			// sets the preference so later launches skip this step.
			intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			getApplicationContext().sendBroadcast(intent);

			app.userPrefs.setShortcut(true);
		}
	}

	/**
	 * With no course and at least two supported languages, it opens LangChooserActivity, finishes,
	 * and returns true; otherwise it may apply a locale and returns false.
	 */
	private boolean updateSelfStatus() {
		boolean result = false;
		if (app.getCourse() == null && AppConfig.supportedLanguages.length >= 2) {
			Intent intent = new Intent(this, LangChooserActivity.class);
			startActivity(intent);
			finish();
			result = true;
		} else {
			Locale locale = app.userPrefs.getLocale();
			// A single supported language overrides the saved locale. A non-English result is
			// applied; for example, a lone language whose display locale is French calls setLocale
			// with it.
			if (AppConfig.supportedLanguages.length == 1)
				locale = AppConfig.supportedLanguages[0].displayLocale;

			if (locale != null && !locale.getLanguage().equals("en")) {
				Log.i("MainActivity", "Setting locale " + locale.toString());
				app.setLocale(locale);
			}
		}
		return result;
	}
}
