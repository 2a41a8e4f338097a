package com.landelor;

/**
 * Named user events (sign-up choices, time spent on a screen), sent through the analytics tracker.
 */
public class Events {

    public static class SignUpOption {
        public static final String SIGN_UP_OPTION = "SIGN_UP_OPTION";
    }

    private final AnalyticsTracker analytics;

    public Events(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    public void track(String event, String choice) {
        analytics.trackEvent(event, "SELECT", choice, 1);
    }

    public void trackEvent(String category, String action) {
        analytics.trackEvent(category, action, "", 1);
    }

    public void trackDetail(String category, String label, int value) {
        analytics.trackEvent(category, "DETAIL", label, value);
    }

    public void trackTimeSpent(long millis, String screen, String label) {
        analytics.trackTiming("TIME_SPENT", millis, screen, label);
    }
}
