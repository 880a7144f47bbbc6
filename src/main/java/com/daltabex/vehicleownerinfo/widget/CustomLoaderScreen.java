/*
 * A full-screen progress view whose visibility doubles as its state: setProgress shows it, dismiss
 * hides it, and isShowing reads it. setCallback stores the start callback and posts a check that
 * runs the callback only if the view is still visible at that moment. A loader dismissed before
 * the post runs therefore never starts its work.
 */
package com.daltabex.vehicleownerinfo.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Full-screen loader of the search loaders: a progress bar with its percentage. The loader sets a
 * StartCallback, which runs once on the main looper after the screen is up and starts the fetch.
 */
public class CustomLoaderScreen extends LinearLayout {

    public ProgressBar progressBar;
    public TextView progressText;
    public StartCallback callback;

    public CustomLoaderScreen(Context context) {
        this(context, null);
    }

    public CustomLoaderScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // A horizontal bar with a maximum of 100, so the value passed to setProgress reads
        // directly as a percentage.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressText = new TextView(context);
        progressText.setGravity(Gravity.CENTER);
        addView(progressText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the loader again with the given percentage (0 to 100).
     */
    public void setProgress(int progress) {
        setVisibility(VISIBLE);
        progressBar.setProgress(progress);
        // Example: 40 sets the bar to 40 of 100 and the text to "40%".
        progressText.setText(progress + "%");
    }

    /**
     * The callback runs after the current main-looper message, so the caller's onCreate ends
     * before the fetch starts.
     */
    public void setCallback(StartCallback callback) {
        this.callback = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            // The callback field is read when the post runs, not when it was set, so the latest
            // callback stored is the one that starts.
            if (this.callback != null && isShowing()) {
                this.callback.onStart();
            }
        });
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    /**
     * Starts the work that the loader waits on.
     */
    public interface StartCallback {
        void onStart();
    }
}
