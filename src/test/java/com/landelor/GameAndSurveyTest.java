/*
 * Plays a level's detective game from the lesson map's gift box, answers the level survey reached
 * through DriverActivity, and walks the TestActivity file browser, all under Robolectric. The
 * static helpers are shared between tests. until runs the main looper with its clock moving until
 * a condition holds. next waits for the next app screen an activity starts, open builds the
 * activity an intent names, and find looks up a view by its text. ready puts the preferences in
 * the state of a returning user who deferred sign-in. Game scores are read back from the user data
 * builder held in the preferences.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import com.landelor.fluid.DriverActivity;
import com.landelor.fluid.FluidMainActivity;
import com.landelor.fluid.PrimedChatActivity;
import com.landelor.fluid.SurveyActivity;
import com.landelor.fluid.game.GameActivity;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The level's detective game, the survey, TestActivity and FinishImmediateActivity. */
@RunWith(RobolectricTestRunner.class)
public class GameAndSurveyTest {

  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();

  /** Runs the main looper, moving its clock on, until the condition holds. */
  static boolean until(BooleanSupplier condition) throws InterruptedException {
    // At most 300 rounds, each moving the main looper clock by 100 ms, so up to 30 simulated
    // seconds. The 10 ms real sleep in each round gives background threads time to post, which
    // adds up to about 3 real seconds in all.
    for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(10);
    }
    // Checks once more, so a condition met in the last round still counts.
    return condition.getAsBoolean();
  }

  /** The next screen the activity starts (intents to other apps aside). */
  static Intent next(Activity a) throws InterruptedException {
    // A one-element array, because the lambda may only capture effectively final locals.
    Intent[] found = {null};
    until(() -> {
      // Drains started intents until one names a component. Intents without a component, which go
      // to other apps, are consumed and dropped; once a screen is found, later intents stay
      // queued.
      for (Intent i; found[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null; ) {
        found[0] = i.getComponent() != null ? i : null;
      }
      return found[0] != null;
    });
    return found[0];
  }

  static Activity open(Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    // setup runs create, start and resume with the intent attached.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  static View find(Activity a, String text) {
    // Start.find searches the window's whole view tree for the text, and the tests treat null as
    // "not shown".
    return Start.find(a.getWindow().getDecorView(), text);
  }

  /** A user past the questionnaire who put off signing in, once start-up is done. */
  private void ready() throws InterruptedException {
    assertTrue(await(() -> app.appReady, 20000));
    // Setting proficiency and age marks the questionnaire as answered. signupDeferred skips the
    // sign-in gate, and a driver run count of 1 marks the app as having run before.
    app.userPrefs.setProficiency(0);
    app.userPrefs.setAgeIndex(0);
    app.signupDeferred = true;
    app.preferences.setDriverRunCount(1);
  }

  /** Opens the lesson map and taps level 2's gift box. */
  private Activity giftBox() throws Exception {
    Activity map = Robolectric.buildActivity(FluidMainActivity.class).setup().get();
    // The map lays out its levels after start, so the test waits until the Bonus label is shown.
    assertTrue(until(() -> find(map, "Bonus") != null));
    View box = find(map, "Bonus");
    // Climbs from the label up to the enclosing view with id level_bonus, which is the view that
    // gets clicked; the label must sit inside such a view.
    while (box.getId() != R.id.level_bonus) {
      box = (View) box.getParent();
    }
    box.performClick();
    return map;
  }

  private static void answer(ViewPager pager, int page, int option) {
    // instantiateItem hands back the fragment the adapter holds for that page, and its view exists
    // only for pages the pager has laid out. This is why the test moves to page 2 before answering
    // it.
    View root = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
    root.findViewById(option).performClick();
    // Done opens a confirmation dialog, and its positive button confirms the choice.
    root.findViewById(R.id.game_question_done).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  @Test
  public void giftBoxPlaysTheLevelGameScoringRightAndWrongAnswers() throws Exception {
    ready();
    // giftBox returns the map, next waits for the screen the map starts, and open builds that
    // screen, which is the game.
    GameActivity game = (GameActivity) open(next(giftBox()));
    assertNotNull(find(game, "Welcome to your first investigation!"));
    game.findViewById(R.id.next).performClick();
    assertTrue(until(() -> game.findViewById(R.id.game_viewpager) != null));
    ViewPager pager = (ViewPager) game.findViewById(R.id.game_viewpager);
    // The game has four pages; the questions answered here are on pages 2 and 3.
    assertEquals(4, pager.getAdapter().getCount());
    assertTrue(until(() -> find(game, "A case for you, detective!") != null));
    assertNotNull(find(game, "What the witnesses said"));

    pager.setCurrentItem(2);
    answer(pager, 2, R.id.option1); // wrong: Pablo said it
    assertTrue(until(() -> pager.getCurrentItem() == 3));
    answer(pager, 3, R.id.option1); // right
    // Answering the last question finishes the game.
    assertTrue(until(game::isFinishing));
    TextView shown = (TextView) shadowOf(RuntimeEnvironment.getApplication())
        .getLatestPopupWindow().getContentView().findViewById(R.id.number_text);
    // The popup shows the summed score: -100 for the wrong answer plus 500 for the right one gives
    // 400.
    assertEquals("400", shown.getText().toString());
    assertEquals(-100, app.preferences.getUserDataBuilder().getGameScore(0).getScore());
    assertEquals(500, app.preferences.getUserDataBuilder().getGameScore(1).getScore());

    // Played: the box no longer opens the game.
    Activity after = giftBox();
    // Idles so that any start posted by the second tap is recorded before the queue is read.
    shadowOf(Looper.getMainLooper()).idle();
    for (Intent i; (i = shadowOf(after).getNextStartedActivity()) != null; ) {
      // Only intents without a component may appear, so no screen of the app was opened.
      assertNull(i.getComponent());
    }
  }

  @Test
  public void surveyBeforeTheLastStepStoresItsAnswerOnce() throws Exception {
    ready();
    // Level 1, task 3 is the position at which the driver opens the survey.
    app.preferences.setLevel(1);
    app.preferences.setActivity(3);
    Activity survey = open(next(Robolectric.buildActivity(DriverActivity.class).setup().get()));
    assertTrue(survey instanceof SurveyActivity);
    assertTrue(until(() -> find(survey, "Hard") != null));
    survey.findViewById(R.id.next).performClick();
    assertFalse("nothing chosen: it stays", survey.isFinishing());
    find(survey, "Hard").performClick();
    survey.findViewById(R.id.next).performClick();
    assertTrue(survey.isFinishing());
    // Choosing Hard stores 2 under level1_difficulty.
    assertEquals(2, app.userPrefs.getSurveyChoice("level1_difficulty"));

    // A second driver run at the same position skips the answered survey and opens
    // PrimedChatActivity.
    Intent again = next(Robolectric.buildActivity(DriverActivity.class).setup().get());
    assertEquals(PrimedChatActivity.class.getName(), again.getComponent().getClassName());
  }

  @Test
  public void testScreenBrowsesFoldersAndFinishImmediatelyCloses() throws Exception {
    // FinishImmediateActivity is already finishing when setup returns.
    assertTrue(Robolectric.buildActivity(FinishImmediateActivity.class).setup().get().isFinishing());
    File cache = app.getCacheDir();
    // A file in the cache folder gives the browser an entry to list.
    assertTrue(new File(cache, "note.txt").createNewFile());
    TestActivity browser = Robolectric.buildActivity(TestActivity.class).setup().get();
    // Clicking the folder path lists its file. After the file is clicked, the folder path is no
    // longer on screen.
    find(browser, cache.getAbsolutePath()).performClick();
    find(browser, cache + "/note.txt").performClick();
    assertNull(find(browser, cache.getAbsolutePath()));
    // Each back press steps back one view: first to the folder's listing, then to the list holding
    // the cache path. The third press finishes the screen.
    browser.onBackPressed();
    assertNotNull(find(browser, cache + "/note.txt"));
    browser.onBackPressed();
    assertNotNull(find(browser, cache.getAbsolutePath()));
    browser.onBackPressed();
    assertTrue(browser.isFinishing());
  }
}
