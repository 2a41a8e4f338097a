/*
 * Toggles a view's background between two drawables every 400 ms by reposting itself on that view,
 * while swapping the visibility of an optional primary and secondary view pair. start posts the
 * first run; stop only clears the flag, so the next scheduled run restores the on background and
 * the primary-visible state and posts nothing further. Views are held weakly, and once the target
 * is gone the cycle ends.
 */
package com.landelor;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Switch light-bulb on/off, by changing background every 400ms between ON and OFF images.
 */
public class BlinkAnimator implements Runnable {
    private WeakReference<View> targetRef;
    private boolean running;
    private boolean flipped;
    private int backgroundOn;
    private int backgroundAlt;
    private boolean keepVisible;
    private WeakReference<View> secondaryRef;
    private WeakReference<View> primaryRef;
    private WeakReference<ImageView> imageRef;

    public BlinkAnimator(View targetRef, int bkgOn, int bkgAlt) {
        this.targetRef = new WeakReference<>(targetRef);
        this.backgroundOn= bkgOn;
        this.backgroundAlt = bkgAlt;
    }

    public void start() {
        // The running guard keeps repeated start calls from posting a second chain.
        if (!running) {
            running = true;
            // The target view must still exist here; get() returning null would throw.
            targetRef.get().postDelayed(this, 400);

            applyImageAlpha(0.5f);
            setViewVisibility(primaryRef, View.GONE);
            setViewVisibility(secondaryRef, View.VISIBLE);
        }
    }

    private void setViewVisibility(WeakReference<View> primaryRef, int viewState) {
        if (primaryRef != null) {
            View v = primaryRef.get();
            if (v != null) {
                v.setVisibility(viewState);
            }
        }
    }

    private void applyImageAlpha(float alphaVal) {
        if (imageRef != null) {
            ImageView iv = imageRef.get();
            if (iv != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    iv.setAlpha(alphaVal);
                }
            }
        }
    }


    public void run() {
        View bulbOn = targetRef.get();
        if (bulbOn == null) {
            return;
        }
        if (!running) {
            applyImageAlpha(1.0f);
            setViewVisibility(primaryRef, View.VISIBLE);
            setViewVisibility(secondaryRef, View.GONE);

            bulbOn.setBackgroundResource(backgroundOn);
            return;
        }

        // flipped true means the alternate background is showing, so this tick returns to the on
        // background.
        if (flipped) {
            flipped = false;
            bulbOn.setBackgroundResource(backgroundOn);

            // During the on phase keepVisible chooses VISIBLE or INVISIBLE for the primary view;
            // INVISIBLE keeps its layout space, unlike GONE.
            if (keepVisible) {
                setViewVisibility(primaryRef, View.VISIBLE);
            } else {
                setViewVisibility(primaryRef, View.INVISIBLE);
            }
            setViewVisibility(secondaryRef, View.GONE);
        } else {
            flipped = true;

            bulbOn.setBackgroundResource(backgroundAlt);

            setViewVisibility(primaryRef, View.GONE);
            setViewVisibility(secondaryRef, View.VISIBLE);
        }

        bulbOn.postDelayed(this, 400);
    }

    public void setKeepVisible(boolean keepVisible) {
        this.keepVisible = keepVisible;
    }

    /**
     * Must be called before start for start and the ticks to switch these views; without it both
     * references stay null and visibility calls do nothing.
     */
    public void setViews(View primary, View secondary) {
        primaryRef = new WeakReference<>(primary);
        secondaryRef = new WeakReference<>(secondary);
    }

    public void stop() {
       running = false;
    }
}
