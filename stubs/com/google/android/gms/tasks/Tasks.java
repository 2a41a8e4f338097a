// Stand-in for Google Play services' com.google.android.gms.tasks.Tasks (play-services-tasks, not served
// by Maven Central): await() and the two factories of completed tasks the other stand-ins use.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Done<TResult>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Done<TResult>(null, e);
    }

    /** The stand-in's tasks are already complete: this returns the result or throws the failure. */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        // No main-thread check here; Play services' await throws IllegalStateException on the main
        // thread.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    private static final class Done<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        Done(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override public boolean isComplete() {
            return true;
        }

        @Override public boolean isSuccessful() {
            return exception == null;
        }

        @Override public TResult getResult() {
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Override public Exception getException() {
            return exception;
        }

        @Override public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            // Runs the listener on the caller's thread before returning; Play services post it to
            // the main thread.
            listener.onComplete(this);
            return this;
        }

        @Override public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
            listener.onComplete(this);
            return this;
        }
    }
}
