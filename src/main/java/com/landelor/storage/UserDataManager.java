/*
 * Tracks learner progress in memory (level, activity, static and dynamic score) and persists it
 * with quiz and word statistics through a UserDatabase. load must run before persist saves
 * anything: it opens the store and restores state or sets first-run defaults. Quiz answers add to
 * a pending score that reaches the dynamic score and total only in flushPendingScore, which
 * notifies a weakly held listener on the task runner. Activity timestamps drive when to persist,
 * session restarts, away checks and rate prompts. mergeUserData folds in another copy of the user
 * record by taking maxima and unions.
 */
package com.landelor.storage;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.util.Log;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.landelor.AppComponent;
import com.landelor.AppConfig;
import com.landelor.BackgroundService;
import com.landelor.LearnApplication;
import com.landelor.QuizScorer;
import com.landelor.RateAppActivity;
import com.landelor.Score;
import com.landelor.UninitializeLearnApplication;
import com.landelor.User;
import com.landelor.Workflow;
import com.landelor.fluid.SettingsActivity;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Keeps track of user's score.
 */
public class UserDataManager {
  /**
   * Five minutes; updateLastActive compares it in seconds (300) and checkPersistDue in
   * milliseconds.
   */
  private static final long PERSIST_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5);

  public interface UserDataListener {
    public void onLevelChanged(int newLevel);

    public void onScoreChanged(int totalScore);
  }

  /**
   * Held weakly, so a listener with no other references can be collected; getListener then returns
   * null and notifications are skipped.
   */
  private WeakReference<UserDataListener> listener;
  private int level;
  /**
   * Reset to 0 by setLevel and combined with level to size the due-quiz query in getPhraseOptions.
   */
  private int activity;

  /**
   * Changed directly by addScore, while dynamicScore grows only through flushPendingScore;
   * mergeUserData can raise both.
   */
  private int staticScore;
  private int dynamicScore;

  /**
   * Score accumulated since the last call to flushPendingScore().
   */
  private int pendingScore;

  /** Sum of static and dynamic score. */
  private int totalScore;

  private UserDatabase scoreStore;
  private QuizScorer calculator;

  private final AppComponent application;
  private boolean initialized;
  private boolean loading;
  /**
   * In-memory user record; persist copies level, activity and scores into it before saving, and
   * load replaces it with the stored copy.
   */
  private User.UserDataProto.Builder userData = User.UserDataProto.newBuilder();
  /**
   * Set by updateLastActive and checkPersistDue, cleared only by clearPendingPersist.
   */
  private boolean needsPersist = false;
  /**
   * Wall-clock seconds of the last activity; -1 on first run, which keeps isAwayTooLong false.
   */
  private long lastActiveSeconds;
  private long sessionStartSeconds;

  /**
   * Only creates the store; load must run before persist saves anything.
   */
  public UserDataManager(LearnApplication application) {
    this.application = application;
    scoreStore = new UserDatabase();
    calculator = LearnApplication.QUIZ_SCORER;
  }

  /**
   * Marks a persist as due after more than 300 seconds since the last activity and restarts the
   * session after more than 900. Example: last active at 1000 and now 1400 gives 400, which flags
   * a persist but keeps the session. With lastActiveSeconds at -1 both fire.
   */
  private void updateLastActive() {
    long secondsNow = System.currentTimeMillis() / 1000;
    if (secondsNow - lastActiveSeconds > PERSIST_INTERVAL_MILLIS / 1000) {
      needsPersist = true;
    }
    if (secondsNow - lastActiveSeconds > 15 * 60) {
      // reset session
      sessionStartSeconds = secondsNow;
    }
    lastActiveSeconds = secondsNow;
  }

  /**
   * Skipped with a warning until load has set initialized; updateLastActive runs before the save,
   * so saving also counts as activity.
   */
  public synchronized void persist() {
    if (!initialized) {
      Log.w("UserData", "Not persisting because not initialized");
      return;
    }
    userData.setActivity(activity).setLevel(level).setDynamicScore(dynamicScore)
        .setStaticScore(staticScore);
    updateLastActive();
    scoreStore.saveUserData(userData.build());
  }

  /**
   * Returns the stored builder or a new one carrying word and isSentence; a new one is not saved
   * here.
   */
  private Score.WordData.Builder getOrCreateWordData(String word, boolean isSentence) {
    Score.WordData.Builder wordData = scoreStore.findWordData(word);
    if (wordData == null) {
      wordData = Score.WordData.newBuilder();
      wordData.setWord(word);
      wordData.setIsSentence(isSentence);
    }
    return wordData;
  }

  public void setListener(UserDataListener listener) {
    this.listener = new WeakReference<UserDataListener>(listener);
  }

  public UserDataListener getListener() {
    return listener == null ? null : listener.get();
  }

  public Score.QuizData.Builder getQuizData(String quizString) {
    return scoreStore.findQuizData(quizString);
  }

  public List<Score.WordData.Builder> getWordDataForWords(Set<String> words) {
    return scoreStore.findWordDataList(words);
  }

  public void saveQuizzes(List<Score.QuizData> quizzes) {
    scoreStore.saveQuizDataList(quizzes);
  }

  /**
   * Adds delta correct answers, rescores with the QuizScorer and saves the quiz, with delta as the
   * answer count and 0 for speech. The score change, e.g. 40 to 55 adds 15, goes into pendingScore
   * and reaches the total only in flushPendingScore.
   */
  public Score.QuizData.Builder recordCorrectAnswer(Score.QuizData.Builder quizData, int delta) {
    updateLastActive();
    int oldScore = quizData.getScore();
    quizData.addNumAttemptsToAnswerCorrect(delta);
    int score = calculator.scoreQuiz(quizData);
    quizData.setScore(score);
    scoreStore.saveQuizData(quizData.build(), 0, delta);
    int increaseDelta = score - oldScore;
    pendingScore += increaseDelta;
    return quizData;
  }

  /**
   * Same as recordCorrectAnswer for speech: delta goes in the speech argument of saveQuizData and
   * the rescored difference into pendingScore.
   */
  public Score.QuizData.Builder recordCorrectSpeech(Score.QuizData.Builder quizData, int delta) {
    updateLastActive();
    int oldScore = quizData.getScore();
    quizData.addNumAttemptsToSpeakCorrect(delta);
    int score = calculator.scoreQuiz(quizData);
    quizData.setScore(score);
    scoreStore.saveQuizData(quizData.build(), delta, 0);
    pendingScore += score - oldScore;
    return quizData;
  }

  public void recordRecallTrial(String quizString) {
    scoreStore.recordRecallTrials(quizString);
  }

  public Cursor getReportCursor(int reportType) {
    return scoreStore.queryReport(reportType);
  }

  /**
   * Returns whether the word is currently mastered.
   */
  public boolean isWordMastered(String word) {
    // A word with no stored data gets a fresh builder with zero counts, so it reads as not
    // mastered; mastered means more correct than wrong answers.
    Score.WordData.Builder wordData = getOrCreateWordData(word, false);
    return wordData != null && wordData.getAnsweredCorrect() > wordData.getAnsweredWrong();
  }

  public int getLevel() {
    return level;
  }

  /**
   * Sends a sync action only when the level changes, but resets activity to 0 on every call and
   * notifies any held listener. Analytics and the attained level are updated only for a level
   * above the highest attained so far.
   */
  public void setLevel(int level) {
    if (level != this.level) {
      application.getSyncManager().sendAction("Level " + level);
    }
    this.level = level;
    this.activity = 0;
    if (application.getUserPrefs().getLevelAttained() < level) {
      application.getAnalyticsTracker().trackLevel(level);
      application.getUserPrefs().setLevelAttained(level);
    }
    UserDataListener l = getListener();
    if (l != null) {
      l.onLevelChanged(this.level);
    }
  }

  /**
   * Zero points return at once; positive points call stopAll and negative ones resumeAll. If
   * static and total both fall below zero, static is clamped to 0: dynamic 10, static 5 and points
   * -30 give static -25 and total -15, so static becomes 0 and total 10. The listener is called on
   * the caller's thread.
   */
  public void addScore(int points) {
    if (points == 0) return;
    this.staticScore += points;
    if (points > 0) {
      application.stopAll();
    } else {
      application.resumeAll();
    }
    totalScore = computeTotalScore();
    if (this.staticScore < 0 && totalScore < 0) {
      this.staticScore = 0;
      totalScore = computeTotalScore();
    }
    UserDataListener l = getListener();
    if (l != null) {
      l.onScoreChanged(totalScore);
    }
  }

  private int computeTotalScore() {
    return this.dynamicScore + this.staticScore;
  }

  public void setActivityToCurrent() {
    setLevel(application.getLevel());
  }

  /**
   * Adds the score accumulated since the last call to the dynamic score.
   */
  public void flushPendingScore() {
    // Activity is recorded before the flush, so flushing can mark a persist as due.
    updateLastActive();
    // Only moving pendingScore into dynamicScore is under the lock; the total comparison after it
    // runs unlocked.
    synchronized (this) {
      if (pendingScore != 0) {
        dynamicScore += pendingScore;
        pendingScore = 0;
      }
    }
    int newTotalScore = computeTotalScore();
    if (newTotalScore != totalScore) {
      // Same rule as addScore: a rise calls stopAll and a fall resumeAll; an unchanged total
      // triggers neither and no notification.
      boolean isIncrease = totalScore < newTotalScore;
      if (isIncrease) {
        application.stopAll();
      } else {
        application.resumeAll();
      }
      totalScore = newTotalScore;
      notifyScoreChanged();
    }
  }

  /**
   * Returns early when no listener is held. The posted task reads totalScore when it runs, so it
   * reports the latest total rather than the one at posting time, and it checks the listener again
   * since it may have been collected meanwhile.
   */
  private void notifyScoreChanged() {
    if (getListener() == null) {
      return;
    }

    application.getTaskRunner().post(new Runnable() {
      @Override
      public void run() {
        UserDataListener l = getListener();
        if (l != null) {
          l.onScoreChanged(totalScore);
        }
      }
    });
  }

  /**
   * Returns the total score which might be out of date.
   */
  public int getTotalScore() {
    return totalScore;
  }

  public int getNumPromptedToRate() {
    return userData.getNumPromptedToRate();
  }

  public int getLastTaskTotalScore() {
    return userData.getLastTaskTotalScore();
  }

  /**
   * Returns the uptime in seconds at which the last task finished.
   */
  public long getLastTaskFinishSeconds() {
    return userData.getLastTaskFinishUptimeSeconds();
  }

  /**
   * Returns the deltas in total score and uptime seconds since the last call to this method.
   */
  public Pair<Integer, Long> consumeTaskProgress() {
    // Both baselines are reset to now afterwards, so the next call measures from this one; times
    // use uptimeMillis, which counts from boot rather than wall-clock time.
    int scoreProgress = getTotalScore() - userData.getLastTaskTotalScore();
    long timeProgress =
        SystemClock.uptimeMillis() / 1000 - userData.getLastTaskFinishUptimeSeconds();
    userData.setLastTaskTotalScore(getTotalScore());
    userData.setLastTaskFinishUptimeSeconds(SystemClock.uptimeMillis() / 1000);
    return Pair.of(scoreProgress, timeProgress);
  }

  /**
   * Consumes the score delta and optionally records it in a TaskScore.
   *
   * @param level the level in which the task completed
   * @param task the ordinal of the task
   * @param record if true a new TaskScore is added
   */
  public void recordTaskScore(int level, int task, boolean record) {
    // The baselines are reset whether or not a TaskScore is recorded, and the score delta is
    // computed as in consumeTaskProgress. The recorded finish time is wall-clock seconds, unlike
    // the uptime baseline.
    int scoreProgress = getTotalScore() - userData.getLastTaskTotalScore();
    userData.setLastTaskTotalScore(getTotalScore());
    userData.setLastTaskFinishUptimeSeconds(SystemClock.uptimeMillis() / 1000);
    if (record) {
      User.TaskScore.Builder s = User.TaskScore.newBuilder();
      s.setScore(scoreProgress);
      s.setLevel(level);
      s.setTask(task);
      s.setAppVersionMapping(application.getUserPrefs().getAppVersionCode());
      s.setFinishTimeSystemSeconds(System.currentTimeMillis() / 1000);
      userData.addTaskScore(s);
    }
  }

  public long getEarliestTaskFinishSeconds() {
    // Keeps the smallest finish time seen, or -1 for an empty list. A zero is skipped once a value
    // is held, but a zero first entry is kept. Example: 50, 0, 30 goes from -1 to 50, stays 50 at
    // the zero, then becomes 30.
    long finishSeconds = -1;
    for (User.TaskScore s : userData.getTaskScoreList()) {
      finishSeconds = finishSeconds >= 0 && (s.getFinishTimeSystemSeconds() >= finishSeconds
          || s.getFinishTimeSystemSeconds() == 0) ? finishSeconds
          : s.getFinishTimeSystemSeconds();
    }
    return finishSeconds;
  }

  public int getActivity() {
    return activity;
  }

  public void setActivity(int activity) {
    this.activity = activity;
  }

  public boolean hasTaskScore(int level, int task) {
    // Linear scan; true if any recorded task matches both level and task.
    for (User.TaskScore s : userData.getTaskScoreList()) {
      if (s.getLevel() == level && s.getTask() == task) {
        return true;
      }
    }
    return false;
  }

  /**
   * Runs once: later calls return while loading or after initialization. With no stored record it
   * starts a new user at the default mode's level, sets lastActiveSeconds to -1 and persists at
   * once; otherwise it restores level, scores and activity from the stored record and notifies the
   * listener of the total.
   */
  public synchronized void load(LearnApplication application) {
    if (initialized || loading) {
      return;
    }
    loading = true;
    scoreStore.open(application);
    Pair<User.UserDataProto.Builder, Long> state = scoreStore.loadUserData();
    // Session timing starts at load regardless of what was stored.
    sessionStartSeconds = System.currentTimeMillis() / 1000;
    if (state != null) {
      userData = state.first;
      lastActiveSeconds = state.second;
    }
    if (userData == null) {
      userData = User.UserDataProto.newBuilder();
      this.application.getAnalyticsTracker().trackUserCreated();
      // first run:
      lastActiveSeconds = -1;
      level = ((UninitializeLearnApplication) this.application).getDefaultMode();
      initialized = true;
      // initialized is set first, since persist does nothing otherwise.
      persist();
    } else {
      level = userData.getLevel();
      dynamicScore = userData.getDynamicScore();
      staticScore = userData.getStaticScore();
      activity = userData.getActivity();
      totalScore = computeTotalScore();
      initialized = true;
      notifyScoreChanged();
    }
  }

  public boolean isInitialized() {
    return initialized;
  }

  public void markConfusedTermSeen(String id) {
    // The contains check keeps an id from being added twice here.
    if (!userData.getSeenConfusedTermsIdList().contains(id)) {
      userData.addSeenConfusedTermsId(id);
    }
  }

  public boolean isAwayTooLong() {
    // True once more than 16 hours (57600 seconds) have passed since the last activity; the
    // first-run value -1 never counts as away.
    return lastActiveSeconds >= 0
        && lastActiveSeconds + TimeUnit.HOURS.toSeconds(16) < System.currentTimeMillis() / 1000;
  }

  public void clearPendingPersist() {
    needsPersist = false;
  }

  /**
   * Due when more than five minutes of wall-clock time have passed since the last activity or a
   * persist was already flagged; the flag stays set until clearPendingPersist.
   */
  public boolean checkPersistDue() {
    boolean doPersist = false;
    if (System.currentTimeMillis() > lastActiveSeconds * 1000 + PERSIST_INTERVAL_MILLIS) {
      needsPersist = true;
    }
    if (needsPersist) {
      doPersist = true;
    }
    return doPersist;
  }

  /**
   * All four must hold: over 12 hours since the last prompt, over 5 minutes into the session (0
   * when none is marked), RateAppActivity allowing a rating, and a total above the score at the
   * last prompt plus 500 times one more than the prompts so far. Example: prompted once at 700
   * needs more than 700 + 500 × 2 = 1700. With debug logging, rateNowFlag forces true.
   */
  public boolean shouldPromptToRate(Context context) {
    long lastPromptToRateSeconds = userData.getLastPromptToRateSeconds();
    int scoreAtLastPromptToRate = userData.getScoreAtLastPromptToRate();
    long nowSeconds = System.currentTimeMillis() / 1000;
    long sessionSeconds = sessionStartSeconds > 0 ? nowSeconds - sessionStartSeconds : 0;
    boolean result =
        nowSeconds - lastPromptToRateSeconds > TimeUnit.HOURS.toSeconds(12)
            && sessionSeconds > TimeUnit.MINUTES.toSeconds(5)
            && RateAppActivity.canRateApp(context)
            && totalScore > scoreAtLastPromptToRate + 500L
                * (userData.getNumPromptedToRate() + 1);
    if (AppConfig.debugLogging) {
      Log.i("UserData", "shouldPromptToRate() " + (SettingsActivity.rateNowFlag || result));
      return SettingsActivity.rateNowFlag || result;
    }
    return result;
  }

  /**
   * Stores the time, score and count that the next shouldPromptToRate measures against, and clears
   * rateNowFlag.
   */
  public void recordRatePrompt() {
    userData.setLastPromptToRateSeconds(System.currentTimeMillis() / 1000);
    userData.setScoreAtLastPromptToRate(totalScore);
    userData.setNumPromptedToRate(userData.getNumPromptedToRate() + 1);
    SettingsActivity.rateNowFlag = false;
  }

  public void resetSessionStart() {
    // A non-positive value lets markSessionStart begin a new session and makes shouldPromptToRate
    // count session time as 0.
    sessionStartSeconds = -1;
  }

  public void markSessionStart() {
    if (sessionStartSeconds <= 0) {
      sessionStartSeconds = System.currentTimeMillis() / 1000;
    }
  }

  /**
   * Returns null when allowAway is set and the user has not been away too long; otherwise asks for
   * due quizzes with a count of activity plus four per level, e.g. activity 3 at level 2 gives (30
   * + 80) / 10 = 11.
   */
  public List<Workflow.PhraseOptionProto> getPhraseOptions(boolean allowAway) {
    int level = this.level;
    List<Workflow.PhraseOptionProto> dueQuizzes =
        (allowAway && !isAwayTooLong())
            ? null
            : scoreStore.findDueQuizzes((activity * 10 + level * 40) / 10);
    return dueQuizzes;
  }

  public List<Workflow.PhraseOptionProto> getPhraseOptionsForWord(String wordId) {
    return scoreStore.findQuizzesWithPrefix(wordId);
  }

  public Cursor getQuizCursor() {
    return scoreStore.queryUserScores();
  }

  public Cursor queryScores(String... quizIds) {
    return scoreStore.queryQuizzesById(quizIds);
  }

  /**
   * The live builder is returned, so a caller's changes reach the next persist.
   */
  public User.UserDataProto.Builder getUserDataBuilder() {
    return userData;
  }

  public void addGameScore(String sequenceId, int index, String questionId, int score) {
    User.GameScore.Builder b = User.GameScore.newBuilder();
    b.setQuestionId(questionId).setScore(score).setGameSequenceId(sequenceId)
        .setIndexInSequence(index);
    userData.addGameScore(b.build());
  }

  public boolean hasGameScore(String sequenceId, int index) {
    for (User.GameScore score : userData.getGameScoreList()) {
      if (sequenceId.equals(score.getGameSequenceId()) && index == score.getIndexInSequence()) {
        return true;
      }
    }
    return false;
  }

  public int getWordCount() {
    return scoreStore.countRows();
  }

  public boolean hasAnsweredQuestion(String questionId) {
    for (User.GameScore score : userData.getGameScoreList()) {
      if (questionId.equals(score.getQuestionId())) {
        return true;
      }
    }
    return false;
  }

  public int getGlobalRank() {
    return !userData.hasGlobalRank() ? -1 : userData.getGlobalRank();
  }

  public void setGlobalRank(int globalRank) {
    userData.setGlobalRank(globalRank);
  }

  public void saveTable(User.Table table) {
    scoreStore.importRows(table.getRowList(), table.getTableName());
  }

  /**
   * Unions two message lists by their serialized bytes, dropping exact duplicates. The result
   * follows HashSet order, not input order. One builder is cleared and reparsed for each element,
   * and parse errors become IllegalStateException.
   */
  private <T extends GeneratedMessageLite<T, ?>> List<T> mergeProtoLists(List<T> first,
      List<T> second, GeneratedMessageLite.Builder<T, ?> responseBuilder) {
    // ByteBuffer compares by content, so equal messages are kept once
    Set<ByteBuffer> newList = new HashSet<>();
    for (T r : first) {
      newList.add(ByteBuffer.wrap(r.toByteArray()));
    }
    for (T r : second) {
      newList.add(ByteBuffer.wrap(r.toByteArray()));
    }
    List<T> merged = new ArrayList<>();
    for (ByteBuffer b : newList) {
      responseBuilder.clear();
      try {
        responseBuilder.mergeFrom(b.array());
      } catch (InvalidProtocolBufferException e) {
        throw new IllegalStateException(e);
      }
      merged.add(responseBuilder.build());
    }
    return merged;
  }

  /**
   * Folds another user record into local state: preference values raise the daily word day number,
   * or check purchases when installation is reported but no signature is stored; scores and
   * counters take the larger value; game and task scores become the union of both lists. The
   * result is then persisted and flushed, which notifies the listener when the total changed.
   */
  public void mergeUserData(User.UserDataProto userDetails) {
    for (User.ColumnValue v : userDetails.getPreferencesList()) {
      if (v.getName().equals("daily_word_day_num")) {
        int maxDayNum = (int) v.getInt64Value();
        if (maxDayNum > application.getUserPrefs().getDailyWordDayNum()) {
          application.getUserPrefs().setDailyWordDayNum(maxDayNum);
        }
      } else if (v.getName().equals("hasInstalled")) {
        int hasInstalled = (int) v.getInt64Value();
        String signature = application.getUserPrefs().getInstalled();
        if (hasInstalled > 0 && signature == null
            && application instanceof UninitializeLearnApplication) {
          BackgroundService.checkPurchases((UninitializeLearnApplication) application);
        }
      }
    }

    if (dynamicScore < userDetails.getDynamicScore()) {
      dynamicScore = userDetails.getDynamicScore();
    }
    if (staticScore < userDetails.getStaticScore()) {
      staticScore = userDetails.getStaticScore();
    }

    // Scores
    List<User.GameScore> scores =
        mergeProtoLists(userData.getGameScoreList(), userDetails.getGameScoreList(),
            User.GameScore.newBuilder());
    userData.clearGameScore();
    userData.addAllGameScore(scores);

    if (userData.getLastTaskTotalScore() < userDetails.getLastTaskTotalScore()) {
      userData.setLastTaskTotalScore(userDetails.getLastTaskTotalScore());
    }
    if (userData.getNumPromptedToRate() < userDetails.getNumPromptedToRate()) {
      userData.setNumPromptedToRate(userDetails.getNumPromptedToRate());
    }
    List<User.TaskScore> mergedScores =
        mergeProtoLists(userData.getTaskScoreList(), userDetails.getTaskScoreList(),
            User.TaskScore.newBuilder());
    userData.clearTaskScore();
    userData.addAllTaskScore(mergedScores);
    persist();
    flushPendingScore();
  }

  /**
   * Exports the store's Score and Quiz tables, in that order, as User.Table messages; saveTable
   * imports such a table back by its name.
   */
  public List<User.Table> buildTables() {
    List<User.Table> tables = new ArrayList<>();
    User.Table.Builder scoreTable = User.Table.newBuilder();
    scoreTable.setTableName("Score");
    scoreTable.addAllRow(scoreStore.readTable("Score", false));
    User.Table.Builder quizTable = User.Table.newBuilder();
    quizTable.setTableName("Quiz");
    quizTable.addAllRow(scoreStore.readTable("Quiz", true));
    tables.add(scoreTable.build());
    tables.add(quizTable.build());
    return tables;
  }

  /**
   * Called when the main screen goes away: saves the progress. The store stays open, because the
   * application, which loads it once, outlives the screen.
   */
  public void close() {
    persist();
  }

  /**
   * How often the main screen has started the first lesson by itself (kept in the preferences);
   * after it has, the main screen shows the lesson map.
   */
  public int getDriverRunCount() {
    // Negative stored values read as 0.
    return Math.max(0, application.getUserPrefs().getIntPref("driver_run_count"));
  }

  public void setDriverRunCount(int count) {
    application.getUserPrefs().setIntPref("driver_run_count", count);
  }
}
