package com.landelor.storage;

import android.util.Log;

import com.landelor.ThreadDispatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Delivers events to weakly held subscriptions on the UI or worker side as each requests; event
 * ids must be 0 or 1, the array length.
 */
public class EventDispatcher {
  private final List<WeakReference<Subscription>>[] listeners = new List[2];
  private final ThreadDispatcher handler;
  private final Thread uiThread;

  public enum ThreadMode {
    UI, BG, ANY
  }

  public interface Listener {
    void onEvent(int id, Object payload);
  }

  /**
   * The subscription is weakly held, so a listener drops out once nothing else references it.
   */
  private static class Subscription {
    final Listener listener;
    final ThreadMode mode;

    Subscription(Listener listener, ThreadMode mode) {
      this.listener = listener;
      this.mode = mode;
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
    List<WeakReference<Subscription>> list = listeners[event];
    synchronized (list) {
      // Only the Subscription wrapper is referenced weakly; since nothing else holds it, it can be
      // collected at any time after subscribing.
      list.add(new WeakReference<>(new Subscription(listener, mode)));
    }
  }

  public void publish(final int id, final Object payload) {
    List<WeakReference<Subscription>> list = listeners[id];
    List<Subscription> torun = new ArrayList<>();
    synchronized (list) {
      for (int i = 0; i < list.size(); i++) {
        WeakReference<Subscription> ref = list.get(i);
        Subscription subscription = ref.get();
        // A cleared reference is replaced by the last entry and the list shrinks; the moved entry
        // sits at i and is checked next in this pass.
        if (subscription == null) {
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
      // ANY or null mode always runs on the publishing thread.
      if (mode == ThreadMode.ANY || mode == null
          || (isUiThread && mode== ThreadMode.UI)
          || (!isUiThread && mode== ThreadMode.BG)) {
        Log.d("pubs", "Running " + id);
        entry.listener.onEvent(id, payload);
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

  /**
   * Runs only listeners of exactly this mode, so each runs once per publish.
   */
  private void dispatchTo(List<Subscription> listeners, int id, Object payload, ThreadMode mode) {
    for (Subscription entry : listeners) {
      if (entry.mode == mode) {
        Log.d("pubs", "Running " + id + " on " + mode);
        entry.listener.onEvent(id, payload);
      }
    }
  }
}
