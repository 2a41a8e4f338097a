/*
 * Collects string keys and sends them in batches through the sync manager, with at most one send
 * in flight. Keys added while a send runs wait in pending; a send reported as false puts its batch
 * back ahead of them.
 */
package com.landelor.storage;

import android.os.Looper;

import com.landelor.UninitializeLearnApplication;

import java.util.ArrayList;
import java.util.List;

public class LogBatcher {

  private List<String> pending = new ArrayList<>();
  private List<String> flushing = null;

  private Runnable flushTask = new Runnable() {
    @Override
    public void run() {
      if (flushing != null) {
        return;
      }
      UserDataManager2 dm = app.getSyncManager();
      if (dm != null) {
        flushing = pending;
        pending = new ArrayList<>();
        // When getSyncManager returns null nothing is swapped, so the keys stay pending for a
        // later flush.
        dm.sendMilestone(flushing, uploadCallback);
      }
    }
  };

  private final UninitializeLearnApplication app;
  private UserDataManager2.RankCallback uploadCallback = new UserDataManager2.RankCallback() {
    @Override
    public void onResult(boolean hasRanks) {
      if (!hasRanks) {
        for (int i = 0; i < pending.size(); i++) {
          flushing.add(pending.get(i));
        }
        pending = flushing;
      }
      flushing = null;
    }
  };

  LogBatcher(UninitializeLearnApplication app) {
    this.app = app;
  }

  public void addEntry(final String key) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      pending.add(key);
    }
    else {
      app.taskRunner.post(new Runnable() {
        @Override
        public void run() {
          pending.add(key);
        }
      });
    }
  }

  public void flushIfReady(boolean canFlush) {
    if (pending.isEmpty()) {
      return;
    }
    // Sends once 10 keys are waiting, or earlier when canFlush is true; for example, 3 keys are
    // sent only with canFlush.
    if ((pending.size() >= 10 || canFlush) && flushing == null) {
      app.taskRunner.post(flushTask);
    }
  }
}
