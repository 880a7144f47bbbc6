/*
 * Omits onAdOpened, onAdClosed, onAdImpression.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener. Every method does nothing until overridden.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
