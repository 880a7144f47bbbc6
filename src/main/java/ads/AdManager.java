package ads;

import android.app.Activity;

import com.daltabex.vehicleownerinfo.application.MyApplication;

import app.ads.InterstitialAdLoader;
import callbacks.InterstitialListener;
import utils.AppUtils;

/**
 * Puts an interstitial in front of a screen action. The action (the callback) runs once the ad
 * has closed or failed, or at once when there is no network to load one.
 */
public class AdManager {

    /**
     * The action behind the ad. adShown is true when an ad was shown and closed.
     */
    public interface AdCallback {
        void onAdComplete(boolean adShown);
    }

    public Activity activity;
    public InterstitialAdLoader interstitialLoader;

    public AdManager(Activity activity) {
        this.activity = activity;
        // The interstitial id comes from MyApplication (remote config or its default). The loader
        // preloads one ad right away.
        interstitialLoader = new InterstitialAdLoader(activity, MyApplication.getInstance().homeAdId);
    }

    public void showAd(final AdCallback callback) {
        // Offline no ad can load, so the action runs at once.
        if (!AppUtils.isNetworkAvailable(activity)) {
            callback.onAdComplete(false);
            return;
        }
        interstitialLoader.showInterstitial(new InterstitialListener() {
            @Override
            public void onAdClosed() {
                callback.onAdComplete(true);
            }

            @Override
            public void onAdFailed() {
                callback.onAdComplete(false);
            }
        });
    }
}
