package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import callbacks.InterstitialListener;

/**
 * Preloads one interstitial and shows it on demand, loading a new one when none is ready.
 */
public class InterstitialAdLoader {
    public t3.a_2 interstitialAd;
    public String adUnitId = "";
    public Context context;
    public InterstitialListener callback;
    public Dialog loadingDialog;

    public InterstitialAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;

        // The preload runs in the constructor. On failure the field stays null and
        // showInterstitial loads on demand.
        t3.a_2.a(context, adUnitId, new k3.d_2.a_2().c(), new t3.b_2() {
            @Override
            public void a(com.google.android.gms.ads.e_2 adError) {
                super.a(adError);
                interstitialAd = null;
            }

            @Override
            public void b(t3.a_2 ad) {
                super.b(ad);
                interstitialAd = ad;
            }
        });
    }

    public void showInterstitial(final InterstitialListener callback) {

        // Kept in a field so the ad callbacks always report to the listener of the latest call.
        this.callback = callback;

        // The dialog is shown first and is dismissed on every outcome, whether the ad is shown,
        // closed, fails or fails to load. One still up from an earlier call is closed first, as
        // the field then holds only the new one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialog.show(context);

        if (interstitialAd != null) {

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // Context must be an Activity for showing.
            interstitialAd.d(((Activity) context));
            interstitialAd.b(new k3.h_2() {
                @Override
                public void b() {

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    if (InterstitialAdLoader.this.callback != null) {
                        InterstitialAdLoader.this.callback.onAdClosed();
                    }
                }

                @Override
                public void c(com.google.android.gms.ads.a_2 adError) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    if (InterstitialAdLoader.this.callback != null) {
                        InterstitialAdLoader.this.callback.onAdFailed();
                    }
                }

                // Clearing the reference means a shown ad is never reused. The next call loads a
                // fresh one.
                @Override
                public void e() {
                    interstitialAd = null;
                }
            });

        } else {
            // No ad ready yet: load one and show it as soon as it arrives
            t3.a_2.a(context, adUnitId, new k3.d_2.a_2().c(), new t3.b_2() {
                @Override
                public void a(com.google.android.gms.ads.e_2 adError) {
                    super.a(adError);
                    interstitialAd = null;

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // A load failure reports onAdFailed, so the caller is not left waiting behind
                    // the dialog.
                    if (InterstitialAdLoader.this.callback != null) {
                        InterstitialAdLoader.this.callback.onAdFailed();
                    }

                }

                @Override
                public void b(t3.a_2 ad) {
                    super.b(ad);

                    interstitialAd = ad;

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    interstitialAd.d(((Activity) context));
                    interstitialAd.b(new k3.h_2() {
                        @Override
                        public void b() {

                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }

                            if (InterstitialAdLoader.this.callback != null) {
                                InterstitialAdLoader.this.callback.onAdClosed();
                            }
                        }

                        @Override
                        public void c(com.google.android.gms.ads.a_2 adError1) {

                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }

                            if (InterstitialAdLoader.this.callback != null) {
                                InterstitialAdLoader.this.callback.onAdFailed();
                            }
                        }

                        @Override
                        public void e() {
                            interstitialAd = null;
                        }
                    });
                }
            });
        }
    }

}
