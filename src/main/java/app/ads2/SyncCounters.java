/*
 * Holds one int and three long values. Each value is read and written through accessors that lock
 * that value's own lock object, so a setter and getter for the same value exclude each other,
 * while status and lastUpdate accessors don't block other values.
 */
package app.ads2;

/**
 * Four values, each guarded by its own lock.
 */
public final class SyncCounters {

    public int status = 0;
    public final Object statusLock = new Object();

    public long lastUpdate = 0l;
    public final Object updateLock = new Object();

    public long offset = 0l;
    public final Object offsetLock = new Object();

    public long lastSeen = 0l;
    public final Object seenLock = new Object();

    public final void setStatus(int status) {
        synchronized (statusLock) {
            this.status = status;
        }
    }

    public final int getStatus() {
        synchronized (statusLock) {
            return status;
        }
    }

    public final void setLastUpdate(long lastUpdate) {
        synchronized (updateLock) {
            this.lastUpdate = lastUpdate;
        }
    }

    public final long getLastUpdate() {
        synchronized (updateLock) {
            return lastUpdate;
        }
    }

    /**
     * Declared synchronized as well as locking offsetLock. The four offset and lastSeen accessors
     * therefore also exclude each other through the instance monitor.
     */
    public final synchronized void setOffset(long offset) {
        synchronized (offsetLock) {
            this.offset = offset;
        }
    }

    public synchronized final long getOffset() {
        synchronized (offsetLock) {
            return offset;
        }
    }

    public synchronized final void setLastSeen(long lastSeen) {
        synchronized (seenLock) {
            this.lastSeen = lastSeen;
        }
    }

    public synchronized final long getLastSeen() {
        synchronized (seenLock) {
            return lastSeen;
        }
    }
}
