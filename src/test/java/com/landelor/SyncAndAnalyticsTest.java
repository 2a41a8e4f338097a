/*
 * Checks the backend sync and the analytics hits. The tests cover backup, restore, the global rank
 * file and the rank shown on the map, the log files, the milestone batches and crash reports. All
 * of them share the application and its backend object, and setUp waits for start-up before each
 * test. The helpers toast, click and directive call a settings preference's listeners directly and
 * wait for the toast they show. openMap signs a user in and opens the lesson map, and the tests
 * use it as their starting point.
 */
package com.landelor;

import static com.landelor.StartupTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.landelor.backend.StandInServer;
import com.landelor.fluid.FluidMainActivity;
import com.landelor.fluid.SettingsActivity;
import com.landelor.proto.Log.LogUnit;
import com.landelor.storage.UserDataManager;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Backup, restore and global rank (UserDataManager2) against the backend stand-in; analytics hits
 * (the Google Analytics stand-in), the log files and the milestone batches.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncAndAnalyticsTest {

  private static final String EMAIL = "backup@example.com";
  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();
  /**
   * The cast holds only while the application is a TestLearnApplication. Its backend field is the
   * server object whose stored backups, milestones and logs the tests read.
   */
  private final StandInServer server = ((TestLearnApplication) app).backend;

  @Before
  public void setUp() throws Exception {
    assertTrue(await(() -> app.appReady, 20000));
  }

  /** Runs the action and returns the toast it leads to. */
  static String toast(Runnable action) throws InterruptedException {
    // The count before the action makes sure only a toast shown afterwards is taken, with up to 10
    // s of looper pumping.
    int before = ShadowToast.shownToastCount();
    action.run();
    assertTrue("toast shown", await(() -> ShadowToast.shownToastCount() > before, 10000));
    return ShadowToast.getTextOfLatestToast();
  }

  static void click(SettingsActivity s, String key) {
    Preference p = s.findPreference(key);
    // The click listener is called directly, so no view of the preference needs to be laid out.
    p.getOnPreferenceClickListener().onPreferenceClick(p);
  }

  static void directive(SettingsActivity s, String text) {
    Preference p = s.findPreference("directive");
    // The text arrives as the new value of the "directive" preference, just as if the user had
    // entered it.
    p.getOnPreferenceChangeListener().onPreferenceChange(p, text);
  }

  @Test
  public void backupThenRestoreBringsTheProgressBack() throws Exception {
    SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    // Without an account, backup refuses and reports configured_account_missing.
    assertEquals(s.getString(R.string.configured_account_missing), toast(() -> click(s, "backup")));
    app.userPrefs.setAccount(EMAIL, "stfirebase");
    // until the restore check (at the map's start) a backup could overwrite progress kept on the server
    assertEquals(s.getString(R.string.something_went_wrong), toast(() -> click(s, "backup")));
    openMap(app, EMAIL);
    // Opening the map runs the restore check. A non-zero last restore time shows that it ran.
    assertTrue(await(() -> app.userPrefs.getLastRestTime() > 0, 10000));

    UserDataManager data = app.preferences;
    data.recordCorrectAnswer(Score.QuizData.newBuilder().setId("q1"), 1);
    data.flushPendingScore();
    // The quiz points and 5 more are persisted before the backup, so the server's copy holds them.
    data.addScore(5);
    data.persist();
    assertTrue(await(() -> data.getQuizData("q1") != null, 5000));
    int total = data.getTotalScore();
    assertEquals(s.getString(R.string.backup_successful), toast(() -> click(s, "backup")));
    // A second backup straight after a successful one is answered with backed_up_recently.
    assertEquals(s.getString(R.string.backed_up_recently), toast(() -> click(s, "backup")));
    User.UserDataProto saved = User.UserDataProto.parseFrom(server.getBackup(EMAIL));
    // The server's stored bytes parse as the user data. The static and dynamic scores together
    // make the local total, and table 1 is the Quiz table holding q1.
    assertEquals(total, saved.getStaticScore() + saved.getDynamicScore());
    assertEquals("Quiz", saved.getTable(1).getTableName());
    assertEquals("q1", saved.getTable(1).getRow(0).getRowId());

    // points lost since: the next start finds the newer backup and merges the larger score back
    data.addScore(-5);
    // A new map start finds the backup, which has the higher score, and merges it back. The total
    // returns to the value that was saved.
    Robolectric.buildActivity(FluidMainActivity.class).setup();
    assertTrue(await(() -> data.getTotalScore() == total, 10000));
    // as does the "restore" directive
    data.addScore(-5);
    assertEquals("Restore successful", toast(() -> directive(s, "restore")));
    assertEquals(total, data.getTotalScore());
  }

  /** The lesson map of a signed-in user past the first lesson. */
  static ActivityController<FluidMainActivity> openMap(LearnApplication app, String email) throws Exception {
    // Like SigninTest.main, but with a signed-in user. The controller is returned so that tests
    // can pause and resume the map.
    SigninTest.signIn(app, email);
    app.userPrefs.setProficiency(0);
    app.userPrefs.setAgeIndex(1);
    app.preferences.setDriverRunCount(1);
    ActivityController<FluidMainActivity> map = Robolectric.buildActivity(FluidMainActivity.class).setup();
    assertTrue(await(() -> map.get().findViewById(R.id.workflow_level_list) != null, 10000));
    return map;
  }

  @Test
  public void theRankFetchedAtStartIsSavedAndShownOnTheMap() throws Exception {
    ActivityController<FluidMainActivity> map = openMap(app, "rank@example.com");
    File rank = new File(app.getDir("user", 0), "rank.bin");
    // The file must grow past the 8 bytes that follow the rank message, as the next test's file
    // shows.
    assertTrue(await(() -> rank.length() > 8, 10000));
    try (FileInputStream in = new FileInputStream(rank)) {
      assertEquals(1, User.UserRank.parseDelimitedFrom(in).getCurrentRank());
    }
    // Pausing and resuming makes the map show the rank that was saved, here 1.
    map.pause().resume();
    TextView shown = (TextView) map.get().findViewById(R.id.global_rank);
    assertEquals(View.VISIBLE, shown.getVisibility());
    assertEquals("1", shown.getText().toString());
  }

  @Test
  public void aSavedRankMovesWithTheScoreBetweenTheServersSteps() throws Exception {
    // rank 50 at 100 points, rank 30 at 110: with 105 points the map shows half way, 40
    File rank = new File(app.getDir("user", 0), "rank.bin");
    // The rank message is delimited, and the save time follows it as an 8-byte big-endian long.
    try (FileOutputStream out = new FileOutputStream(rank)) {
      User.UserRank.newBuilder().setCurrentRank(50).setCurrentScore(100).addScoreRank(30).addScoreRank(20)
          .build().writeDelimitedTo(out);
      out.write(ByteBuffer.allocate(8).putLong(System.currentTimeMillis()).array());
    }
    // Adding the difference makes the total exactly 105 whatever it was before. 105 is 5 of the 10
    // points from 100 to 110, so the rank moves half of the 20 ranks from 50 towards 30, to 40.
    app.preferences.addScore(105 - app.preferences.getTotalScore());
    // The stored rank of 60 must give way to the rank computed from the file.
    app.preferences.setGlobalRank(60);
    ActivityController<FluidMainActivity> map = openMap(app, "moved@example.com");
    assertTrue(await(() -> app.getSyncManager().computeRank() == 40, 5000));
    map.pause().resume();
    assertEquals("40", ((TextView) map.get().findViewById(R.id.global_rank)).getText().toString());
  }

  /** The log units written so far to files/log.N. */
  private List<LogUnit> logUnits() {
    List<LogUnit> units = new ArrayList<>();
    // Each file named log. followed by digits is read, one delimited unit after another, until the
    // end of the stream returns null.
    for (String name : app.fileList()) {
      if (name.matches("log\\.[0-9]+")) {
        try (InputStream in = app.openFileInput(name)) {
          for (LogUnit u; (u = LogUnit.parseDelimitedFrom(in)) != null; ) {
            units.add(u);
          }
        } catch (Exception e) {
          // a unit still being written: read again later
        }
      }
    }
    return units;
  }

  private static boolean sent(Tracker tracker, int from, String key, String value) {
    List<Map<String, String>> hits = tracker.sentHits;
    // The list's monitor is held while its sub-list view is streamed. from excludes hits sent
    // before the test.
    synchronized (hits) {
      return hits.subList(from, hits.size()).stream().anyMatch(h -> value.equals(h.get(key)));
    }
  }

  @Test
  public void leavingTheMapIsTrackedLoggedAndBatchedAsAMilestone() throws Exception {
    Tracker tracker = GoogleAnalytics.getInstance(app).newTracker(app.getString(R.string.ga_tracking_id));
    int from = tracker.sentHits.size();
    FluidMainActivity map = openMap(app, "log@example.com").get();
    // Opening the map sends a screen hit named "WorkFlow", and the back press sends the event
    // "EXITING".
    assertTrue(sent(tracker, from, "&cd", "WorkFlow"));
    map.onBackPressed();
    assertTrue(sent(tracker, from, "&ea", "EXITING"));
    // The back press also sends the server a milestone batch for this address whose labels include
    // "EXITING". The log files get units for the event and the screen.
    assertTrue(await(() -> server.getMilestones().stream()
        .anyMatch(m -> m.get("email").equals("log@example.com") && m.get("labels").contains("EXITING")), 10000));
    assertTrue(await(() -> logUnits().stream().anyMatch(u -> u.getEventAction().equals("EXITING")), 5000));
    assertTrue(logUnits().stream().anyMatch(u -> u.getScreenName().equals("WorkFlow")));
  }

  @Test
  public void aCrashOnTheMainThreadIsReportedToTheBackendWithTheVersion() throws Exception {
    SigninTest.signIn(app, "crash@example.com");
    // The test waits until signing in has set the auth session before it raises the crash.
    assertTrue(await(() -> app.getAuthSession() != null, 5000));
    new Handler(Looper.getMainLooper()).post(() -> {
      throw new IllegalStateException("boom");
    });
    try {
      // Idling runs the posted task, and its exception comes back out of idle in the test thread.
      shadowOf(Looper.getMainLooper()).idle();
      throw new AssertionError("no crash");
    } catch (IllegalStateException e) {
      // the exception ends the thread: the runtime hands it to the uncaught-exception handler
      Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
    Intent report;
    // Started services are taken in order until one carries the "exc" extra, and the ones before
    // it are dropped.
    while (!(report = shadowOf(app).getNextStartedService()).hasExtra("exc")) { }
    // The report service runs synchronously with that intent, so its log is on the server when the
    // next line reads it.
    Robolectric.buildIntentService(BackgroundService.class, report).create().handleIntent();
    Map<String, String> log = server.getBackendLogs().get(0);
    // With (?s), the dot also matches newlines. The report begins with digits, the exception class
    // and message, a colon and the message again, then a newline and the rest.
    assertTrue(log.get("exc"), log.get("exc").matches("(?s)\\d+:java.lang.IllegalStateException: boom:boom\n.*"));
    assertEquals(String.valueOf(app.getVersion()), log.get("appVersion"));
  }
}
