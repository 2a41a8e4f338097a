// Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging (Play services GCM; not served). register
// gives this device a registration id: a stable id kept in the app's private preferences, which the app
// sends to its backend with setLive; the backend stand-in keys the push messages it queues by it.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        // A new object on every call here; Play services hand back one shared instance.
        return new GoogleCloudMessaging(context);
    }

    public synchronized String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IllegalArgumentException("No senderIds");
        }
        SharedPreferences prefs = context.getSharedPreferences("gcm_stand_in", 0);
        String regId = prefs.getString("registration_id", null);
        if (regId == null) {
            regId = "gcm-" + UUID.randomUUID().toString();
            prefs.edit().putString("registration_id", regId).commit();
        }
        return regId;
    }

    public synchronized void unregister() throws IOException {
        context.getSharedPreferences("gcm_stand_in", 0).edit().remove("registration_id").commit();
    }

    public void close() {
    }
}
