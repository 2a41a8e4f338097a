/*
 * Receives start, progress with an interim result, and final success of a task producing T.
 */
package com.landelor;

public interface ResultListener<T>  {
    public void onProgress(int progress, T result);

    public void onStart();

    public void onSuccess(T result);
}
