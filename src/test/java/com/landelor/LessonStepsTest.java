/*
 * Runs the lesson screens that DriverActivity opens for a workflow position set in the
 * preferences. These are flash cards, a word quiz, a spoken answer, the option demo, explanations
 * and hints, the survey, the course end, the low-score gate and the report card. drive sets the
 * level and task, drains old starts, builds the driver and opens the screen it starts. answer
 * reads the right option from the phrases proto the card received and clicks it, optionally after
 * a wrong one. Each wait runs the main looper with its clock moving, because card changes and
 * popups are posted.
 */
package com.landelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.landelor.fluid.DriverActivity;
import com.landelor.fluid.LowScoreActivity;
import com.landelor.fluid.ReportCardHomeActivity;
import com.landelor.fluid.SurveyActivity;
import com.landelor.fluid.WordActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/** Lesson steps reached through DriverActivity at the workflow position set in the preferences. */
@RunWith(RobolectricTestRunner.class)
public class LessonStepsTest {
  /**
   * Option views in index order, so a phrase's correct option n maps to OPTIONS[n].
   */
  private static final int[] OPTIONS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};
  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();

  /** Runs the main looper, its clock moving on, until the condition holds or 10 s have passed. */
  private static boolean await(BooleanSupplier condition) throws InterruptedException {
    // The 10-second limit is real time; each round moves the looper clock by 100 ms and sleeps 10
    // ms.
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      settle(100);
    }
    // Checks once more, so a condition met just at the deadline still counts.
    return condition.getAsBoolean();
  }

  private static void settle(int millis) throws InterruptedException {
    // Rounds up to whole 100 ms steps: settle(500) idles five times and settle(150) twice.
    for (int i = 0; i < millis; i += 100) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(10);
    }
  }

  @Before
  public void startUp() throws Exception {
    // Lessons read the dictionary, so each test waits for it to be open as well as for start-up.
    assertTrue(StartupTest.await(() -> app.appReady && app.dictionary.isOpen(), 20000));
  }

  private Activity open(Intent intent) throws Exception {
    Activity activity = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
    // A simulated second lets the screen's posted setup work run before the test looks at it.
    settle(1000);
    return activity;
  }

  private Intent started(Activity from) throws Exception {
    // Waits until a start is queued, then takes it; the test fails after 10 seconds.
    assertTrue(await(() -> shadowOf(from).peekNextStartedActivity() != null));
    return shadowOf(from).getNextStartedActivity();
  }

  private Activity drive(int level, int activity) throws Exception {
    app.preferences.setLevel(level);
    app.preferences.setActivity(activity);
    // Empties the application's queue, so only the driver's start is read next.
    while (shadowOf(app).getNextStartedActivity() != null) {
      // screens started earlier in this test are not the driver's
    }
    // The driver only routes, so the test opens the screen the driver started for the set
    // position.
    return open(started(Robolectric.buildActivity(DriverActivity.class).setup().get()));
  }

  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    // Start.collect fills the list with the texts found in the view tree.
    Start.collect(view, texts);
    return texts;
  }

  private PopupWindow popup() {
    // The latest popup window the app showed, used to spot score and retry popups.
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
  }

  /** Picks a wrong option (optionally), then the right one; waits for the next card or popup. */
  private void answer(Activity card, boolean wrongFirst) throws Exception {
    TextView word = card.findViewById(R.id.word);
    String shown = word.getText().toString();
    // The card receives its phrases as a serialized proto in phrases_proto, which holds each
    // phrase's correct option.
    Workflow.Phrases phrases =
        Workflow.Phrases.parseFrom(card.getIntent().getByteArrayExtra("phrases_proto"));
    for (Workflow.PhraseOptionProto phrase : phrases.getPhraseProtoList()) {
      if (phrase.getPhrase().equals(shown)) {
        if (wrongFirst) {
          // The wrong pick is the next option round the four: correct option 3 gives (3 + 1) % 4 =
          // 0, which is option1.
          card.findViewById(OPTIONS[(phrase.getCorrectOption() + 1) % 4]).performClick();
          // A wrong click alone stores no quiz data for the phrase.
          assertNull(app.preferences.getQuizData(phrase.getId()));
        }
        // Keeps the popup from before the right click, so a new popup can be told apart from it.
        PopupWindow before = popup();
        card.findViewById(OPTIONS[phrase.getCorrectOption()]).performClick();
        // The last card shows a popup instead of a new word, so either change ends the wait.
        assertTrue(await(() -> !shown.equals(word.getText().toString()) || popup() != before));
        return;
      }
    }
    // Fails when the shown word matches none of the card's phrases.
    throw new AssertionError("no phrase " + shown);
  }

  @Test
  public void flashCardsScoreTheAnswerAndRetryTheMistakes() throws Exception {
    // Level 0, task 2 is the flash card task, and it starts at Hola.
    Activity card = drive(0, 2);
    TextView word = card.findViewById(R.id.word);
    assertEquals("Hola", word.getText().toString());
    answer(card, true);
    assertEquals("Buenos días", word.getText().toString());
    assertTrue(await(() -> app.preferences.getQuizData("greet_hola") != null));
    Score.QuizData.Builder hola = app.preferences.getQuizData("greet_hola");
    // One wrong pick followed by the right one records 2 attempts.
    assertEquals(Arrays.asList(2), hola.getNumAttemptsToAnswerCorrectList());
    // Hola is the only scored phrase so far, so its score equals the total.
    assertEquals(hola.getScore(), app.preferences.getTotalScore());
    // Three more cards answered right complete the round of four.
    for (int i = 0; i < 3; i++) {
      answer(card, false);
    }
    // One card had a mistake, so the end popup offers a retry.
    assertTrue(texts(popup().getContentView()).contains(card.getString(R.string.retry)));
    popup().getContentView().findViewById(R.id.retry).performClick();
    // The retry goes back to Hola, the card that was missed.
    assertEquals("Hola", word.getText().toString());
    answer(card, false);
    // Once Hola is answered right, the end popup shows score_next, and the position moves to task
    // 3 with task 2 scored.
    assertTrue(popup().getContentView().findViewById(R.id.score_next) != null);
    assertEquals(3, app.preferences.getActivity());
    assertTrue(app.preferences.hasTaskScore(0, 2));
  }

  @Test
  public void wordQuizScoresRightAndWrongMeanings() throws Exception {
    // Level 1, task 1 quizzes café and then agua.
    Activity quiz = drive(1, 1);
    TextView word = quiz.findViewById(R.id.word);
    for (String wanted : new String[] {"café", "agua"}) {
      assertTrue(await(() -> wanted.equals(word.getText().toString())));
      quiz.findViewById(R.id.know).performClick();
      // findMeaning gives the dictionary meaning that the test treats as the right one.
      String meaning = app.dictionary.findMeaning(wanted);
      // the right meaning is among the quiz's meanings, which keeps it out of the wrong options
      assertTrue(Arrays.asList(quiz.getIntent().getStringArrayExtra("meanings")).contains(meaning));
      for (int id : OPTIONS) {
        TextView option = quiz.findViewById(id);
        // For café this clicks the first option that is not the meaning, a wrong answer; for agua
        // it clicks the meaning.
        if (option.getText().toString().equals(meaning) == wanted.equals("agua")) {
          option.performClick();
          break;
        }
      }
      assertTrue(await(() -> !wanted.equals(word.getText().toString())));
    }
    assertTrue(await(() -> app.preferences.getQuizData("agua") != null));
    // The wrong meaning gives café a negative score, and the right one gives agua a positive
    // score.
    assertTrue(app.preferences.getQuizData("café").getScore() < 0);
    assertTrue(app.preferences.getQuizData("agua").getScore() > 0);
  }

  /** The runner at the second level's first task, past the level's game offer. */
  private Activity cafeWords() throws Exception {
    app.preferences.setLevel(1);
    // At level 1 the driver first offers the level's game; rate_later declines the offer, so the
    // driver starts the first task.
    Activity driver = Robolectric.buildActivity(DriverActivity.class).setup().get();
    driver.findViewById(R.id.rate_later).performClick();
    return open(started(driver));
  }

  @Test
  public void cafeWordsWaitForThePointsOfTheFirstLevel() throws Exception {
    Activity gate = cafeWords(); // the first level skipped: no points
    // The minimum score for level 1's first task, read from the level proto.
    int needed = app.getLevelProto(1).getActivity(0).getMinScoreToStart();
    // With no points, the gate's message shows the needed score and 0.
    assertEquals(gate.getString(R.string.less_score_message, needed, 0),
        ((TextView) gate.findViewById(R.id.less_score_message)).getText().toString());
    Activity card = drive(0, 2);
    for (int i = 0; i < 4; i++) {
      answer(card, true); // the first level's flash cards, each right on the second try
    }
    Activity cafe = cafeWords();
    // With the flash card points earned, the same position opens the word card at its first
    // phrase.
    assertEquals(WordActivity.class, cafe.getClass());
    assertEquals("Un café, por favor", ((TextView) cafe.findViewById(R.id.word)).getText().toString());
  }

  @Test
  public void speakThePhraseTakesTheRecognisedAnswer() throws Exception {
    // Adds the minimum score, so Café words opens at once.
    app.preferences.addScore(app.getLevelProto(1).getActivity(0).getMinScoreToStart());
    Activity card = cafeWords();
    answer(card, false);
    answer(card, false);
    // Two right answers bring up the third phrase.
    assertEquals("¿Cuánto es?", ((TextView) card.findViewById(R.id.word)).getText().toString());
    card.findViewById(R.id.listen).performClick();
    // The recognizer is created only after the listen click, so the test waits for it.
    await(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null);
    Bundle results = new Bundle();
    results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
        new ArrayList<>(Arrays.asList("cuánto es")));
    shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    assertTrue(await(() -> app.preferences.getQuizData("cafe_cuanto_es") != null));
    // Said right on the first try, one speaking attempt is recorded.
    assertEquals(Arrays.asList(1),
        app.preferences.getQuizData("cafe_cuanto_es").getNumAttemptsToSpeakCorrectList());
  }

  @Test
  public void demoShowsAWrongThenTheRightOption() throws Exception {
    Activity demo = drive(0, 1);
    // The demo starts with an explaining popup.
    assertTrue(await(() -> popup() != null));
    Checkable right = demo.findViewById(R.id.option1);
    Checkable wrong = demo.findViewById(R.id.option4);
    // Each popup step advances the walkthrough. Step 3 checks the wrong option4, step 4 checks the
    // right option1, and the other steps leave both unchecked.
    for (int step = 1; step <= 4; step++) {
      popup().getContentView().findViewById(R.id.popup_next_button).performClick();
      settle(500);
      assertEquals(step == 3, wrong.isChecked());
      assertEquals(step == 4, right.isChecked());
    }
    // After the walkthrough the options are disabled.
    assertFalse(demo.findViewById(R.id.option1).isEnabled());
    // the last step completes the walkthrough and hands on to the level's flash cards
    popup().getContentView().findViewById(R.id.popup_next_button).performClick();
    // Completing the demo moves the position to task 2.
    assertEquals(2, app.preferences.getActivity());
    popup().getContentView().findViewById(R.id.score_next).performClick();
    // The demo starts the driver, and the driver starts the flash cards for task 2.
    Intent cards = started(open(started(demo)));
    assertEquals(WordActivity.class.getName(), cards.getComponent().getClassName());
    assertEquals(2, cards.getIntExtra("ACTIVITY", -1));
  }

  @Test
  public void explanationsHintsAndCourseEnd() throws Exception {
    Activity explain = drive(0, 0);
    TextView message = explain.findViewById(R.id.message);
    assertTrue(message.getText().toString().startsWith("Welcome!"));
    // Two Next clicks go through the explanation's pages and finish it, moving the position to
    // task 1.
    explain.findViewById(R.id.next).performClick();
    explain.findViewById(R.id.next).performClick();
    assertTrue(explain.isFinishing());
    assertEquals(1, app.preferences.getActivity());

    // Level 0, task 3 plays the hint words one by one.
    Activity hints = drive(0, 3);
    hints.findViewById(R.id.next).performClick();
    List<String> words = new ArrayList<>();
    // The size guard stops the loop if the screen never finishes.
    while (!hints.isFinishing() && words.size() < 5) {
      words.add(((TextView) hints.findViewById(R.id.hint_player_word)).getText().toString());
      hints.findViewById(R.id.hint_player_next).performClick();
    }
    assertEquals(Arrays.asList("hola", "buenos días", "adiós"), words);
    // Three hints end the task and move the position to 4.
    assertEquals(4, app.preferences.getActivity());
    // the last hint stays shown while the task ends: its buttons do nothing more
    hints.findViewById(R.id.hint_player_replay).performClick();
    hints.findViewById(R.id.hint_player_next).performClick();
    assertEquals(4, app.preferences.getActivity());

    // the level's survey comes before its last task, which the map leads on to; then the course end
    assertTrue(drive(1, 3) instanceof SurveyActivity);
    // The last task index of level 1 (the task count minus one) shows the finished-lessons
    // message.
    Activity last = drive(1, app.getLevelProto(1).getActivityCount() - 1);
    assertEquals(last.getString(R.string.finished_basic_lessons),
        ((TextView) last.findViewById(R.id.message)).getText().toString());
  }

  @Test
  public void lowScoreGateAndReportCardShowTheStoredScores() throws Exception {
    Activity card = drive(0, 2);
    // Four flash cards, each answered on the second try, give a known total.
    for (int i = 0; i < 4; i++) {
      answer(card, true);
    }
    int score = app.preferences.getTotalScore();
    // A gate that asks for 100 points and returns to DriverActivity.
    Intent gateIntent = LowScoreActivity.createIntent(app, 100);
    gateIntent.putExtra("CALLBACK", DriverActivity.class.getName());
    Activity gate = open(gateIntent);
    assertEquals(gate.getString(R.string.less_score_message, 100, score),
        ((TextView) gate.findViewById(R.id.less_score_message)).getText().toString());
    // Next stays hidden on this gate.
    assertEquals(View.GONE, gate.findViewById(R.id.next).getVisibility());
    // Play previous level opens the level list, which has a height after half a simulated second.
    gate.findViewById(R.id.play_previous_level).performClick();
    settle(500);
    assertTrue(gate.findViewById(R.id.workflow_level_list).getHeight() > 0);

    Activity home = open(ReportCardHomeActivity.buildIntent(app));
    // Review starts a card screen, and answering its cards right raises the total.
    home.findViewById(R.id.review_button).performClick();
    Activity review = open(started(home));
    for (int i = 0; i < 4; i++) {
      answer(review, false);
    }
    assertTrue(app.preferences.getTotalScore() > score);
    home.findViewById(R.id.all_words_report_card_button).performClick();
    Activity report = open(started(home));
    ListView rows = report.findViewById(R.id.report_list);
    // The all-words report does not fill its list at once, so the test waits for its six rows.
    assertTrue(await(() -> rows.getCount() == 6));
    // The rows list single words, so Buenos días shows up as buenos and días.
    assertTrue(texts(rows).containsAll(Arrays.asList("hola", "buenos", "días", "adiós")));
  }
}
