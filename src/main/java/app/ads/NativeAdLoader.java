/*
 * Loads one AdMob native ad into a RelativeLayout. loadNativeAd clears the container and starts
 * the request. On success it inflates the ad_unified_300 layout, fills it through
 * populateNativeAdView and swaps it in. On failure it hides the progress view and the container
 * and notifies the listener. populateNativeAdView registers the headline, body, call-to-action and
 * icon views by id and fills each one from the ad's assets.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.daltabex.vehicleownerinfo.R;
import callbacks.NativeAdListener;

public class NativeAdLoader {

    public static void loadNativeAd(Context context, String adUnitId, RelativeLayout frameContainer, View progressBar, boolean isOnline, NativeAdListener callback) {

        if (frameContainer.getChildCount() > 0) {
            frameContainer.removeAllViews();
        }

        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {

                        // Inflated without a parent, because it is added to the container two
                        // lines below.
                        View view = LayoutInflater.from(context).inflate(R.layout.ad_unified_300, null);

                        // The layout must contain a NativeAdView with id unified, or this cast
                        // fails.
                        populateNativeAdView(unifiedNativeAd, (NativeAdView) view.findViewById(R.id.unified));
                        progressBar.setVisibility(View.GONE);
                        frameContainer.removeAllViews();
                        frameContainer.addView(view);
                        // An earlier failed load may have hidden the container.
                        frameContainer.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        // On failure the progress view and the container are hidden and the
                        // callback, which may be null, is notified.
                        progressBar.setVisibility(View.GONE);
                        frameContainer.setVisibility(View.GONE);

                        if (callback != null) {
                            callback.onAdFailed();
                        }

                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Each of these ids must exist inside the NativeAdView; a missing one leaves a null view
        // and the getters below throw.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body or call to action is made INVISIBLE, so it keeps its space; a missing
        // icon below is made GONE and frees its space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAG", "onClick: Native");
                }
            });
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        try {
            // Called last, after every asset view is registered and filled, so the ad is bound to
            // the completed view.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
