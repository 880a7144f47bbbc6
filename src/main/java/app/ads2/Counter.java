package app.ads2;

/**
 * Contract only; what addValue returns is left to implementations.
 */
public interface Counter {

    public long getValue();

    public boolean isEnabled();

    public long addValue(long value);
}
