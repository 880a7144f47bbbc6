/*
 * Keeps one process-wide holder of the application context in a static field: init sets it and
 * getInstance().getContext() reads it. FuelPrefs reads through it, so init has to run before the
 * first FuelPrefs call.
 */
package utils;

import android.content.Context;

/**
 * Holds the application context so that code without a Context of its own (the network layer,
 * FuelPrefs) can reach it. MyApplication calls init once in onCreate.
 */
public class AppContextProvider {
    public static AppContextProvider instance;
    public Context context;

    public AppContextProvider(Context context) {
        this.context = context;
    }

    /**
     * A second call replaces instance with a new holder.
     */
    public static void init(Context context) {
        // The application context outlives every activity, so it is safe to keep.
        instance = new AppContextProvider(context.getApplicationContext());
    }

    /**
     * Null until init has run.
     */
    public static AppContextProvider getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
