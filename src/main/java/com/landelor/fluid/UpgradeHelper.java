/*
 * Carries out one-time changes when the app moves between versions, reached through UpgradeStep.
 * Saved user preferences are committed first. Upgrades from before 12 then migrate progress.
 * Upgrades from before 13 open the what's-new screen, and otherwise upgrades from before 30
 * recompute a pricing preference. The progress migration runs on the application task runner: it
 * marks the tasks already held in user data, queries stored scores for phrase ids of the remaining
 * tasks, turns each returned phrase id into task score entries, and persists the result.
 */
package com.landelor.fluid;

import android.database.Cursor;

import com.landelor.BaseActivity;
import com.landelor.LearnApplication;
import com.landelor.MainActivity;
import com.landelor.User;

import java.util.List;

public class UpgradeHelper {

  public interface UpgradeAction {
    public boolean upgrade(MainActivity activity, int fromVersion, int toVersion);
  }

  public static class UpgradeStep implements UpgradeAction {
    @Override
    public boolean upgrade(MainActivity activity, int fromVersion, int toVersion) {
      return upgradeIfNeeded(activity, fromVersion, toVersion);
    }
  }

  private static boolean upgradeIfNeeded(
      MainActivity activity, int fromVersion, int toVersion) {

    boolean showWhatsNew = false;
    LearnApplication application = (LearnApplication) activity.getApplication();
    application.userPrefs.commit();
    // Example: going from 10 to 40 migrates progress and opens what's new, but skips pricing
    // because of the else-if. Going from 20 to 30 updates pricing only.
    if (toVersion == 12 || fromVersion < 12) {
      migrateUserProgress(activity);
    }

    if (toVersion == 13 || fromVersion < 13) {
      // The return value is true only when the what's-new screen was started.
      showWhatsNew = true;
        WhatsNewActivity.start(activity, activity.getClass().getName(), 0, 1);
    } else if (toVersion == 30 || fromVersion < 30) {
       updatePricing((BaseActivity) activity);
    }


    return showWhatsNew;
  }

  private static void updatePricing(BaseActivity activity) {
    LearnApplication application = activity.getApp();
    // When both "_1" prefs are negative, "pricing_1" becomes 1 only if either "_2" pref is
    // non-negative, and is otherwise left unchanged. When either "_1" pref is non-negative, it
    // becomes 0.
    if (application.userPrefs.getIntPref("pricing_1_l4_1") < 0 && application.userPrefs
        .getIntPref("pricing_1_l7_1") < 0) {
      if (application.userPrefs.getIntPref("pricing_1_l4_2") >= 0
          || application.userPrefs.getIntPref("pricing_1_l7_2") >= 0) {
        application.userPrefs.setIntPref("pricing_1", 1);
      }
    } else {
      application.userPrefs.setIntPref("pricing_1", 0);
    }
  }


  private static void migrateUserProgress(final MainActivity activity) {
    final LearnApplication application = (LearnApplication) activity.getApplication();
    application.taskRunner.execute(new Runnable() {
      @Override
      public void run() {
        User.UserDataProto.Builder userData = application.preferences.getUserDataBuilder();
        int taken = 500;
        // Indexed as level*100+task, so an entry with level 5 or higher, or with a task of 100 or
        // more, is out of range. Example: level 2, task 5 gives 205.
        boolean[] taskTaken = new boolean[taken];
        List<User.TaskScore> taskScoreList = userData.getTaskScoreList();
        for (User.TaskScore taskScore : taskScoreList) {
          taskTaken[taskScore.getLevel() * 100 + taskScore.getTask()] = true;
        }

        // Each phrase id is replaced by "-" when its task is already recorded. The indices match
        // what markTasksFromPhraseId assigns, for example 205 for verbs1_24 and 109 for
        // greetings_15.
        Cursor cursor = application.preferences.queryScores(
            taskTaken[3] ? "-" : "phrase-proto1_12",
            taskTaken[5] ? "-" : "phrase-proto2_21",
            taskTaken[7] ? "-" : "phrase-proto3_35",
            taskTaken[101] ? "-" : "phrase-proto3-questions_23",
            taskTaken[109] ? "-" : "phrase-proto-greetings_15",
            taskTaken[201] ? "-" : "phrase-proto-numbers_13",
            taskTaken[205] ? "-" : "phrase-proto-verbs1_24",
            taskTaken[207] ? "-" : "phrase-proto-verbs1-b_27",
            taskTaken[303] ? "-" : "phrase-proto-verbs2_18",
            taskTaken[307] ? "-" : "phrase-proto-verbs2-b_24");
        cursor.moveToFirst();
        // On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
        // runs.
        while (!cursor.isAfterLast() && !cursor.isBeforeFirst()) {
          String id = cursor.getString(cursor.getColumnIndex("_id"));
          markTasksFromPhraseId(userData, id);
          cursor.moveToNext();
        }
        cursor.close();
        application.preferences.persist();
      }

    });
  }

  public static void markTasksFromPhraseId(User.UserDataProto.Builder userData, String id) {
    if (id == null) return;
    // The verbs prefix must be tested before the shorter "phrase-proto-" prefix, which verbs ids
    // also carry. Any other verbs id falls to level 2, task 7.
    if (id.startsWith("phrase-proto-verbs")) {
      // verbs
      if (id.endsWith("2_18")) {
        addTaskScore(userData, 3, 3);
        addTaskScore(userData, 3, 1);
        addTaskScore(userData, 2, 9);
      } else if (id.endsWith("2-b_24")) {
        addTaskScore(userData, 3, 5);
        addTaskScore(userData, 3, 7);
      } else if (id.endsWith("1_24")) {
        addTaskScore(userData, 2, 3);
        addTaskScore(userData, 2, 5);
      } else {
        addTaskScore(userData, 2, 7);
      }
    } else if (id.startsWith("phrase-proto-")) {
      if (id.endsWith("questions_23")) {
        addTaskScore(userData, 1, 1);
      } else if (id.endsWith("greetings_15")) {
        addTaskScore(userData, 1, 3);
        addTaskScore(userData, 1, 5);
        addTaskScore(userData, 1, 7);
        addTaskScore(userData, 1, 9);
      } else {
        // numbers
        addTaskScore(userData, 2, 1);
      }
    } else {
      if (id.endsWith("1_12")) {
        addTaskScore(userData, 0, 3);
      } else if (id.endsWith("2_21")) {
        addTaskScore(userData, 0, 5);
      } else if (id.endsWith("3_35")) {
        addTaskScore(userData, 0, 7);
      } else {
        addTaskScore(userData, 1, 1);
      }
    }
  }

  /**
   * Appends a new entry on every call; nothing checks for an existing entry with the same level
   * and task.
   */
  private static void addTaskScore(User.UserDataProto.Builder userData, int l, int t) {
    User.TaskScore.Builder taskScore = User.TaskScore.newBuilder();
    taskScore.setLevel(l);
    taskScore.setTask(t);
    userData.addTaskScore(taskScore.build());
  }
}
