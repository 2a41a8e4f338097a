/*
 * Checks what FluidMainActivity does at launch. On a first run it asks the questionnaire, sends
 * the user through PreSignInActivity and on to the first explanation. On later runs it shows the
 * lesson map, routes task taps through DriverActivity, shows WhatsNewActivity after an upgrade,
 * and keeps tasks below their score locked. Navigation is followed by reading the intents an
 * activity started and opening the named screen by hand. Each read drains the shadow's
 * started-intent queue, so the order of reads matters. laterRun sets up a signed-in returning
 * user, and finish completes an explanation to move the workflow on.
 */
package com.landelor;

import static com.landelor.StartupTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import java.util.List;
import java.util.stream.Collectors;
import com.landelor.fluid.DragAndDropActivity;
import com.landelor.fluid.DriverActivity;
import com.landelor.fluid.FluidMainActivity;
import com.landelor.fluid.PreSignInActivity;
import com.landelor.fluid.WhatsNewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The home job: questionnaire, sign-in gate and first lesson on a first run, the lesson map later. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();

  /**
   * Builds and fully sets up the activity class named by an explicit intent, passing the intent
   * along.
   */
  private static Activity open(Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** The last screen the activity has started (intents to other apps, e.g. the TTS check, aside). */
  private static Intent started(Activity a) {
    Intent last = null;
    // Drains the whole queue and keeps the last intent that names a component, so a later call
    // sees only starts made after this one.
    for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
      last = i.getComponent() != null ? i : last;
    }
    // Null when the activity started no screen of the app.
    return last;
  }

  /** The next screen the activity starts, waiting for its background work. */
  private static Intent next(Activity a) throws InterruptedException {
    Intent[] found = {null};
    // The short-circuit keeps the first screen found; until one is found, each poll drains the
    // queue through started, for up to 10 seconds.
    await(() -> found[0] != null || (found[0] = started(a)) != null, 10000);
    return found[0];
  }

  private static View shows(Activity a, String text) {
    return Start.find(a.getWindow().getDecorView(), text);
  }

  private static View tile(Activity a, String task) {
    // The tile is the parent of the view showing the task's title, so the title must be shown or
    // this throws.
    return (View) shows(a, task).getParent();
  }

  /** A user who answered the questionnaire and signed in. */
  private void laterRun() throws InterruptedException {
    assertTrue("start-up finished", await(() -> app.appReady, 20000));
    // Proficiency and age answer the questionnaire, the account marks the user as signed in, and a
    // driver run count of 1 marks the app as having run before.
    app.userPrefs.setProficiency(0);
    app.userPrefs.setAgeIndex(1);
    app.userPrefs.setAccount("learner@example.com", "stfirebase");
    app.preferences.setDriverRunCount(1);
  }

  @Test
  public void firstRunAsksTheQuestionnaireThenPassesTheSignInGateToTheFirstLesson() throws Exception {
    Activity home = open(new Intent(app, FluidMainActivity.class));
    // The questionnaire appears only after start-up, so the test waits up to 20 seconds for its
    // first question.
    assertTrue(await(() -> shows(home, "How well do you know Spanish?") != null, 20000));
    home.findViewById(R.id.language_proficiency_level0).performClick();
    home.findViewById(R.id.next).performClick();
    ((Spinner) home.findViewById(R.id.agegroup_spinner)).setSelection(2);
    home.findViewById(R.id.usecase0).performClick();
    home.findViewById(R.id.next).performClick();
    assertEquals(0, app.userPrefs.getProficiency());
    // Spinner position 2 is stored as age index 2.
    assertEquals(2, app.userPrefs.getAgeIndex());
    Intent gate = next(home);
    assertEquals(PreSignInActivity.class.getName(), gate.getComponent().getClassName());
    // FORWARD names the screen the gate should go on to.
    assertEquals(FluidMainActivity.class.getName(), gate.getStringExtra("FORWARD"));
    Activity preSignIn = open(gate);
    shows(preSignIn, "Get started").performClick();
    // Get started leads to a screen that starts the lesson itself, so the test follows two hops.
    Intent lesson = next(open(next(preSignIn)));
    assertEquals(ExplainingActivity.class.getName(), lesson.getComponent().getClassName());
    // A default of -1 makes a missing extra fail the check instead of reading as level 0.
    assertEquals(0, lesson.getIntExtra("LEVEL", -1));
    assertEquals(0, lesson.getIntExtra("ACTIVITY", -1));
  }

  @Test
  public void laterRunShowsTheLessonMapAndATaskStartsThroughTheDriver() throws Exception {
    laterRun();
    // A recorded score for level 0, task 2 makes that task's tile show a tick.
    app.preferences.recordTaskScore(0, 2, true);
    Activity home = open(new Intent(app, FluidMainActivity.class));
    assertNotNull(shows(home, "Level 1:Saludos (Greetings)"));
    assertNotNull(shows(home, "Level 2:En el café (At the café)"));
    ImageView done = (ImageView) tile(home, "Greetings").findViewById(R.id.task_lock);
    // getCreatedFromResId tells which drawable resource the image was built from.
    assertEquals(R.drawable.tick, shadowOf(done.getDrawable()).getCreatedFromResId());
    // The next task is open, so its lock is hidden.
    assertEquals(View.GONE, tile(home, "Say hello").findViewById(R.id.task_lock).getVisibility());
    // a task starts at the first of the explanations that belong to it
    tile(home, "Say hello").performClick();
    // The tile starts DriverActivity, and the driver in turn starts the task.
    Intent task = next(open(next(home)));
    assertEquals(DragAndDropActivity.class.getName(), task.getComponent().getClassName());
    // ACTIVITY 3 is the task index passed to the drag-and-drop screen.
    assertEquals(3, task.getIntExtra("ACTIVITY", -1));
  }

  @Test
  public void afterAnUpdateWhatsNewShowsOnceThenTheMap() throws Exception {
    laterRun();
    app.preferences.setActivity(1);
    // what release 11 left: its version and a score of the phrase quiz that became task 3
    app.getSharedPreferences("Prefs", 0).edit().putInt("VERSION", 11).commit();
    // Flags 0 opens the existing UserData database read-write, so a row can be added the way the
    // old release stored it.
    SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("UserData").getPath(), null, 0);
    ContentValues row = new ContentValues();
    row.put("_id", "phrase-proto1_12");
    row.put("score", 10);
    // A Quiz row keyed by the phrase quiz's old id, with a score of 10.
    db.insert("Quiz", null, row);
    db.close();
    Intent whatsNew = next(open(new Intent(app, FluidMainActivity.class)));
    assertEquals(WhatsNewActivity.class.getName(), whatsNew.getComponent().getClassName());
    // CALLBACK names the screen to return to once What's new is dismissed.
    assertEquals(FluidMainActivity.class.getName(), whatsNew.getStringExtra("CALLBACK"));
    // Migration does not happen within the launch, so the test polls for up to 5 seconds for level
    // 0, task 3 to have a score.
    assertTrue("scores migrated", await(() -> app.preferences.hasTaskScore(0, 3), 5000));
    // A second launch no longer shows What's new and goes straight to the map.
    Activity home = open(new Intent(app, FluidMainActivity.class));
    assertNotNull(shows(home, "Level 1:Saludos (Greetings)"));
  }

  private List<Intent> shortcutsSent() {
    // Keeps only the broadcasts that ask a launcher to install a shortcut.
    return shadowOf(app).getBroadcastIntents().stream()
        .filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).collect(Collectors.toList());
  }

  @Test
  public void theFirstLaunchPutsTheAppOnTheHomeScreenOnce() throws Exception {
    open(new Intent(app, FluidMainActivity.class));
    // The first launch sends exactly one shortcut request.
    assertEquals(1, shortcutsSent().size());
    Intent shortcut = shortcutsSent().get(0);
    assertEquals(app.getString(R.string.app_name), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
    // The icon is named by resource name, so the launcher can load it from this package.
    assertEquals(app.getResources().getResourceName(R.mipmap.ic_launcher), icon.resourceName);
    Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
    // The shortcut's target intent opens the main screen.
    assertEquals(FluidMainActivity.class.getName(), target.getComponent().getClassName());
    open(new Intent(app, FluidMainActivity.class));
    // The second launch sends no request, so the count stays at 1.
    assertEquals(1, shortcutsSent().size());
  }

  @Test
  public void aTaskStaysLockedUntilTheScoreReachesItsMinimum() throws Exception {
    laterRun();
    ActivityController<FluidMainActivity> home = Robolectric.buildActivity(FluidMainActivity.class).setup();
    // Café words (level 1, task 0) needs a minimum score that the fresh user lacks, so its unlock
    // hint is shown.
    assertEquals(View.VISIBLE, tile(home.get(), "Café words").findViewById(R.id.unlock_text).getVisibility());
    tile(home.get(), "Café words").performClick();
    assertNotNull("refused with a message", ShadowDialog.getLatestDialog());
    // A tap on the locked task shows a dialog and starts no screen.
    assertNull(started(home.get()));
    // Adds exactly the minimum, so the total meets the threshold.
    app.preferences.addScore(app.workflow.getLevel(1).getActivity(0).getMinScoreToStart());
    // Pausing and resuming makes the map read the new score.
    home.pause().resume();
    assertTrue("unlocked", await(() -> tile(home.get(), "Café words").findViewById(R.id.task_lock).getVisibility() == View.GONE, 5000));
  }

  /** Finishes the explanation started for (level, activity) by DriverActivity; returns its next screen. */
  private Intent finish(int level, int activity) throws Exception {
    // A one-page explanation for the given position that reports back to DriverActivity.
    Activity a = open(new Intent(app, ExplainingActivity.class).putExtra("msg_array", new String[] {"A page."})
        .putExtra("LEVEL", level).putExtra("ACTIVITY", activity).putExtra("CALLBACK", DriverActivity.class.getName()));
    // Next on the only page ends the explanation.
    shows(a, "Next").performClick();
    return next(a);
  }

  @Test
  public void finishingTheCurrentTaskMovesTheWorkflowOn() throws Exception {
    laterRun();
    // Finishing task 0 of level 0, the current task, moves the position to task 1.
    finish(0, 0);
    assertEquals(1, app.preferences.getActivity());
    app.preferences.setActivity(4);
    // Finishing task 4 of level 0 moves the position to level 1, task 0.
    Intent driver = finish(0, 4);
    assertEquals(1, app.preferences.getLevel());
    assertEquals(0, app.preferences.getActivity());
    // the new level's pending game is offered before its first lesson
    Activity d = open(driver);
    // The driver shows the game offer, with its rate_now button, instead of starting a screen.
    assertNotNull(d.findViewById(R.id.rate_now));
    assertNull(started(d));
    // finishing another task than the current one moves nothing
    finish(0, 2);
    assertEquals(1, app.preferences.getLevel());
    assertEquals(0, app.preferences.getActivity());
  }

  @Test
  public void signInGateOpensOnlyForAStartedUserWithoutAccountOrOfflineChoice() throws Exception {
    assertTrue(await(() -> app.appReady, 20000));
    // The activity is only constructed, never created, so no lifecycle code runs and the app field
    // is set by hand.
    BaseActivity a = Robolectric.buildActivity(DriverActivity.class).get();
    a.app = app;
    app.userPrefs.setProficiency(0);
    // For a user who has answered proficiency, each of three flags alone keeps requireSignin
    // false: working offline, deferring sign-up, or holding an account.
    app.workOffline = true;
    assertFalse("work offline", a.requireSignin());
    app.workOffline = false;
    app.signupDeferred = true;
    assertFalse("sign up later", a.requireSignin());
    app.signupDeferred = false;
    app.userPrefs.setAccount("learner@example.com", "stfirebase");
    assertFalse("signed in", a.requireSignin());
  }
}
