package app.ads2;

/**
 * Contract only; what getPosition returns is left to implementations.
 */
public interface Seekable {

    public long getDurationUs();

    public boolean isSeekable();

    public long getPosition(long timeUs);
}
