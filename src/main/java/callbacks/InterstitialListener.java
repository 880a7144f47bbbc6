/*
 * Callbacks that tell the caller how an interstitial request ended.
 */
package callbacks;

/**
 * Told how a requested interstitial ended: closed after showing, or failed to load or show.
 */
public interface InterstitialListener {
    void onAdClosed();

    void onAdFailed();
}
