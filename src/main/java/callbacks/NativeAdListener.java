/*
 * A single callback reporting that a native ad failed to load.
 */
package callbacks;

/**
 * Told when a native ad could not be loaded.
 */
public interface NativeAdListener {
    void onAdFailed();
}
