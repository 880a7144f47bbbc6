/*
 * Declares a contract for a player-like object. Callers query its positions, duration and state;
 * drive it through prepare, seek, stop, reset and release; send ia messages with or without
 * blocking; and attach or detach ga listeners.
 */
package app.ads2;

import com.google.android.gms.internal.ads.p2_2;

public interface PlaybackController {
    long getBufferedPosition();
    long getPosition();
    long getDuration();
    int getState();
    void release();
    void dispatchMessagesBlocking(ia... messages);
    void reset();
    void prepare(p2_2 source);
    void setMode(int mode);
    void addListener(ga listener);
    void removeListener(ga listener);
    void seekTo(long position);
    void stop();
    void dispatchMessages(ia... messages);
    boolean isActive();
    void setLevel(int level);
    void setActive(boolean active);
}
