// Stand-in for the Facebook Android SDK 4.x (com.facebook.android:facebook-android-sdk, AAR only; a sign-in
// and sharing service): only the members Sharer uses. Login and share answer locally, see ShareDialog.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    /**
     * Only stores the context; the SDK also loads the application ID and settings.
     */
    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new FacebookSdkNotInitializedException("The SDK has not been initialized");
        }
        return applicationContext;
    }
}
