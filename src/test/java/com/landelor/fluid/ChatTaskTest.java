/*
 * Robolectric tests for the chat task screens, each reached the way the lesson map reaches it.
 * taskIntent writes a level and activity into preferences and builds DriverActivity with
 * skip_game. It then takes the intent DriverActivity starts and checks its target class, and
 * openTask builds that screen. Tests poll with await, which also advances the main looper's clock
 * so posted delays run. They type through send and read adapter items as TokenizedMessage. The
 * final test drives ScriptBot directly on an inline XML script, with no screen.
 */
package com.landelor.fluid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.backend.chat.endpoint.ChatEndpoint;
import com.backend.chat.endpoint.model.ChatSession;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.landelor.LearnApplication;
import com.landelor.R;
import com.landelor.TestLearnApplication;
import com.landelor.backend.StandInServer;
import com.landelor.bot.ChatScript;
import com.landelor.bot.ScriptBot;
import com.landelor.storage.TokenUtil.TokenizedMessage;
import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Chat-bot tasks opened from the lesson map: the map saves the task and starts DriverActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChatTaskTest {

  /**
   * Every helper and test reads preferences, shadows and the backend from this one application
   * instance.
   */
  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();

  /** Runs the main looper (its clock too, for posted delays) until the condition holds. */
  static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
    // The deadline is wall-clock time, while each pass advances the looper clock by 100 ms and
    // sleeps 20 ms. With millis 5000 that allows at most about 250 passes, so the looper clock can
    // move up to about 25 seconds.
    long end = System.currentTimeMillis() + millis;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      // idleFor runs every task posted with a delay up to the new clock time; the sleep lets work
      // on other threads progress between passes.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
    // A last idle runs any work already due, and the condition is read again. A timeout therefore
    // returns false and the caller's assertTrue fails.
    shadowOf(Looper.getMainLooper()).idle();
    return condition.getAsBoolean();
  }

  /** What a click on the lesson map does for a task, then the screen DriverActivity starts. */
  static <T extends Activity> T openTask(LearnApplication app, int level, int activity, Class<T> type)
      throws Exception {
    // setup() takes the screen through create, start and resume before it is returned.
    return Robolectric.buildActivity(type, taskIntent(app, level, activity, type)).setup().get();
  }

  /** The intent DriverActivity starts the task's screen with. */
  static Intent taskIntent(LearnApplication app, int level, int activity, Class<? extends Activity> type)
      throws Exception {
    // Preferences are written only after the application reports ready, waiting up to 20 seconds.
    assertTrue("start-up finished", await(() -> app.appReady, 20000));
    app.preferences.setLevel(level);
    app.preferences.setActivity(activity);
    Intent intent = new Intent(app, DriverActivity.class).putExtra("skip_game", true);
    Activity driver = Robolectric.buildActivity(DriverActivity.class, intent).setup().get();
    // The start happens through looper work, so await polls with the non-consuming peek, and
    // getNextStartedActivity then takes the intent.
    assertTrue(await(() -> shadowOf(driver).peekNextStartedActivity() != null, 5000));
    Intent task = shadowOf(driver).getNextStartedActivity();
    // A level/activity pair that maps to another screen fails here with a class-name mismatch.
    assertEquals(type.getName(), task.getComponent().getClassName());
    return task;
  }

  static String message(ListView list, int index) {
    // Adapter items are cast to TokenizedMessage; any other item type throws ClassCastException.
    return ((TokenizedMessage) list.getAdapter().getItem(index)).message;
  }

  /**
   * Typing and clicking are synchronous, but replies arrive through posted work, so callers await
   * the list count afterwards.
   */
  static void send(Activity a, String text) {
    ((TextView) a.findViewById(R.id.text)).setText(text);
    a.findViewById(R.id.send).performClick();
  }

  static String text(Activity a, int id) {
    return text(a.getWindow().getDecorView(), id);
  }

  /**
   * Resolves the id from the given root; the Activity overload passes the window's decor view.
   */
  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void scriptedChatMovesOnWithKeywordsAndFinishes() throws Exception {
    // Each send adds the learner's line and then the bot's reply. The count goes 1, 3, 5, and
    // replies sit at indices 2 and 4.
    ChatActivity a = openTask(app, 1, 2, ChatActivity.class);
    ListView list = a.findViewById(R.id.chat_list);
    assertTrue(await(() -> list.getAdapter().getCount() == 1, 5000));
    assertEquals("Buenos días. ¿Qué quiere tomar?", message(list, 0));
    assertEquals("Order something to drink", text(a, R.id.placeholder));

    send(a, "Hola amigo");
    assertTrue(await(() -> list.getAdapter().getCount() == 3, 5000));
    assertEquals("Perdón, no entiendo.", message(list, 2));
    assertEquals("Try again", text(a, R.id.placeholder));
    a.findViewById(R.id.conversation_list_handle).performClick(); // the drawer offers the answers
    assertTrue(await(() -> shadowOf(app).getLatestPopupWindow() != null, 2000));
    // The drawer's answers come from the latest popup window and are compared as sets, so their
    // order does not matter.
    ListView answers = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.conversation_list);
    assertEquals(new TreeSet<>(Arrays.asList("Un café, por favor.", "No, gracias.")),
        new TreeSet<>(Arrays.asList(answers.getAdapter().getItem(0), answers.getAdapter().getItem(1))));

    send(a, "Un café, por favor.");
    assertTrue(await(() -> list.getAdapter().getCount() == 5, 5000));
    assertEquals("Muy bien. ¿Algo más?", message(list, 4));
    assertEquals("Answer the waiter", text(a, R.id.placeholder));
    // The score view reads 12 after the matched answer; after finishing, the total score is
    // asserted to be at least 15.
    assertEquals("Score: 12", text(a, R.id.score_view));

    send(a, "No, gracias.");
    View finish = a.findViewById(R.id.finish_task_button);
    assertTrue(await(() -> finish.getVisibility() == View.VISIBLE, 5000));
    finish.performClick();
    // Finishing stores a score for level 1, activity 2 and moves the activity preference on to 3.
    assertTrue(app.preferences.hasTaskScore(1, 2));
    assertEquals(3, app.preferences.getActivity());
    assertTrue(app.preferences.getTotalScore() >= 15);
  }

  @Test
  public void lessonChatGivesTheAnswerOnAMissAndFinishes() throws Exception {
    BasicChatActivity a = openTask(app, 0, 4, BasicChatActivity.class);
    // conversation is filled in asynchronously, and the session button is clicked only once it is
    // set.
    assertTrue(await(() -> a.conversation != null, 5000));
    assertEquals("Answer in Spanish.", text(a, R.id.placeholder));
    a.findViewById(R.id.session_button).performClick();
    ListView list = a.findViewById(R.id.chat_list);
    assertTrue(await(() -> list.getAdapter().getCount() == 1, 5000));
    assertEquals("¡Hola! ¿Cómo estás?", message(list, 0));

    send(a, "No sé");
    // A wrong answer opens an AlertDialog that quotes the expected answer. After it is dismissed,
    // the same question is asked again at index 2.
    assertTrue(await(() -> ShadowDialog.getLatestDialog() != null, 5000));
    AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("That was wrong. You had to say: Estoy bien, gracias.",
        ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
    retry.dismiss();
    assertTrue(await(() -> list.getAdapter().getCount() == 3, 5000));
    assertEquals("¡Hola! ¿Cómo estás?", message(list, 2));

    send(a, "Estoy bien, gracias.");
    assertTrue(await(() -> list.getAdapter().getCount() == 5, 5000));
    assertEquals("¿Cómo te llamas?", message(list, 4));
    // The progress bar reads 33 after the first correct answer.
    assertEquals(33, ((android.widget.ProgressBar) a.findViewById(R.id.progress_bar)).getProgress());
    send(a, "Me llamo Ana.");
    assertTrue(await(() -> list.getAdapter().getCount() == 7, 5000));
    send(a, "Hasta luego.");
    View finish = a.findViewById(R.id.finish_task_button);
    assertTrue(await(() -> finish.getVisibility() == View.VISIBLE, 5000));
    finish.performClick();
    assertTrue(app.preferences.hasTaskScore(0, 4));
  }

  @Test
  public void lessonChatDropsItsRetryDialogOnRotationAndEndsWhenTheLastItemIsSkipped() throws Exception {
    // The controller is kept so recreate() can simulate the rotation later.
    ActivityController<BasicChatActivity> controller = Robolectric.buildActivity(BasicChatActivity.class,
        taskIntent(app, 0, 4, BasicChatActivity.class)).setup();
    assertTrue(await(() -> controller.get().conversation != null, 5000));
    controller.get().findViewById(R.id.session_button).performClick();
    assertTrue(await(() -> ((ListView) controller.get().findViewById(R.id.chat_list)).getAdapter().getCount() == 1, 5000));
    send(controller.get(), "No sé");
    assertTrue(await(() -> ShadowDialog.getLatestDialog() != null, 5000));
    controller.recreate(); // the screen rotates while the retry dialog shows
    BasicChatActivity a = controller.get();
    // recreate() yields a new activity instance, which must load its conversation again. No
    // fragment must remain under the "dialogTagUnused" tag.
    assertTrue(await(() -> a.conversation != null, 5000));
    assertNull(a.getSupportFragmentManager().findFragmentByTag("dialogTagUnused"));

    a.findViewById(R.id.session_button).performClick();
    ListView list = a.findViewById(R.id.chat_list);
    // A session started after recreation begins again from the first question, so the list holds
    // one message.
    assertTrue(await(() -> list.getAdapter().getCount() == 1, 5000));
    send(a, "Estoy bien, gracias.");
    assertTrue(await(() -> list.getAdapter().getCount() == 3, 5000));
    send(a, "Me llamo Ana.");
    assertTrue(await(() -> list.getAdapter().getCount() == 5, 5000));
    // The current dialog is remembered so await waits for a new one; otherwise the dialog from
    // before would satisfy the check at once.
    AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
    send(a, "No sé");
    assertTrue(await(() -> ShadowDialog.getLatestDialog() != before, 5000));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    View finish = a.findViewById(R.id.finish_task_button);
    assertTrue(await(() -> finish.getVisibility() == View.VISIBLE, 5000));
    // Five more seconds of looper time let any delayed re-ask run before the count is checked. Six
    // is the five earlier messages plus the learner's last line.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertEquals("the last question is not asked again", 6, list.getAdapter().getCount());
  }

  @Test
  public void primedChatOffersTheWordsOfTheAnswer() throws Exception {
    // Without this mark the survey would come before the task.
    app.userPrefs.markSurveyDone("level1"); // the level's survey comes first
    PrimedChatActivity a = openTask(app, 1, 3, PrimedChatActivity.class);
    assertTrue(await(() -> a.conversation != null, 5000));
    a.findViewById(R.id.session_button).performClick();
    ViewGroup hints = a.findViewById(R.id.hint_words);
    // Each child of hint_words is one word of the expected answer. Four words are compared as a
    // set, so their order is ignored.
    assertTrue(await(() -> hints.getChildCount() == 4, 5000));
    Set<String> words = new TreeSet<>();
    for (int i = 0; i < hints.getChildCount(); i++) {
      words.add(((TextView) hints.getChildAt(i)).getText().toString());
    }
    assertEquals(new TreeSet<>(Arrays.asList("Un", "café", "por", "favor")), words);
  }

  @Test
  public void liveChatJoinsAWaitingLearnerAndShowsTheirMessages() throws Exception {
    // The cast needs the test application class; the backend's root URL serves both clients below.
    StandInServer server = ((TestLearnApplication) app).backend;
    // another learner of the same language waits in a session and writes
    ChatEndpoint other = new ChatEndpoint.Builder(new NetHttpTransport(),
        JacksonFactory.getDefaultInstance(), null).setRootUrl(server.getApiRootUrl()).build();
    // Opens a session as "bob" for "es" through the endpoint client. The message is then posted
    // with a raw HttpURLConnection to sendMessage/{session id}/bob.
    ChatSession waiting = other.openSession("bob", "es", null).execute();
    HttpURLConnection post = (HttpURLConnection) new URL(server.getApiRootUrl()
        + "chatendpoint/v1/sendMessage/" + waiting.getId() + "/bob").openConnection();
    post.setDoOutput(true);
    post.setRequestProperty("Content-Type", "application/json");
    post.getOutputStream().write("{\"text\": \"¡Hola! Soy Bob.\"}".getBytes("UTF-8"));
    // getResponseCode sends the JSON body and waits for the reply.
    assertEquals(200, post.getResponseCode());

    // the host starts the screen by its intent
    assertTrue(await(() -> app.appReady, 20000));
    // The screen is started by its own intent with a script file, not through DriverActivity, so
    // readiness is awaited here.
    Intent intent = new Intent(app, RealChatActivity.class).putExtra("filename", "lessons/chat-cafe.xml");
    RealChatActivity a = Robolectric.buildActivity(RealChatActivity.class, intent).setup().get();
    ListView list = a.findViewById(R.id.chat_list);
    assertTrue(await(() -> list.getAdapter().getCount() == 1, 5000)); // the script's greeting
    TextView session = a.findViewById(R.id.session_button);
    assertEquals("Open session", session.getText().toString());
    session.performClick();
    // Joining hides the session button and replaces the script greeting with bob's message. The
    // count stays at 1, holding only bob's line.
    assertTrue(await(() -> session.getVisibility() == View.GONE
        && "bob".equals(((TokenizedMessage) list.getAdapter().getItem(0)).source), 5000));
    assertEquals(1, list.getAdapter().getCount());
    assertEquals("¡Hola! Soy Bob.", message(list, 0));
    assertEquals(View.VISIBLE, a.findViewById(R.id.say_something).getVisibility());
    assertEquals("bob", app.getChatSessionManager().getPartnerName());
  }

  @Test
  public void scriptCapturesVariablesAndCyclesItsInvalidMessages() throws Exception {
    // State 0's keyword regex captures a word into the variable name, and state 1 inserts it
    // through [name]. State 1's "*" keyword leads to state 2, which is marked as a success. Misses
    // reply from the InvalidMessages list.
    String xml = "<ChatScript name='Ana'><InvalidMessages><displayName>Again</displayName>"
        + "<message>A</message><message>B</message></InvalidMessages>"
        + "<State id='0'><message>¿Cómo te llamas?</message>"
        + "<keyword target='1' variable='name' points='1'>me llamo (\\w+)</keyword></State>"
        + "<State id='1'><message>Hola, [name].</message><keyword target='2'>*</keyword></State>"
        + "<State id='2' success='true'><message>Adiós.</message></State></ChatScript>";
    ScriptBot bot = new ScriptBot("0", new ChatScript(new ByteArrayInputStream(xml.getBytes("UTF-8"))),
        app.analytics, "test");
    List<String> said = new ArrayList<>();
    bot.setListener((name, messages) -> said.addAll(Arrays.asList(messages)));
    bot.evaluate("No sé");
    bot.evaluate("Nada");
    bot.evaluate("¿Qué?");
    // After the misses, the prompt is the InvalidMessages displayName.
    assertEquals("Again", bot.getPrompt());
    bot.evaluate("Me llamo Pedro");
    bot.evaluate("Vale");
    // The three misses yield A, B, A, so the invalid messages wrap around in turn. "Me llamo
    // Pedro" is captured and shown as "pedro".
    assertEquals(Arrays.asList("¿Cómo te llamas?", "A", "B", "A", "Hola, pedro."), said);
    // After "Vale" matches "*", the bot's status is one of its success states.
    assertTrue(bot.getSuccessStates().contains(bot.getStatus()));
  }
}
