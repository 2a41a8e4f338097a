/*
 * Checks start-up on Robolectric: course and dictionary loading, the daily heartbeat alarm, the
 * daily phrase import, score storage and its schema upgrade, the merge of paid course levels, and
 * answer matching. await is shared with the other tests; it idles the main looper in 50 ms steps
 * until a condition holds or time runs out. startedApp waits for appReady and then for a
 * verb-index lookup to work, so every test after it has a fully set-up dictionary. Some steps swap
 * app.preferences or write to the user data store directly and then restore or reload it.
 */
package com.landelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import com.landelor.service.PaidDataInstaller;
import com.landelor.storage.ConfusionMatcher.MatchResult;
import com.landelor.storage.Pair;
import com.landelor.storage.UserDataManager;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

  /** Runs the main looper until the condition holds or the time is up. */
  static boolean await(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
    // The condition is checked before any idle, so one that already holds returns without waiting.
    long end = System.currentTimeMillis() + millis;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // One more idle runs work posted after the last check; the condition is then read again, so it
    // can still turn true here.
    shadowOf(Looper.getMainLooper()).idle();
    return condition.getAsBoolean();
  }

  /** Waits for start-up and for the delayed dictionary set-up (the verb index is read last). */
  static LearnApplication startedApp() throws InterruptedException {
    LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();
    assertTrue("start-up finished", await(() -> app.appReady, 20000));
    assertTrue("dictionary set up",
        await(() -> app.dictionary.isOpen() && app.dictionary.findMeaning("tienen") != null, 20000));
    return app;
  }

  @Test
  public void startupLoadsTheCourseAndTheDictionary() throws Exception {
    AtomicBoolean told = new AtomicBoolean();
    // The listener is set before start-up is awaited, and the test then checks it was told.
    LearnApplication.ReadyListener listener = () -> told.set(true);
    ((LearnApplication) RuntimeEnvironment.getApplication()).setReadyListener(listener);
    LearnApplication app = startedApp();
    assertTrue("ready listener told", await(told::get, 5000));
    // The asset course has two levels.
    assertEquals(2, app.workflow.getLevelCount());
    assertEquals("hello", app.dictionary.findMeaning("hola"));
    // irregular forms come from the verb index, other forms through their stem
    assertEquals("to be (ser)", app.dictionary.findMeaning("Soy"));
    assertEquals("friend", app.dictionary.findMeaning("amigos"));

    // the heartbeat alarm wakes BackgroundService daily
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    // The heartbeat is the first scheduled alarm whose operation starts a service.
    ShadowAlarmManager.ScheduledAlarm heartbeat = alarms.getScheduledAlarms().stream()
        .filter(a -> shadowOf(a.operation).isServiceIntent()).findFirst().get();
    assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, heartbeat.getType());
    // Repeats every 24 times BackgroundService.hourMillis, using elapsed real time with wake-up.
    assertEquals(24 * BackgroundService.hourMillis, heartbeat.getIntervalMs());
    Intent wake = shadowOf(heartbeat.operation).getSavedIntent();
    assertEquals(BackgroundService.class.getName(), wake.getComponent().getClassName());
    // The heartbeat start asks BackgroundService for task 0.
    assertEquals(0, wake.getIntExtra("task", -1));

    // the daily phrases, deferred until the dictionary is open, land in the dictionary and
    // as quizzes in the user data
    assertTrue("daily phrases imported", await(() -> {
      // Each step moves the looper clock 3 seconds, so delayed posts run without waiting in real
      // time.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      return LearningCourse.SPANISH_BASIC.getDailyWordsFiles().stream().allMatch(app.userPrefs::hasImported);
    }, 10000));
    // The first word of day 1 is stored under the key word_1_0 as the pair hola and hello.
    Pair<String, String> day1 = app.dictionary.getEntry("word_1_0");
    assertEquals("hola", day1.first);
    assertEquals("hello", day1.second);
    // The day's phrase lands as quiz options for words starting phrase_1_.
    assertTrue(await(() -> !app.preferences.getPhraseOptionsForWord("phrase_1_").isEmpty(), 5000));
    assertEquals("Hola, amigo",
        app.preferences.getPhraseOptionsForWord("phrase_1_").get(0).getPhrase());

    // an import asked for before the user data is loaded waits for it
    UserDataManager loaded = app.preferences;
    // A fresh, unloaded UserDataManager is swapped in, and the IMPORTED record is cleared so the
    // first day counts as not yet imported.
    app.preferences = new UserDataManager(app);
    app.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().remove("IMPORTED").commit();
    String day = LearningCourse.SPANISH_BASIC.getDailyWordsFiles().get(0);
    com.landelor.daily.DailyPhrasesBuilder.importDayOnce(app, day);
    shadowOf(Looper.getMainLooper()).idle();
    // While the data is unloaded the import does not complete.
    assertFalse(app.userPrefs.hasImported(day));
    // Putting the loaded manager back lets the waiting import finish.
    app.preferences = loaded;
    assertTrue("imported once loaded", await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      return app.userPrefs.hasImported(day);
    }, 10000));
  }

  @Test
  public void aRightAnswerRaisesTheScoreAndSurvivesAReload() throws Exception {
    LearnApplication app = startedApp();
    UserDataManager data = app.preferences;
    Score.QuizData.Builder quiz = Score.QuizData.newBuilder().setId("q1").setPhraseOption(
        Workflow.PhraseOptionProto.newBuilder().setPhrase("Hola amigo")
            .addPhraseMeaningOption("Hello friend").addPhraseMeaningOption("Bye"));
    int before = data.getTotalScore();
    // A right answer adds 10 to the total once the pending score is flushed.
    data.recordCorrectAnswer(quiz, 1);
    data.flushPendingScore();
    assertEquals(before + 10, data.getTotalScore());
    data.persist();

    // A new manager loaded from the store shows that persist wrote the score and the quiz.
    UserDataManager reloaded = new UserDataManager(app);
    reloaded.load(app);
    assertEquals(before + 10, reloaded.getTotalScore());
    assertTrue(await(() -> reloaded.getQuizData("q1") != null, 5000));
    assertEquals(10, reloaded.getQuizData("q1").getScore());
    // each word of the phrase got a meaning trial, keyed lower case
    assertEquals(1, reloaded.getWordDataForWords(Collections.singleton("hola")).get(0)
        .getMeaningTrialsCount());

    // a store from schema version 2 has its progress mapped to the new levels when opened
    SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("UserData").getPath(), null, 0);
    ContentValues row = new ContentValues();
    row.put("_id", "UserDataProto");
    row.put("byte_data", User.UserDataProto.newBuilder().setLevel(0).setActivity(7).build().toByteArray());
    db.insertWithOnConflict("Score", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    db.setVersion(2);
    db.close();
    UserDataManager upgraded = new UserDataManager(app);
    upgraded.load(app);
    // Loading maps level 0, activity 7 to level 1, activity 1.
    assertEquals(1, upgraded.getLevel());
    assertEquals(1, upgraded.getActivity());
  }

  @Test
  public void levelsMergeInOrderAndLeadToTheNextLevel() throws Exception {
    LearnApplication app = startedApp();
    // a paid file replaces level 1 and adds level 3 built on one of its templates
    Workflow.ActivityProto.Builder task = Workflow.ActivityProto.newBuilder()
        .setClassname("com.landelor.fluid.WordActivity").setIsTask(true);
    // The paid file lists level 3 before level 1; the merge puts levels in order 0, 1, 3.
    Workflow.WorkflowProto paid = Workflow.WorkflowProto.newBuilder()
        .addTemplate(Workflow.ActivityProto.newBuilder(task.build()).setTemplateId("word"))
        .addLevel(Workflow.LevelProto.newBuilder().setLevel(3)
            .addActivity(Workflow.ActivityProto.newBuilder().setBaseTemplate("word").setDisplayText("Paid")))
        .addLevel(Workflow.LevelProto.newBuilder().setLevel(1).setIsPaid(true).addActivity(task))
        .build();
    File dir = app.getDir("paidtest", Context.MODE_PRIVATE);
    File file = new File(dir, "wf.bin");
    try (FileOutputStream out = new FileOutputStream(file)) {
      paid.writeTo(out);
    }
    SharedPreferences lists = app.getSharedPreferences("paidtest", 0);
    // The installer finds the paid file through the path in wf_files.
    lists.edit().putString("wf_files", file.getPath()).commit();
    PaidDataInstaller installer = new PaidDataInstaller(app, null, null, lists, dir);
    AppComponent.AssetOpener assets = app.getAssetOpener();

    Workflow.WorkflowProto all = LearnApplication.buildWorkflowProto(
        LearningCourse.SPANISH_BASIC, installer, assets, app.analytics, true);
    assertEquals(3, all.getLevelCount());
    assertEquals(0, all.getLevel(0).getLevel());
    assertTrue(all.getLevel(1).getIsPaid());
    assertEquals(3, all.getLevel(2).getLevel());
    // A paid level's base directory is the install directory with a trailing slash.
    assertEquals(dir.getPath() + "/", all.getLevel(2).getBaseDir());
    Workflow.ActivityProto resolved = all.getLevel(2).getActivity(0);
    // Level 3's activity takes its class name and task flag from the "word" template and keeps its
    // own display text.
    assertEquals("com.landelor.fluid.WordActivity", resolved.getClassname());
    assertEquals("Paid", resolved.getDisplayText());
    assertTrue(resolved.getIsTask());

    // Without paid levels only levels 0 and 3 are left, two in all.
    Workflow.WorkflowProto free = LearnApplication.buildWorkflowProto(
        LearningCourse.SPANISH_BASIC, installer, assets, app.analytics, false);
    assertEquals(2, free.getLevelCount());
    assertEquals(3, free.getLevel(1).getLevel());

    // the asset course: level 0 leads to level 1, the last level to none
    app.preferences.setLevel(0);
    // Level 0 leads to 1; level 1, the last asset level, gives -1.
    assertEquals(1, app.getNextLevel());
    app.preferences.setLevel(1);
    assertEquals(-1, app.getNextLevel());
  }

  @Test
  public void answersAreMatchedWithTheConfusedTerms() throws Exception {
    LearnApplication app = startedApp();
    // Normalizing lowercases, drops accents and turns punctuation into spaces, so "¿Qué?" becomes
    // " que ".
    assertEquals(" que ", LearnApplication.normalizeWord("¿Qué?"));
    assertEquals("nandu 2", LearnApplication.normalizeWord("Ñandú 2"));
    String plain = "hola";
    // A word that needs no change comes back as the same instance.
    assertSame(plain, LearnApplication.normalizeWord(plain));

    // the best of the heard answers; a confused word costs its penalty and gives its clarification
    MatchResult confused = app.matchAnswer("Yo soy Juan", "I am Juan",
        Arrays.asList("buenas noches", "Yo es Juan"));
    // The second heard answer matches best and is kept in its normalized form.
    assertEquals("yo es juan", confused.input);
    // Confusing "es" for "soy" costs 1, and the result points to the ser-estar clarification.
    assertEquals(-1, confused.getScore());
    assertFalse(confused.isExact());
    assertEquals(Collections.singletonList("confused/ser-estar.html"), confused.getClarifications());
    // any other wrong word costs 2 and clarifies nothing
    MatchResult wrong = app.matchSingle("Yo soy Juan", null, "yo voy juan");
    // "voy" in place of "soy" is no listed confusion: it costs 2 and gives no clarification.
    assertEquals(-2, wrong.getScore());
    assertNull(wrong.getClarifications());
    MatchResult exact = app.matchSingle("¿Yo soy Juan?", null, "yo soy juan");
    // Punctuation in the expected phrase is ignored, so the answer scores 0 and counts as exact.
    assertEquals(0, exact.getScore());
    assertTrue(exact.isExact());
  }
}
