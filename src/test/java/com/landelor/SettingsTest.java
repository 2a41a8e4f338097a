/*
 * Exercises SettingsActivity by tapping its preference rows through the list adapter and reading
 * back what the app's prefs report. It then sends text directives through
 * SyncAndAnalyticsTest.directive and checks their effects, and pins how Experiments picks and
 * stores a variant. open awaits readiness before launching, and tap finds a row by the Preference
 * object registered under its key, failing the test when no row holds it. Several checks build a
 * fresh Experiments over the same shared preferences, which shows a choice is stored and not only
 * held in memory.
 */
package com.landelor;

import static com.landelor.StartupTest.await;
import static com.landelor.SyncAndAnalyticsTest.directive;
import static com.landelor.SyncAndAnalyticsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import com.landelor.fluid.SettingsActivity;
import com.landelor.service.FetchService;
import com.landelor.storage.Experiments;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen, opened by its intent (the drawer's and the menu's), and the A/B experiments. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();

  private SettingsActivity open() throws Exception {
    assertTrue(await(() -> app.appReady, 20000));
    return (SettingsActivity) SigninTest.open(new Intent(app, SettingsActivity.class));
  }

  /** Taps the preference's row in the list. */
  private static void tap(SettingsActivity s, String key) {
    ListView list = s.getListView();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      // Identity comparison: the row's item must be the very Preference object found under the
      // key.
      if (list.getAdapter().getItem(i) == s.findPreference(key)) {
        // A null view is enough; the list routes the click to its item listener by position.
        list.performItemClick(null, i, 0);
        return;
      }
    }
    fail("no row " + key);
  }

  @Test
  public void eachSettingChangesItsPreference() throws Exception {
    SettingsActivity s = open();
    AppPrefs prefs = app.userPrefs;
    SharedPreferences learn = app.getSharedPreferences("Prefs", 0);
    // Seeds a nonzero dismissal count (3) so that the reset to 0 below can be seen.
    learn.edit().putInt("daily_word_dismissed_num_times", 3).commit();
    // Read before tapping, so each toggle is checked against the inverse of its old value whatever
    // the defaults are.
    boolean music = prefs.isMusicOn();
    boolean vibration = prefs.isVibrationOn();
    tap(s, "music_on");
    tap(s, "vibration_on");
    tap(s, "daily_word_enabled");
    tap(s, "notify_open_session");
    assertEquals(!music, prefs.isMusicOn());
    assertEquals(!vibration, prefs.isVibrationOn());
    assertTrue(prefs.isDailyWordEnabled());
    // turning the daily word on forgets its earlier dismissals
    assertEquals(0, learn.getInt("daily_word_dismissed_num_times", -1));
    // notify_open_session is read from the default shared preferences, not from Prefs; with a
    // fallback of true, only a stored false passes.
    assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("notify_open_session", true));

    tap(s, "speech_recognition_level");
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The dialog's custom view holds one container whose children are the message, the value and
    // the seek bar, in that order.
    ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    ((SeekBar) content.getChildAt(2)).setProgress(2); // below the message and the value
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertEquals(2, prefs.getSpeechRecognitionLevel());
    // The positive button both saves the level and closes the dialog.
    assertFalse(dialog.isShowing());

    tap(s, "privacy");
    Intent browse = shadowOf(s).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browse.getAction());
    // Privacy opens the privacy_url string with ACTION_VIEW.
    assertEquals(s.getString(R.string.privacy_url), browse.getDataString());
  }

  @Test
  public void directivesDoWhatTheySay() throws Exception {
    SettingsActivity s = open();
    // Directives are key:value text; level7 takes true or false.
    directive(s, "level7:true");
    assertTrue(app.userPrefs.shouldShow7Level());
    directive(s, "level7:false");
    assertFalse(app.userPrefs.shouldShow7Level());
    // of the numbered settings only the first named one in an entry applies
    int day = app.userPrefs.getDailyWordDayNum();
    // With day 10, for example, the entry would name daily_word:15, but the day stays 10 because
    // only level_attained applies.
    directive(s, "level_attained:3,daily_word:" + (day + 5));
    assertEquals(3, app.userPrefs.getLevelAttained());
    assertEquals(day, app.userPrefs.getDailyWordDayNum());

    directive(s, "poll:true");
    // The poll directive asks for FetchService with poll true, the same extra the polling test
    // uses to start it.
    Intent poll = shadowOf(s).getNextStartedService();
    assertEquals(FetchService.class.getName(), poll.getComponent().getClassName());
    assertTrue(poll.getBooleanExtra("poll", false));

    // an experiment's variant is set and kept for the next run
    directive(s, "exp:stune:2");
    // Asked with shares 0.2 and 0.6, the directive's 2 comes back instead of a random draw.
    assertEquals(2, app.userPrefs.getExperiments().assignVariant("stune", 0.2f, 0.6f));
    Experiments nextRun = new Experiments(PreferenceManager.getDefaultSharedPreferences(app), app.analytics);
    // A fresh instance over the default shared preferences still gives 2, so the choice was
    // stored.
    assertEquals(2, nextRun.assignVariant("stune", 0.2f, 0.6f));

    directive(s, "rate_now");
    // A static flag: rate_now with no value sets it, and rate_now:false clears it.
    assertTrue(SettingsActivity.rateNowFlag);
    directive(s, "rate_now:false");
    assertFalse(SettingsActivity.rateNowFlag);

    // The meaning directive looks words up in the dictionary, so it must be open first.
    assertTrue(await(() -> app.dictionary.isOpen(), 20000));
    assertEquals("Meaning: thank you", toast(() -> directive(s, "meaning:gracias")));
    // A word that isn't found still shows a toast, with the text null after the prefix.
    assertEquals("Meaning: null", toast(() -> directive(s, "meaning:xq")));
  }

  @Test
  public void anExperimentVariantIsChosenOnceAndKept() throws Exception {
    assertTrue(await(() -> app.appReady, 20000));
    boolean debug = AppConfig.debugLogging; // debug builds always take variant 1
    // Turned off so the overridden draw decides the variant, not the debug rule; the finally block
    // restores it for other tests.
    AppConfig.debugLogging = false;
    try {
      SharedPreferences prefs = app.getSharedPreferences("experiments", 0);
      Experiments first = new Experiments(prefs, app.analytics) {
        // A fixed draw of 0.5 makes every pick on this instance deterministic.
        @Override protected double nextRandom() {
          return 0.5;
        }
      };
      // 0.5 falls past the first share (0.2) into the second (0.2 to 0.8); past 0.1 it is 0
      assertEquals(2, first.assignVariant("p2d", 0.2f, 0.6f));
      assertEquals(0, first.assignVariant("tow", 0.1f));
      // A new instance over the same prefs is asked with other shares (0.9) yet returns the stored
      // 2 and 0, so once chosen a variant ignores the shares it is asked with.
      Experiments nextRun = new Experiments(prefs, app.analytics);
      assertEquals(2, nextRun.assignVariant("p2d", 0.9f));
      assertEquals(0, nextRun.assignVariant("tow", 0.9f));
    } finally {
      AppConfig.debugLogging = debug;
    }
  }
}
