/*
 * Routes integer-keyed events to weakly held listeners and runs each one on the thread kind it
 * asked for. subscribe appends a Subscription to that event's list. publish snapshots the live
 * entries under that list's lock and prunes cleared ones, then dispatch calls the matching
 * listeners inline and reposts the rest through the ThreadDispatcher, where dispatchTo runs them
 * by mode. Event ids index a two-slot array, so only 0 and 1 are accepted.
 */
package com.landelor.storage;

import android.util.Log;

import com.landelor.ThreadDispatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
  /**
   * One list per event id, each also used as its own lock; an id outside 0..1 throws
   * ArrayIndexOutOfBoundsException in subscribe and publish.
   */
  private final List<Subscription>[] listeners = new List[2];
  private final ThreadDispatcher handler;
  private final Thread uiThread;

  public enum ThreadMode {
    UI, BG, ANY
  }

  public interface Listener {
    void onEvent(int id, Object payload);
  }

  /**
   * The listener is weakly held, so it drops out once nothing else references it.
   */
  private static class Subscription extends WeakReference<Listener> {
    final ThreadMode mode;

    Subscription(Listener listener, ThreadMode mode) {
      super(listener);
      this.mode = mode;
    }

    void onEvent(int id, Object payload) {
      // Reads the referent once, so it cannot be cleared between the null check and the call.
      Listener listener = get();
      if (listener != null) {
        listener.onEvent(id, payload);
      }
    }
  }

  public EventDispatcher(ThreadDispatcher handler, Thread uiThread) {
    for (int i = 0; i < listeners.length;i++) {
      listeners[i] = new ArrayList<>();
    }
    this.handler = handler;
    this.uiThread = uiThread;
  }

  public void subscribe(int event, Listener listener, ThreadMode mode) {
    List<Subscription> list = listeners[event];
    synchronized (list) {
      // Duplicates are not filtered: subscribing the same listener twice makes it run twice per
      // publish.
      list.add(new Subscription(listener, mode));
    }
  }

  public void publish(final int id, final Object payload) {
    List<Subscription> list = listeners[id];
    List<Subscription> torun = new ArrayList<>();
    synchronized (list) {
      for (int i = 0; i < list.size(); i++) {
        Subscription subscription = list.get(i);
        // A cleared reference is replaced by the last entry and the list shrinks; the moved entry
        // sits at i and is checked next in this pass.
        if (subscription.get() == null) {
          // Example: with [A, X, B] and X cleared at i=1, B is copied into slot 1 and index 2 is
          // removed. i drops to 0, and the loop's i++ then checks B.
          int lasti = list.size() - 1;
          if (lasti > i) {
            list.set(i, list.get(lasti));
            i--;
          }
          list.remove(lasti);
        }
        else {
          torun.add(subscription);
        }
      }
    }
    Log.d("pubs", "torun " + torun.size());
    dispatch(torun, id, payload);
  }

  private void dispatch(final List<Subscription> listeners, final int id, final Object payload) {
    // On the UI thread UI listeners run at once, and off it BG listeners do; the others are
    // reposted.
    boolean isUiThread = uiThread == Thread.currentThread();
    boolean needUi = false;
    boolean needBg = false;
    for (Subscription entry : listeners) {
      ThreadMode mode = entry.mode;
      // A null mode is treated like ANY.
      if (mode == ThreadMode.ANY || mode == null
          || (isUiThread && mode== ThreadMode.UI)
          || (!isUiThread && mode== ThreadMode.BG)) {
        Log.d("pubs", "Running " + id);
        entry.onEvent(id, payload);
      }
      else {
        if (entry.mode == ThreadMode.UI) {
          needUi = true;
        }
        else {
          needBg = true;
        }
      }
    }
    if (needUi) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          // dispatchTo runs only entries whose mode equals the given one, so ANY, null and
          // already-run entries are not called a second time.
          dispatchTo(listeners, id, payload, ThreadMode.UI);
        }
      });
    }
    if (needBg) {
      handler.execute(new Runnable() {
        @Override
        public void run() {
          dispatchTo(listeners, id, payload, ThreadMode.BG);
        }
      });
    }
  }

  private void dispatchTo(List<Subscription> listeners, int id, Object payload, ThreadMode mode) {
    for (Subscription entry : listeners) {
      if (entry.mode == mode) {
        Log.d("pubs", "Running " + id + " on " + mode);
        entry.onEvent(id, payload);
      }
    }
  }
}
