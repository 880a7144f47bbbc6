/*
 * Wraps an Executor so that a RejectedExecutionException from the delegate goes to
 * failureHandler.v instead of reaching the caller.
 */
package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Hands rejected tasks' errors to the failure handler instead of throwing them. */
public final class FallbackExecutor implements Executor {
    public final com.google.android.gms.internal.ads.hu failureHandler;
    public final Executor delegate;

    public FallbackExecutor(Executor executor, com.google.android.gms.internal.ads.hu failureHandler) {
        this.delegate = executor;
        this.failureHandler = failureHandler;
    }

    @Override
    public final void execute(Runnable runnable) {
        try {
            this.delegate.execute(runnable);
        } catch (RejectedExecutionException e) {
            // Only rejection is caught: any other exception from the delegate still reaches the
            // caller, and a rejected runnable is not run here.
            this.failureHandler.v(e);
        }
    }
}
