/*
 * Android service that starts or stops repeated polling of open p2p sessions when it receives an
 * intent with a boolean "poll" extra. While polling it holds a partial wake lock and runs in the
 * foreground with a notification. Each poll is skipped while an app activity is showing or when
 * there is no network. onDestroy uploads event logs, cancels the poll and releases the lock.
 */
package com.landelor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.landelor.GCMIntentService;
import com.landelor.R;
import com.landelor.UninitializeLearnApplication;

import java.io.IOException;
import java.util.concurrent.ScheduledFuture;

public class FetchService extends Service {

    UninitializeLearnApplication app;

    /**
     * The current repeating poll. It is cancelled before a new one is scheduled, so this service
     * keeps at most one.
     */
    private ScheduledFuture<?> pollTask;
    private PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate() {
        super.onCreate();
        app = (UninitializeLearnApplication) getApplication();
        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off. It is acquired only when
        // polling starts.
        wakeLock = pm.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, "fetch");

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {

        // Intents without the "poll" extra, including the null intent of a restart, skip straight
        // to the default handling.
        if (intent != null && intent.hasExtra("poll")) {
            boolean hasPollTask = intent.getBooleanExtra("poll", false);
            if (pollTask != null) {
                // cancel(false) lets a poll that is already running finish.
                pollTask.cancel(false);
            }
            if (hasPollTask) {
                Log.w("Fetch", "Starting poll");
                // The isHeld check matters because wake locks are reference counted by default,
                // and a second acquire would need a second release.
                if (!wakeLock.isHeld()) {
                    wakeLock.acquire();
                }
                startForeground(6, new NotificationCompat.Builder(getApplicationContext())
                        .setSmallIcon(R.drawable.notification_white)
                        .setContentTitle("Polling p2p").build());
                // Polls are scheduled through the app's task runner with the arguments 0 and
                // 120000.
                pollTask = app.taskRunner.scheduleRepeating(new Runnable() {
                    @Override
                    public void run() {
                        if (app.getCurrentActivity() != null) {
                            Log.w("Fetch", "ignoring because activity on top");
                            return;
                        }
                        ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo info = conn.getActiveNetworkInfo();
                        if (info == null || !info.isConnectedOrConnecting()) {
                            return;
                        }
                        try {
                            app.getPeerManager().pollOpenSessions();
                        } catch (IOException e) {
                            GCMIntentService.showPollError(app, e.getMessage());
                            Log.w("Fetch", "Exception while polling", e);
                        }
                    }
                }, 0, 120000);
                // START_REDELIVER_INTENT makes the system resend this poll intent if it kills and
                // restarts the service.
                return Service.START_REDELIVER_INTENT;
            } else {
                // Stop the service
                Log.w("Fetch", "Stopping poll");
                // stopSelf(startId) stops the service only if no newer start request has arrived
                // since.
                stopSelf(startId);
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Logs are uploaded before the poll and the wake lock are released.
        app.analytics.eventLogger.uploadLogs(app.getCloudStorageClient());
        if (pollTask != null) {
            pollTask.cancel(false);
        }
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

}
