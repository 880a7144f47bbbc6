/*
 * Interface for a source of playback parameters with a nanosecond timestamp.
 */
package app.ads2;

public interface Timeline {

	PlaybackParams transform(PlaybackParams data);

	long timestampNanos();

	PlaybackParams currentValue();
}
