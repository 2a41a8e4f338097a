/*
 * Queues incoming intents and acts on their extras. Exception reports go to the backend, and
 * notification dismissals are counted in analytics and preferences. Task 0 is the daily heartbeat
 * that may post the daily word, and task 1 uploads pending data and may re-check purchases.
 * scheduleHeartbeat sets the repeating alarm that delivers task 0. The application object cast in
 * onCreate supplies preferences, analytics and the task runner to every path.
 */
package com.landelor;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.landelor.billing.BillingHelper;
import com.landelor.billing.Purchase;
import com.landelor.daily.DailyPhrasesBuilder;
import com.landelor.service.PaidDataInstaller;
import com.landelor.service.PostPurchaseInstaller;

import java.util.Map;
import java.util.Set;

/**
 * Handles background housekeeping: daily word notifications, exception reports and purchase checks.
 */
public class BackgroundService extends IntentService {
  private static final String TAG = BackgroundService.class.getSimpleName();
  private UninitializeLearnApplication app;
  /**
   * Time of the last purchase check made by this service instance; it starts at 0, so the hourly
   * limit in maybeSendReminder does not hold back the first check.
   */
  private long lastCheckTime;
  public static long hourMillis = 60 * 60 * 1_000L;

  public BackgroundService() {
    super("DailyService");
  }

  @Override public void onCreate() {
    super.onCreate();
    app = (UninitializeLearnApplication) getApplication();
  }

  private void sendDailyWord() {
    if (!app.userPrefs.isDailyWordEnabled()) {
      Log.i(TAG, "Daily word is not enabled");
      return;
    }
    // Until appReady is set, the check is retried on taskRunner every 3 seconds, with no limit
    // on the number of retries.
    if (!app.appReady) {
      // Not ready yet.  Postpone.
      app.taskRunner.postDelayed(new Runnable() {
        @Override public void run() {
          sendDailyWord();
        }
      }, 3000);
      return;
    }
    new DailyPhrasesBuilder(app).notifyIfDue(getApplicationContext());
  }

  @Override protected void onHandleIntent(Intent intent) {
    if (intent.hasExtra("exc")) {
     // An exception report carries the throwable, its time and an int value (-1 when absent); any
     // failure while sending it is swallowed and the intent ends here.
     Throwable exc = (Throwable) intent.getSerializableExtra("exc");
      long tm = intent.getLongExtra("exc_tm", 0);
      int vz = intent.getIntExtra("exc_vz", -1);
      try {
        String myId = app.userPrefs.getUid();
        UninitializeLearnApplication.AuthSession session = app.loadAuthSession(false);
        app.getBackendHelper().logException(session, myId, tm, vz, exc);
      } catch (Exception e) {
        // Ignore
      }
      return;
    }
    // A discount dismissal is only tracked and does not return, so the same intent can still carry
    // a daily dismissal or a task.
    if (intent.getBooleanExtra("discount_notification_dismissed", false)) {
      String notificationId = intent.getStringExtra("notificationId");
      app.analytics.trackEvent("SERVER_NOTIFICATION", "DISMISSED",
          notificationId, 1);
      Log.d(TAG, "discount notification dismissed");
    }
    if (intent.getBooleanExtra("daily_notification_dismissed", false)) {
      Log.w(TAG, "Daily notification dismissed");
      // The tracked count is the stored one before this dismissal: a stored 2 is reported as 2 and
      // saved as 3.
      int dismissed = app.userPrefs.getDailyWordDismissed().second;
      app.analytics.trackDailyWordsDismissed(dismissed);
      ++dismissed;
      app.userPrefs.setDailyDismissCount(dismissed);
      return;
    }

    int task = intent.getIntExtra("task", -1);
    if (task == 0) {
      // Task 0 sends the daily word only when more than 23 hours (82,800,000 ms) have passed since
      // the stored heartbeat time, which this method does not update.
      if (System.currentTimeMillis() - app.userPrefs.getHeartbeatTime() > 23 * hourMillis) {
        sendDailyWord();
      } else {
        Log.w(TAG, "Not sending another heartbeat; sent recently");
      }
      return;
    }
    if (task == 1) {
      app.getPsManager().uploadPending();
      maybeSendReminder();
      if (app.p2pUnavailable) {
      }
    }
  }

  private void maybeSendReminder() {
    PaidDataInstaller remoteService = app.getPaidDataInstaller();
    String synced = remoteService.getSynced();
    long lastSynced = remoteService.getLastSynced();
    long now = System.currentTimeMillis();
    // && binds before ||, so the check runs when the installer reports synced and an hour has
    // passed since lastCheckTime, or when the last sync is over 24 hours old and the synced string
    // is non-empty.
    if ((remoteService.isSynced() && lastCheckTime + 3600000L < now)
        || (lastSynced > 0 && now - lastSynced > 86400000L)
        && synced != null && !synced.isEmpty()) {
      lastCheckTime = now;
      checkPurchases(app);
    }
  }

  public static void checkPurchases(
      final UninitializeLearnApplication app) {
    // Query purchased items and install them.
    final BillingHelper billingHelper = new BillingHelper(app.getApplicationContext(),
        app.getKeyName(), app.getPackageName());
    billingHelper.queryInventory(new BillingHelper.InventoryListener() {
      @Override public void onInventoryResult(BillingHelper.Inventory inventory, int queryResponse) {
        if (inventory == null) {
          app.analytics.trackError(TAG, "Error while fetching inventory " + queryResponse);
          return;
        }
        Map<String, Purchase> myPurchases = inventory.getPurchaseMap();
        final Set<String> purchases = myPurchases.keySet();
        // Stores the owned product ids, then installs those purchases on the task runner before
        // releasing the billing helper.
        app.getPaidDataInstaller().savePurchased(purchases);
        app.taskRunner.execute(new PostPurchaseInstaller(app,
            null, myPurchases, true,
            true, true));
        billingHelper.dispose();
      }
    }, new String[0]);
  }

  public static void scheduleHeartbeat(Context context) {
    AlarmManager alarmManager = (AlarmManager)
        context.getSystemService(Context.ALARM_SERVICE);
    Intent i = new Intent(context, BackgroundService.class);
    i.putExtra("task", 0);
    // FLAG_NO_CREATE returns null when no matching intent with request code 13 exists, so an
    // existing schedule is kept unless debug logging forces a reset.
    if (PendingIntent.getService(context, 13, i, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) == null
        || AppConfig.debugLogging) {
      PendingIntent pi = PendingIntent.getService(context, 13, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      // The first trigger is at 12 hours of elapsed time since boot, not 12 hours from now; after
      // that it repeats roughly every 24 hours.
      alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
          12 * hourMillis, 24 * hourMillis, pi);
    } else {
      Log.w(TAG, "Not updating existing alarm");
    }
  }
}
