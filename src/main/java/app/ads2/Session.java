/*
 * Holds per-session buffer state plus the current nd config and gd state. start stores both,
 * notifies the callback with config.f and then clears the buffer and counters through reset.
 */
package app.ads2;

import java.util.Objects;

public final class Session {

    public final pd buffer = new pd();
    public int bufferCount;
    public rc pendingRequest;
    public od pendingResponse;
    public nd currentConfig;
    public gd currentState;
    public final com.google.android.gms.internal.ads.w1_2 callback;
    public int bufferLimit;
    public int bufferIndex;

    public Session(com.google.android.gms.internal.ads.w1_2 callback) {
        this.callback = callback;
    }

    public void start(nd config, gd state) {
        // A null config throws before anything changes. A null state throws after currentConfig
        // has already been replaced.
        currentConfig = Objects.requireNonNull(config);
        currentState = Objects.requireNonNull(state);
        callback.d(config.f);
        // reset clears the buffer fields, counters and pending request and response but leaves
        // currentConfig and currentState, so the values start just set survive.
        this.reset();
    }

    public void reset() {
        buffer.d = 0;
        buffer.r = 0;
        buffer.l = false;
        buffer.q = false;
        buffer.n = null;
        bufferCount = 0;
        bufferLimit = 0;
        bufferIndex = 0;
        pendingRequest = null;
        pendingResponse = null;
    }
}
