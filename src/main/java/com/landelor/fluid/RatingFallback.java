/*
 * Restarts the rating flow only while this object is still the activity's ratingFallback and the
 * activity is not finishing.
 */
package com.landelor.fluid;

/**
 * Shows the rating popup again when the previous session is still waiting for its rating, e.g.
 * after the popup was closed without rating.
 */
public class RatingFallback implements Runnable {
    private final RealChatActivity activity;

    public RatingFallback(RealChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Identity check: replacing ratingFallback with another instance or null turns an already
        // queued one into a no-op.
        if (activity.ratingFallback == this && !activity.isFinishing()) {
            activity.startRatingFlow();
        }
    }
}
