/*
 * Keeps a foreground notification up while the peer session waits for a partner. It polls once a
 * second and either pushes the remaining time into the current activity or updates the
 * notification. Callers go through start or scheduleUpdate with a deadline, and each start intent
 * carries its creation time so only newer intents restart polling. The polling runnable, the
 * service and app.taskRunner share notificationBuilder and destroyed. A null builder means no loop
 * is running, and startUpdates builds one only then.
 */
package com.landelor;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v7.app.NotificationCompat;

import com.landelor.p2p.ChatRoomActivity;
import com.landelor.p2p.P2PManager;

public class NotificationUpdaterService extends Service {
	/**
	 * Creation stamp of the newest accepted intent; intents with older or equal stamps are
	 * ignored.
	 */
	private long lastStartTime;
	private UninitializeLearnApplication app;
	/**
	 * Device-time deadline, in millis, that the countdown runs toward.
	 */
	private long runTillTime = 0;
	/**
	 * Lets a poll already queued on taskRunner exit after the service is destroyed.
	 */
	private boolean destroyed;
	private NotificationCompat.Builder notificationBuilder;

	@Override
	public void onCreate() {
		super.onCreate();
		app = (UninitializeLearnApplication) getApplication();
	}

	@Override
	public void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		// The client only sends intents here
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A missing create extra reads 0 and never beats lastStartTime. The delete intent from
		// buildNotification, which only carries user_join_dismissed, therefore returns
		// START_NOT_STICKY and changes nothing.
		long createTime = intent.getLongExtra("create", 0);
		if (createTime > lastStartTime) {
			runTillTime = intent.getLongExtra("run_till", 0);
			lastStartTime = createTime;
			startUpdates();
			// Redeliver the start intent if the service is killed while updating.
			return START_REDELIVER_INTENT;
		} else
			return START_NOT_STICKY;
	}

	public static void start(Context context, long runTillTime) {
		Intent startIntent = new Intent(context, NotificationUpdaterService.class);
		startIntent.putExtra("run_till", runTillTime);
		// The creation stamp is what onStartCommand compares to drop stale intents.
		startIntent.putExtra("create", System.currentTimeMillis());
		context.startService(startIntent);
	}

	/**
	 * Shows the waiting countdown until runTillTime (device time); 0 drops it.
	 */
	public static void scheduleUpdate(Context context, long runTillTime) {
		if (runTillTime > 0) {
			start(context, runTillTime);
		} else {
			context.stopService(new Intent(context, NotificationUpdaterService.class));
		}
	}

	private void dismissNotification() {
		stopForeground(true);
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(UPDATING_NOTIFICATION);
	}

	private final static int UPDATING_NOTIFICATION = 2;

	private NotificationCompat.Builder buildNotification() {
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(app);

		notificationBuilder.setContentText(this.getString(R.string.waiting_for_someone_to_join));

		// Request codes 23 and 24 keep the tap and delete PendingIntents distinct; tapping opens
		// ChatRoomActivity.
		int requestID = 23;
		PendingIntent pendingIntent = PendingIntent.getActivity(this, requestID,
				new Intent(getApplicationContext(), ChatRoomActivity.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		notificationBuilder.setContentIntent(pendingIntent);

		Intent updateIntent = new Intent(getApplicationContext(), NotificationUpdaterService.class);
		updateIntent.putExtra("user_join_dismissed", true);
		pendingIntent = PendingIntent.getService(this, requestID + 1, updateIntent, 0);

		notificationBuilder.setDeleteIntent(pendingIntent);

		notificationBuilder.setSmallIcon(R.drawable.notification_white);
		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setOnlyAlertOnce(true);
		GCMIntentService.applyNotificationStyle(notificationBuilder);
		return notificationBuilder;
	}

	private void notifyExpired(String sessionTime) {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// A null time means the countdown ended: it shows the no-partner message and drops the
		// builder so the next startUpdates builds a fresh one.
		if (sessionTime == null) {
			notificationBuilder.setContentTitle(this.getString(R.string.could_not_find_a_partner_notification));
			notificationBuilder.setContentText(this.getString(R.string.please_retry_later));
		} else {
			notificationBuilder.setContentTitle(this.getString(R.string.time_to_expire, sessionTime));
			notificationBuilder.setSubText(sessionTime);
		}
		manager.notify(UPDATING_NOTIFICATION, notificationBuilder.build());

		if (sessionTime == null)
			notificationBuilder = null;
	}

	public void startUpdates() {
		// A second start while a loop runs only updates runTillTime, which the running loop reads
		// on its next tick.
		if (notificationBuilder == null) {
			notificationBuilder = buildNotification();

			// Start foreground will post the notification to the user.
			startForeground(UPDATING_NOTIFICATION, notificationBuilder.build());

			Runnable mStatusChecker = new Runnable() {

				@Override
				public void run() {
					if (destroyed)
						return;
					String expiry = null;
					// Once the session is gone, the notification is removed, the builder cleared
					// and the service stopped.
					if (!app.getPeerManager().isSessionAvailable()) {
						NotificationUpdaterService.this.stopForeground(true);
						dismissNotification();
						notificationBuilder = null;
						NotificationUpdaterService.this.stopSelf();
					} else {
						Long sessionStart = app.getPeerManager().getExpiryRemaining();

						// expiry is formatted only when getExpiryRemaining is non-null and
						// nonzero; otherwise it stays null and the loop stops. For example, a
						// deadline 90000 ms ahead reaches the activity as 90 seconds.
						long timeTillStart = runTillTime - System.currentTimeMillis();
						if (sessionStart == null || sessionStart == 0)
							;
						else if (sessionStart != null && sessionStart != 0)
							expiry = P2PManager.formatDuration(timeTillStart);

						if (expiry != null)
							app.taskRunner.postDelayed(this, 1000);
						else {
							NotificationUpdaterService.this.stopForeground(true);
							NotificationUpdaterService.this.stopSelf();
						}

						// With an activity in front, the notification is removed and the activity
						// shows the timer; otherwise the notification itself is updated.
						BaseActivity activity = app.getCurrentActivity();
						if (activity != null) {
							dismissNotification();
							activity.updateTimer(
									expiry,
									(int) timeTillStart / 1000);
						} else
							notifyExpired(expiry);
					}
				}
			};

			app.taskRunner.post(mStatusChecker);
		}
	}

}
