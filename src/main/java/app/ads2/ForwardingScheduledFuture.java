/*
 * Joins a ya2 result future with a separately scheduled task. Delay and ordering come from the
 * scheduled task d. Cancelling goes first to the future from f() and reaches d only when that
 * succeeds.
 */
package app.ads2;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ForwardingScheduledFuture<V> extends ma2<V> implements ScheduledFuture<V> {
    public final ScheduledFuture<?> d;

    public ForwardingScheduledFuture(ya2<V> future, ScheduledFuture<?> delegate) {
        super(future);
        this.d = delegate;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // d is cancelled, with the same flag, only when cancelling f() returned true. The return
        // value reflects f() alone.
        boolean cancelled = f().cancel(mayInterruptIfRunning);
        if (cancelled) {
            d.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return d.getDelay(unit);
    }

    @Override
    public final int compareTo(Delayed other) {
        // ScheduledFuture extends Delayed, which is Comparable<Delayed>, so ordering is taken from
        // d.
        return d.compareTo(other);
    }
}
