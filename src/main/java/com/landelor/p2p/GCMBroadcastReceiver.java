package com.landelor.p2p;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.landelor.AppConfig;
import com.landelor.GCMIntentService;

/**
 * Forwards every received intent to {@link GCMIntentService}.
 */
public class GCMBroadcastReceiver extends BroadcastReceiver {
	private static final String TAG = GCMBroadcastReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (AppConfig.debugLogging) Log.d(TAG, "Intent receive " + intent);
		String receiverClass = GCMIntentService.class.getName();
		// An explicit component makes the intent reach this package's GCMIntentService only.
		ComponentName component = new ComponentName(context.getPackageName(), receiverClass);

		// Sets the component that will handle the intent.
		intent.setComponent(component);

		// Start the service.
		context.startService(intent);
		// RESULT_OK marks an ordered broadcast as handled for any later receivers.
		setResultCode(Activity.RESULT_OK);
	}

}
