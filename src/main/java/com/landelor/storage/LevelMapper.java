/*
 * Remaps a user's level and activity when course progress moves from version 2 or below to a later
 * one, using per-level tables indexed by the current activity.
 */
package com.landelor.storage;

import com.landelor.User;

/**
 * Util class for changing levels of a course due to changes to a course.
 */

public class LevelMapper {

   public static void mapProgress(int now, int next, User.UserDataProto.Builder user) {
    if (now <= 2) {
      // No change when both versions are 2 or below, or when now is above 2.
      if (next <= 2) {
      } else {
        int level = 0;
        int activity = 0;
        // Levels other than 0 to 3 are reset to level 0, activity 0, and an activity past the end
        // of its table throws. For example, level 0 with activity 7 becomes level 1 with activity
        // 1, and level 2 with activity 12 becomes level 3 with activity 0.
        switch (user.getLevel()) {
          case 0: {
            level = new int[]{0, 0, 0, 0, 0, 0, 0, 1, 1}[user.getActivity()];
            activity = new int[]{0, 3, 4, 5, 6, 7, 8, 1, 2}[user.getActivity()];
            break;
          }
          case 1: {
            level = new int[]{1, 1, 1, 1, 1, 1, 1}[user.getActivity()];
            activity = new int[]{2, 3, 4, 5, 6, 7, 8}[user.getActivity()];
            break;
          }
          case 2: {
            level = new int[]{2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3}[user.getActivity()];
            activity = new int[]{0, 1, 2, 3, 3, 3, 4, 5, 6, 7, 8, 9, 0, 1}[user.getActivity()];
            break;
          }
          case 3: {
            level = new int[]{3, 3, 3, 3, 3, 3, 3, 3, 3}[user.getActivity()];
            activity = new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10}[user.getActivity()];
            break;
          }
        }
        user.setLevel(level).setActivity(activity);
      }
    }
  }

}
