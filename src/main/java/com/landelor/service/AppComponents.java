/*
 * Builds a Lifecycle tied to the application; each onServiceDestroyed call counts up and, when
 * analytics exists, sends a SERVICE/DESTROYED event with the given state and the running count.
 */
package com.landelor.service;

import com.landelor.UninitializeLearnApplication;

/**
 * The app's parts that outlive its screens. The lifecycle is told when the permanent background
 * service goes away, with the state the app was in, and reports it to analytics.
 */
public class AppComponents {
    public final Lifecycle lifecycle;

    public AppComponents(UninitializeLearnApplication app) {
        lifecycle = new Lifecycle(app);
    }

    public static class Lifecycle {
        private final UninitializeLearnApplication app;
        /**
         * Counts every call since this Lifecycle was made, including calls made while analytics
         * was null.
         */
        private int destroyedCount;

        Lifecycle(UninitializeLearnApplication app) {
            this.app = app;
        }

        /**
         * synchronized so concurrent calls each see their own count value.
         */
        public synchronized void onServiceDestroyed(String state) {
            destroyedCount++;
            if (app.analytics != null) {
                app.analytics.trackEvent("SERVICE", "DESTROYED", state, destroyedCount);
            }
        }
    }
}
