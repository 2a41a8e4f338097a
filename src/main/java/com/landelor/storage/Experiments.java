/*
 * Gives each user a persistent variant for each named experiment. Assignments are kept in
 * preferences under "exprmt" as comma-separated name:variant pairs, reloaded in the constructor,
 * and reported to the tracker on every save.
 */
package com.landelor.storage;

import android.content.SharedPreferences;

import com.landelor.AnalyticsTracker;
import com.landelor.AppConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class is used to give user a stable experiment. It can handle simultaneous experiments.
 */

public class Experiments {

  /**
   * Only these names survive a reload; assignVariant and setVariant accept any name, but unknown
   * ones are dropped the next time state is read.
   */
  private static final Set<String> KNOWN_EXPERIMENTS = new HashSet<>();

  static {
    KNOWN_EXPERIMENTS.add("ptune");
    KNOWN_EXPERIMENTS.add("stune");
    KNOWN_EXPERIMENTS.add("wrsnd");
    KNOWN_EXPERIMENTS.add("tow");
    KNOWN_EXPERIMENTS.add("s3i");
    KNOWN_EXPERIMENTS.add("p2d");
    KNOWN_EXPERIMENTS.add("p2pvp");
  }

  private Map<String, Integer> variants = new HashMap<>();

  private SharedPreferences prefs;

  private AnalyticsTracker listener;

  public Experiments(SharedPreferences prefs, AnalyticsTracker listener) {
    this.prefs = prefs;
    this.listener = listener;

    String state = prefs.getString("exprmt", null);
    if (state != null) {
      String[] states = state.split(",");
      for (String variant : states) {
        // An entry without a colon counts as variant 1, so "tow,p2d:3" restores tow=1 and p2d=3.
        if (!variant.contains(":")) {
          if (KNOWN_EXPERIMENTS.contains(variant)) {
            variants.put(variant, 1);
          }
        } else {
          String[] parts = variant.split(":");
          if (KNOWN_EXPERIMENTS.contains(parts[0])) {
            variants.put(parts[0], Integer.parseInt(parts[1]));
          }
        }
      }
    }
  }

  private void save() {
    StringBuilder builder = new StringBuilder();

    for (Map.Entry<String, Integer> entry : variants.entrySet()) {
      String variant = entry.getKey();
      variant += ":";
      variant += entry.getValue();

      if (builder.length() != 0) {
        builder.append(',');
      }
      builder.append(variant);
    }

    String exprmnt = builder.toString();
    listener.trackExperimentSet(exprmnt);
    prefs.edit().putString("exprmt", exprmnt).apply();
  }

  /**
   * Returns the stored variant if there is one. Otherwise it draws a in [0,1): below thirdA gives
   * 1, each further share in theRest extends a running threshold and yields 2, 3 and so on, and
   * past all shares gives 0. With thirdA 0.3 and theRest {0.3}, a=0.5 gives 2 and a=0.8 gives 0.
   * Debug logging forces 1.
   */
  public int assignVariant(String experiment, float thirdA, float... theRest) {
    Integer v = variants.get(experiment);
    if (v != null) {
      return v;
    } else {
      float a = (float) nextRandom();
      if (a < thirdA || AppConfig.debugLogging) {
        v = 1;
      } else {
        int index = 0;
        while (index < theRest.length) {
          thirdA += theRest[index];
          if (a < thirdA) {
            v = index + 2;
            break;
          }
          index++;
        }
      }
      if (v == null) {
        v = 0;
      }
      variants.put(experiment, v);
      save();
      return v;
    }
  }

  public void setVariant(String experiment, int variant) {
    variants.put(experiment, variant);
    save();
  }

  /**
   * Overridable source of the random draw in [0,1).
   */
  protected double nextRandom() {
    return Math.random();
  }
}
