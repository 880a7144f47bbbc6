package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' Task: completes once, with a result or an error, and calls
 * its complete listeners on the main thread.
 */
public class Task<T> {
    public boolean complete, successful;
    public T result;
    public Exception exception;
    public List<OnCompleteListener<T>> listeners = new ArrayList<>();

    // a listener added after completion is called at once
    public synchronized Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    /**
     * Returns null before completion or after failure, whereas the real getResult throws.
     */
    public T getResult() {
        return result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * A second completion is accepted and overwrites; the real TaskCompletionSource throws.
     */
    public synchronized void setResult(T result) {
        this.result = result;
        this.successful = true;
        finish();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        finish();
    }

    private void finish() {
        complete = true;
        for (OnCompleteListener<T> listener : listeners) {
            post(listener);
        }
        listeners.clear();
    }

    private void post(final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
    }
}
