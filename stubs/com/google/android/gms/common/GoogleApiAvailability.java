// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability
// (play-services-base, not served by Maven Central in the version the app uses). The stand-in Play
// services are always present, so the availability check answers SUCCESS.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    }
}
