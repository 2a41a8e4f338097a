// Stand-in for Google Play services' com.google.android.gms.analytics.Tracker (play-services-analytics,
// not served by Maven Central). It sends nothing: it keeps every hit it is given, so a test can see them.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private final Map<String, String> params = new HashMap<String, String>();
    /** Every hit sent, in order, each with the tracker's parameters (such as the screen name) merged in. */
    public final List<Map<String, String>> sentHits = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private boolean exceptionReporting;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
        params.put("&tid", trackingId);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent;
        synchronized (params) {
            sent = new HashMap<String, String>(params);
        }
        sent.putAll(hit);
        sentHits.add(sent);
    }

    public void set(String key, String value) {
        synchronized (params) {
            params.put(key, value);
        }
    }

    public String get(String key) {
        synchronized (params) {
            return params.get(key);
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    /**
     * Only the flag is stored here; the SDK also installs an uncaught-exception handler that sends
     * crashes as exception hits.
     */
    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }

    public boolean isExceptionReportingEnabled() {
        return exceptionReporting;
    }

    public String getTrackingId() {
        return trackingId;
    }
}
