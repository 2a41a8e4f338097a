// Stand-in for Google Play services' com.google.android.gms.tasks.Task (play-services-tasks, not served by
// Maven Central): only the members the app calls. The stand-in's tasks are complete when they are made, so
// a listener added to one runs at once.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);
}
