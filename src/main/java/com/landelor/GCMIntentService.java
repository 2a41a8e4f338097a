/*
 * Receives GCM push messages and turns them into system notifications, and also offers static
 * helpers that other app code calls to post or cancel chat-session notifications. Server
 * notification messages are shown at once or scheduled with AlarmManager for later, after which
 * ImageNotificationTask downloads an optional picture off the main thread and posts a notification
 * that opens an activity, or informs BackgroundService when dismissed. Every other message type is
 * handed to the app's P2PManager on the app task runner. Session notifications are tagged with the
 * session id and use ids 3 (pairing or chat waiting), 4 (message) and 5 (feedback), which are the
 * ids cancelNotifications clears.
 */
package com.landelor;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.landelor.fluid.FluidMainActivity;
import com.landelor.p2p.ChatRoomActivity;
import com.landelor.p2p.P2PChatActivity;
import com.landelor.p2p.P2PManager;
import com.landelor.proto.P2P;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

/**
 * GCM service class.
 */
public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		// The base service is constructed with the sender id it registers for.
		super("YOUR_GCM_SENDER_ID");
	}

	/**
	 * Static, so it is shared by every instance of the service; it starts at one and is counted
	 * down on registration.
	 */
	private static final CountDownLatch registrationLatch = new CountDownLatch(1);
	private P2PManager p2pService;
	private LearnApplication app;

	@Override
	public void onCreate() {
		super.onCreate();
		// Both fields are filled here, so onMessage and the notification task rely on onCreate
		// having run before any message arrives.
		app = (LearnApplication) this.getApplication();
		p2pService = app.getPeerManager();
	}

	@Override
	public void onError(Context context, String registrationId) {
	}

	/**
	 * handles GCM messages
	 */
	@Override
	public void onMessage(Context context, final Intent intent) {
		// A missing "type" extra leaves type null, which routes the message to the P2P branch
		// below.
		String type = intent.hasExtra("type") ? intent.getStringExtra("type") : null;

		// Handle discount/server-side notifications
		if ("discountNotification".equals(type) || "notification".equals(type)) {
			// -1 is the default when "ts" is absent, so a missing timestamp means show now.
			long ts = intent.getLongExtra("ts", -1);
			if (ts < 0) {
				showServerNotification(intent, type);
			} else {
				// Removing "ts" before the intent is scheduled means that when the same intent
				// comes back through onMessage, getLongExtra returns -1 and it is shown instead of
				// being scheduled again.
				intent.removeExtra("ts");
				AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				// ts arrives in seconds and is turned into milliseconds; with an NTP time it is
				// then shifted by the local clock's offset. Example: ts 1000 becomes 1,000,000 ms,
				// and if the local clock reads 5,000 ms more than the NTP time the alarm is set
				// for 1,005,000.
				ts *= 1000;
				long ntpTime = app.getNtpTime();
				if (ntpTime > 0) {
					ts += System.currentTimeMillis() - ntpTime;
				}
				// Request code 28 is fixed, so a later timed message with an equal intent updates
				// the same PendingIntent and replaces the earlier alarm rather than adding a
				// second one.
				alarmManager.set(AlarmManager.RTC_WAKEUP, ts, PendingIntent.getService(context, 28, intent, PendingIntent.FLAG_UPDATE_CURRENT));
			}
		} else {
			Runnable notifyService = new Runnable() {
				@Override
				public void run() {
					p2pService.handleGcmMessage(intent);
				}
			};
			// Runs the P2P handling on the app's task runner instead of inside this callback.
			app.taskRunner.execute(notifyService);
		}
	}

	private void showServerNotification(Intent intent, String type) {
		String imageUrl = intent.getStringExtra("imageUrl");
		String message = intent.getStringExtra("message");
		String contentTitle = intent.getStringExtra("contentTitle");
		String bigContentTitle = intent.getStringExtra("bigContentTitle");
		String notificationId = intent.getStringExtra("notificationId");

		// A missing id is only reported; the notification is still built and shown without one.
		if (notificationId == null) {
			app.analytics.trackError("SERVER_NOTIFICATION", "Missing Notification Id");
		}

		// Without a message or a content title no notification is shown, only a warning carrying
		// the id.
		if (message == null) {
			app.analytics.trackWarning("SERVER_NOTIFICATION", notificationId);
		} else if (contentTitle == null) {
			app.analytics.trackWarning("SERVER_NOTIFICATION", notificationId);
		} else {
			// The discount flag decides later whether a tap opens the purchase screen.
			new ImageNotificationTask(imageUrl, message, contentTitle, bigContentTitle, notificationId, ("discountNotification".equals(type))).execute();
		}
	}

	/**
	 * On Lollipop and later the white icon is tinted with icon_color; on older versions the
	 * coloured icon is used as the small icon instead. On Honeycomb and later the coloured icon is
	 * also set as the large icon.
	 */
	public static void applyNotificationStyle(android.support.v7.app.NotificationCompat.Builder builder) {
		builder.setSmallIcon(R.drawable.notification_white);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			int flashcardColor = builder.mContext.getResources().getColor(R.color.icon_color);
			builder.setColor(flashcardColor);
		} else {
			builder.setSmallIcon(R.drawable.notification_coloured);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			Bitmap coloreBitmap = BitmapFactory.decodeResource(builder.mContext.getResources(), R.drawable.notification_coloured);
			builder.setLargeIcon(coloreBitmap);
		}
	}

	@Override
	public void onRegistered(Context context, String registrationId) {
		if (GCMIntentService.registrationLatch != null) {
			registrationLatch.countDown();
			Log.i("GCMBaseIntentService", "onRegistered: for application: " + context + ", regId: " + registrationId);
		}
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
	}

	public static void cancelNotifications(long openSessionId, LearnApplication app) {
		NotificationManager mgr = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		String tag = Long.toString(openSessionId);
		// These three ids are the ones the pairing, feedback and message notifications post under
		// the same session tag.
		mgr.cancel(tag, 3);
		mgr.cancel(tag, 5);
		mgr.cancel(tag, 4);
	}

	public static void notifyPaired(long openSessionId, LearnApplication app) {
		showPairingNotification(openSessionId, app, false);
	}

	public static void notifyChatWaiting(long openSessionId, LearnApplication app) {
		showPairingNotification(openSessionId, app, true);
	}

	public static void showPollError(UninitializeLearnApplication appContext, String error) {
		android.support.v7.app.NotificationCompat.Builder builder = new android.support.v7.app.NotificationCompat.Builder(appContext);
		builder.setContentTitle("P2P poll error");
		builder.setContentText(error);
		builder.setSmallIcon(R.drawable.notification_white);
		builder.setFullScreenIntent(null, true);
		// -1 sets every default bit, so sound, vibration and lights all apply.
		builder.setDefaults(-1);
		applyNotificationStyle(builder);
		NotificationManager mgr = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// A fixed tag and id mean a new poll error replaces the previous one.
		mgr.notify("pollerror", 6, builder.build());
	}

	private static void showPairingNotification(long openSessionId, LearnApplication app, boolean isChat) {
		BaseActivity activeActivity = app.getCurrentActivity();
		// Nothing is shown while either chat screen is in front. The ringtone plays only when no
		// activity is current at all.
		if (activeActivity == null || ((!(activeActivity instanceof ChatRoomActivity)) && (!(activeActivity instanceof P2PChatActivity)))) {
			if (activeActivity == null) {
				app.playRingtone();
			}
			android.support.v7.app.NotificationCompat.Builder builder = new android.support.v7.app.NotificationCompat.Builder(app);
			if (isChat) {
				builder.setContentTitle(app.getString(R.string.one_learner_waiting_to_chat));
				builder.setContentText(app.getString(R.string.one_learner_waiting_to_chat));
			} else {
				builder.setContentTitle(app.getString(R.string.you_are_paired_notification_message));
				builder.setContentText(app.getString(R.string.you_are_paired_notification_message));
			}
			builder.setSmallIcon(R.drawable.notification_white);
			applyNotificationStyle(builder);
			Intent joinIntent;
			if (isChat) {
				joinIntent = new Intent(app, ChatRoomActivity.class);
				joinIntent.putExtra("opsessionid", openSessionId);
			} else {
				joinIntent = P2PChatActivity.createJoinIntent(app);
			}
			// Both the full-screen intent and the Join action use request code 25 with the same
			// intent, so they share one PendingIntent.
			builder.setFullScreenIntent(PendingIntent.getActivity(app, 25, joinIntent, PendingIntent.FLAG_UPDATE_CURRENT), true);
			builder.addAction(android.R.drawable.ic_menu_call, "Join", PendingIntent.getActivity(app, 25, joinIntent, PendingIntent.FLAG_UPDATE_CURRENT));
			builder.setDefaults(-1);
			NotificationManager mgr = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			String tag = Long.toString(openSessionId);
			mgr.notify(tag, 3, builder.build());
		}
	}

	public static void showMessageNotification(LearnApplication app, long openSessionId, int index, P2P.ChatMetaDataType mdType) {
		BaseActivity activeActivity = app.getCurrentActivity();
		// Suppressed only while P2PChatActivity is in front; the chat room screen still gets this
		// notification.
		if (activeActivity == null || (!(activeActivity instanceof P2PChatActivity))) {

			android.support.v7.app.NotificationCompat.Builder builder = new android.support.v7.app.NotificationCompat.Builder(app);
			builder.setContentTitle(app.getString(R.string.app_name));
			Intent P2PChat = P2PChatActivity.createIntent(app, openSessionId);
			// With no metadata type the generic text is used and no "mdtype" extra is added, so
			// the chat screen receives only the message index.
			if (mdType == null) {
				builder.setContentText(app.getString(R.string.you_have_received_message));
			} else {
				if (mdType == P2P.ChatMetaDataType.REQUEST_MEANING || mdType == P2P.ChatMetaDataType.REQUEST_TRANSCRIPT) {
					builder.setContentText(app.getString(R.string.you_have_received_a_clarification_request_notification));
					P2PChat.putExtra("mdtype", mdType.ordinal());
				} else {
					builder.setContentText(app.getString(R.string.you_have_received_a_clarification_notification));
					P2PChat.putExtra("mdtype", mdType.ordinal());
				}
			}
			P2PChat.putExtra("msgindx", index);
			P2PChat.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// One-shot means the tap works once; update-current means a newer message's extras
			// replace the older ones in the pending intent.
			int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT;
			builder.setContentIntent(PendingIntent.getActivity(app, 26, P2PChat, flags));
			builder.setDefaults(-1);
			builder.setSmallIcon(R.drawable.notification_white);
			builder.setAutoCancel(true);
			builder.setOnlyAlertOnce(true);
			applyNotificationStyle(builder);
			NotificationManager mgr = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			String tag = Long.toString(openSessionId);
			// Tagged by session with id 4, so each new message replaces that session's previous
			// message notification.
			mgr.notify(tag, 4, builder.build());
		}
	}

	public static void showFeedbackNotification(LearnApplication app, String msgText, long openSessionId) {
		BaseActivity activeActivity = app.getCurrentActivity();
		if (activeActivity == null || (!(activeActivity instanceof P2PChatActivity))) {
			android.support.v7.app.NotificationCompat.Builder builder = new android.support.v7.app.NotificationCompat.Builder(app);
			builder.setContentTitle(app.getString(R.string.feedback_received));
			builder.setContentText(msgText);
			Intent P2PChat = P2PChatActivity.createIntent(app, openSessionId);
			builder.setContentIntent(PendingIntent.getActivity(app, 26, P2PChat, PendingIntent.FLAG_UPDATE_CURRENT));
			builder.setDefaults(-1);
			builder.setSmallIcon(R.drawable.notification_white);
			builder.setAutoCancel(true);
			builder.setOnlyAlertOnce(true);
			applyNotificationStyle(builder);
			NotificationManager mgr = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			String tag = Long.toString(openSessionId);
			// Id 5 under the session tag, so newer feedback replaces older feedback for the same
			// session.
			mgr.notify(tag, 5, builder.build());
		}
	}

	/**
	 * Runs on a background thread to download the picture, then posts the notification from
	 * onPostExecute on the main thread whether or not a picture was obtained.
	 */
	private class ImageNotificationTask extends AsyncTask<Void, Void, Bitmap> {

		/**
		 * Set only when the image was written to the cache, and passed on to the opened activity.
		 */
		String imagePath;
		String imageUrl;
		String message;
		String contentTitle;
		String bigContentTitle;
		String notificationId;
		boolean discount;

		public ImageNotificationTask(String imageUrl, String message, String contentTitle, String bigContentTitle, String notificationId, boolean isDiscount) {
			this.imageUrl = imageUrl;
			this.message = message;
			this.contentTitle = contentTitle;
			this.bigContentTitle = bigContentTitle;
			this.notificationId = notificationId;
			this.discount = isDiscount;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			try {
				// A null or malformed imageUrl throws here and is caught below; doInBackground
				// then returns null and the notification is still shown, just without a picture.
				URL aURL = new URL(imageUrl);
				HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
				conn.setDoInput(true);
				conn.connect();
				InputStream is = conn.getInputStream();

				File dir = app.getExternalCacheDir();
				Bitmap bitmap;
				File tempfile = null;
				// The image is cached under the external cache dir only when that dir exists and
				// an id is given. Otherwise it is decoded straight from the network stream and no
				// path is passed on.
				if (dir != null && notificationId != null) {
					File images = new File(dir, "images");
					// The result of mkdirs is not checked; if the folder cannot be created,
					// opening the file fails and the IOException path returns null.
					images.mkdirs();
					tempfile = new File(images, notificationId);
					// notificationId comes from the incoming message, so a name that resolves
					// outside "images" (for example "../x") falls back to the in-memory decode. A
					// null id never reaches this point and is decoded in memory as well.
					if (!isDirectChild(images, tempfile)) {
						tempfile = null;
					}
				}
				if (tempfile != null) {
					// The whole stream is copied to the file and the bitmap is then decoded from
					// the saved file, not from memory.
					FileOutputStream tempfos = new FileOutputStream(tempfile);
					byte[] buf = new byte[1024];
					int bytesRead;
					while ((bytesRead = is.read(buf)) != -1) {
						tempfos.write(buf, 0, bytesRead);
					}

					tempfos.close();

					imagePath = tempfile.getAbsolutePath();
					bitmap = BitmapFactory.decodeFile(imagePath);
				} else
					bitmap = BitmapFactory.decodeStream(is);

				is.close();
				return bitmap;
			} catch (MalformedURLException e) {
				app.analytics.trackException(e, "malformed url while getting notification Image");
				Log.e("GCMBaseIntentService", "Malformed Url", e);
			} catch (IOException e) {
				// Any IO failure, including in isDirectChild, also ends with a null bitmap and a
				// picture-less notification.
				Log.w("GCMBaseIntentService", "IO exception while downloading image", e);
			}

			return null;
		}

		private boolean isDirectChild(File folder, File file) throws IOException {
			// Canonical paths resolve ".." and links before comparing. Example: for folder
			// /cache/images and name "a/b" the parent is /cache/images/a, which is not equal, so
			// the result is false.
			File parent = file.getCanonicalFile().getParentFile();
			return parent != null && parent.equals(folder.getCanonicalFile());
		}

		protected void showNotification(Bitmap bitmap) {

			Intent notificationIntent;
			// A discount notification opens the purchase screen; otherwise it reopens the current
			// activity's class, or the main screen when none is current.
			if (discount) {
				notificationIntent = new Intent(GCMIntentService.this, PurchaseActivity.class);
			} else {
				BaseActivity activity = app.getCurrentActivity();
				Class<?> klass = activity == null ? FluidMainActivity.class : activity.getClass();
				notificationIntent = new Intent(GCMIntentService.this, klass);
			}
			notificationIntent.putExtra("discount_notification_clicked", true);
			// Single-top reuses the activity if it is already at the top of the stack instead of
			// stacking a copy.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			// pass the cached image path on to the opened activity
			if (imagePath != null) {
				notificationIntent.putExtra("discount_notification_img_url", imagePath); 
			}

			notificationIntent.putExtra("notificationId", notificationId);

			PendingIntent pendingNotificationIntent = PendingIntent.getActivity(GCMIntentService.this, 0, notificationIntent,
					PendingIntent.FLAG_ONE_SHOT);

			Intent notificationDeleteIntent = new Intent(GCMIntentService.this, BackgroundService.class);
			notificationDeleteIntent.putExtra("discount_notification_dismissed", true);
			notificationDeleteIntent.putExtra("notificationId", notificationId);

			// Dismissing the notification starts BackgroundService with the dismissed flag and the
			// same id.
			PendingIntent deleteIntent = PendingIntent.getService(getApplicationContext(), 12, notificationDeleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			android.support.v7.app.NotificationCompat.Builder notificationBuilder = (android.support.v7.app.NotificationCompat.Builder) new android.support.v7.app.NotificationCompat.Builder(GCMIntentService.this).setSmallIcon(R.drawable.notification_white).setContentText(message)
					.setContentIntent(pendingNotificationIntent).setAutoCancel(true).setContentTitle(contentTitle);

			if (bitmap != null) {
				// The expanded view falls back to the normal title when no big title was sent.
				String bTitle = (bigContentTitle != null) ? bigContentTitle : contentTitle;
				notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().setBigContentTitle(bTitle).setSummaryText(message).bigPicture(bitmap));
			}

			notificationBuilder.setDeleteIntent(deleteIntent);

			Notification notification = notificationBuilder.build();
			// Lights, sound and vibration are added to the built notification's defaults after
			// build, on top of whatever the builder set.
			notification.defaults |= Notification.DEFAULT_LIGHTS;
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification);

			// record that the notification was shown
			app.analytics.trackEvent("SERVER_NOTIFICATION", "FIRED", notificationId, 1);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// Called on the main thread with the downloaded bitmap, or null when the download
			// failed.
			showNotification(bitmap);
		}
	}
}
