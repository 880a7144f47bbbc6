package com.daltabex.vehicleownerinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import base.BaseActivity;

import app.ads.AdLog;
import app.ads.SlideshowPrefReader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashScreen extends BaseActivity {

    /**
     * Every route to StartActivity checks and then sets redirected first, so only one of them
     * starts it: load failure, the ad's dismissed or failed-to-show callback, the "off" branch, or
     * the timer.
     */
    public static boolean adLoaded = false, redirected = false;
    public InterstitialAd interstitialAd;
    public String tag = "AdsSplash";

    public static boolean isAdLoaded() {
        return adLoaded;
    }

    public static boolean setAdLoaded(boolean adLoaded) {
        return SplashScreen.adLoaded = adLoaded;
    }

    public static boolean isRedirected() {
        return redirected;
    }

    public static boolean setRedirected(boolean redirected) {
        return SplashScreen.redirected = redirected;
    }

    public void loadInterstitial(String adUnitId) {
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdLog.logInfo(tag, loadAdError.getMessage());
                interstitialAd = null;
                // Check if the splash is already redirected...
                if (!isRedirected()) {
                    setRedirected(true);
                    final Intent i = new Intent(SplashScreen.this, StartActivity.class);
                    // The "details" extra changes only the log label, not the target activity.
                    AdLog.logDebug("AdsSplash", getIntent().hasExtra("details") ? "int_failed_notification_screen" : "int_failed_splash");
                    startActivity(i);
                    SplashScreen.this.finish();
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                AdLog.logDebug("IntMediation", "Admob OnAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        interstitialAd = null;
                        MyApplication.configValue = "1";
                        // Check if the splash is already redirected...
                        if (!isRedirected()) {
                            setRedirected(true);
                            final Intent i = new Intent(SplashScreen.this, StartActivity.class);
                            AdLog.logDebug("AdsSplash", getIntent().hasExtra("details") ? "onAdClosed Notification" : "onAdClosed Splash");
                            startActivity(i);
                            SplashScreen.this.finish();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Check if the splash is already redirected...
                        if (!isRedirected()) {
                            setRedirected(true);
                            final Intent i = new Intent(SplashScreen.this, StartActivity.class);
                            AdLog.logDebug("AdsSplash", getIntent().hasExtra("details") ? "onAdClosed Notification" : "onAdClosed Splash");
                            startActivity(i);
                            SplashScreen.this.finish();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        MyApplication.configValue = "0";
                    }
                });
                // Check if the splash is already redirected. Set adLoaded state...
                if (!isRedirected()) {
                    // If the ad arrives after the timer has already redirected, adLoaded stays
                    // false and the ad is not shown.
                    setAdLoaded(true);
                    AdLog.logDebug("AdsSplash", getIntent().hasExtra("details") ? "OnAdLoaded Notification" : "OnAdLoaded Splash");
                    interstitialAd.show(SplashScreen.this);
                }
            }

        });
    }

    @Override
    public void onBackPressed() {
        // Leaving the splash counts as redirected, so the pending timer or ad callback opens nothing.
        setRedirected(true);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Static fields outlive this instance in the same process, so a later splash would start
        // with redirected already true and never leave without this reset.
        redirected = false;
        adLoaded = false;

        /**
         * To show Interstitial Ad
         */
        try {
            // Any stored value other than "off" takes the ad path, in any letter case and
            // including the default "0".
            if (!SlideshowPrefReader.open(this).readString("tag_i_khedut_splash_int", "0").equalsIgnoreCase("off")) {
                final String adUnitId = getString(R.string.admob_interstitial_after_create_video_id);
                loadInterstitial(adUnitId);
            } else {
                // Setting both flags turns the posted timer below into a no-op, because finish()
                // does not remove the delayed runnable.
                setRedirected(true);
                setAdLoaded(true);
                final Intent i = new Intent(this, StartActivity.class);
                startActivity(i);
                finish();
            }
        } catch (final Exception e) {
            // If the block above throws, both flags stay false and the timer is the only way out.
            AdLog.logDebug("Splash", "Error : " + e.getMessage());
            e.printStackTrace();
        }

        /**
         * Waiting time to wait to redirect another activity till the interstitial ad is
         * loaded. By default it is 6 seconds. The time can be changed in preference,
         * which should be in milli seconds i.e. 6000 miliSeconds = 6 seconds.
         */
        int waitingTime = 6000;
        try {
            // A non-numeric preference keeps 6000, and a value such as "3000" waits 3 seconds.
            waitingTime = Integer.parseInt(SlideshowPrefReader.open(this).readString("pref_splash_waiting_time", "6000"));
        } catch (final NumberFormatException e) {
            e.printStackTrace();
        }
        AdLog.logDebug("AdsSplash", "Waiting Time : " + waitingTime);

        // Waiting Time is the time to wait to redirect another activity till
        // the interstitial ad is loaded.
        new Handler().postDelayed(() -> {
            // Once adLoaded is true, the timer never redirects, and leaving the screen then
            // depends on the ad's dismissed or failed-to-show callback.
            if (!isAdLoaded() && !isRedirected()) {
                setRedirected(true);
                AdLog.logDebug("AdsSplash", "postDelayed call and redirect");
                final Intent i = new Intent(SplashScreen.this, StartActivity.class);
                startActivity(i);
                SplashScreen.this.finish();
            } else {
                AdLog.logDebug("AdsSplash", "postDelayed call but not redirect");
            }
        }, waitingTime);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
