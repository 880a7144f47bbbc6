/*
 * Unlike the real AdView, loadAd never requests an ad; it only posts a No fill error to any
 * listener on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for Facebook Audience Network's banner AdView: a plain FrameLayout whose load reports
 * "No fill" to its listener on the main thread.
 */
public class AdView extends FrameLayout implements Ad {
    public String placementId;
    public AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(final AdViewLoadConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.adListener != null) {
                    config.adListener.onError(AdView.this, AdError.NO_FILL);
                }
            }
        });
    }

    public void destroy() {
    }

    public static class AdViewLoadConfig {
        public AdListener adListener;
    }

    public static class AdViewLoadConfigBuilder {
        public AdViewLoadConfig config = new AdViewLoadConfig();

        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            config.adListener = adListener;
            return this;
        }

        public AdViewLoadConfig build() {
            return config;
        }
    }
}
