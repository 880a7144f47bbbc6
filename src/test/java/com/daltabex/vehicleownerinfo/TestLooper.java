/*
 * Shared polling helpers: idleUntil runs the main looper until a check passes, and awaitNext uses
 * it to catch the next screen an activity starts.
 */
package com.daltabex.vehicleownerinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper, on which Volley and the app's threads deliver their answers, until a
 * condition holds.
 */
public final class TestLooper {

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The check runs after each idle; 500 rounds with 20 ms sleeps give about ten seconds
        // before the AssertionError.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main looper until the activity has started its next screen, and returns that intent. */
    public static Intent awaitNext(Activity activity) throws InterruptedException {
        // A one-element array holds the intent because a lambda can only capture effectively final
        // locals. getNextStartedActivity removes what it returns, so the intent has to be kept the
        // moment it is read.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
