/*
 * Preloads an AdMob interstitial when constructed and shows one on request through
 * showInterstitial, reporting the result to an InterstitialListener. If a preloaded ad is ready it
 * is shown at once. Otherwise a new load starts behind a loading dialog, and the ad is shown as
 * soon as it arrives. The ad, the listener and the dialog are fields shared by every callback.
 * interstitialAd is cleared once an ad is shown, so a later call loads a new ad instead of reusing
 * the old one. The context must be an Activity.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import callbacks.InterstitialListener;

public class InterstitialAdLoader {
    /**
     * Null until a load succeeds, and null again after a failed load or once the ad has been
     * shown.
     */
    public InterstitialAd interstitialAd;
    public String adUnitId = "";
    public Context context;
    /**
     * Callbacks read this field when they fire, so a newer showInterstitial call also replaces the
     * listener used for an earlier ad's events.
     */
    public InterstitialListener callback;
    public Dialog loadingDialog;

    public InterstitialAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;

        // A showInterstitial call made before this preload finishes finds the field null and
        // starts a second load of its own.
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                super.onAdLoaded(ad);
                interstitialAd = ad;
            }
        });
    }

    public void showInterstitial(final InterstitialListener callback) {

        this.callback = callback;

        // The dialog is shown first and is dismissed on every outcome, whether the ad is shown,
        // closed, fails or fails to load. One still up from an earlier call is closed first, as
        // the field then holds only the new one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialog.show(context);

        if (interstitialAd != null) {

            // Nothing needs to be waited for on this path, so the dialog opened just above is
            // closed right away.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            interstitialAd.show(((Activity) context));
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // The listener passed to showInterstitial may be null, so each notification
                    // checks it first.
                    if (InterstitialAdLoader.this.callback != null) {
                        InterstitialAdLoader.this.callback.onAdClosed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    if (InterstitialAdLoader.this.callback != null) {
                        InterstitialAdLoader.this.callback.onAdFailed();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field makes the next showInterstitial call take the load
                    // branch.
                    interstitialAd = null;
                }
            });

        } else {
            // No ad ready yet: load one and show it as soon as it arrives
            InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // On this path the listener gets onAdFailed and never onAdClosed, and the
                    // dialog is closed because no ad will appear.
                    interstitialAd = null;

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    if (InterstitialAdLoader.this.callback != null) {
                        InterstitialAdLoader.this.callback.onAdFailed();
                    }

                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    super.onAdLoaded(ad);

                    interstitialAd = ad;

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // The user has been waiting behind the dialog, so the ad is shown the moment
                    // it loads rather than being kept for later.
                    interstitialAd.show(((Activity) context));
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }

                            if (InterstitialAdLoader.this.callback != null) {
                                InterstitialAdLoader.this.callback.onAdClosed();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }

                            if (InterstitialAdLoader.this.callback != null) {
                                InterstitialAdLoader.this.callback.onAdFailed();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // As in the branch above, the shown ad is dropped so it cannot be
                            // shown again.
                            interstitialAd = null;
                        }
                    });
                }
            });
        }
    }

}
