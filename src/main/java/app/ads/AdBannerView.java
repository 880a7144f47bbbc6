/*
 * Builds a banner view from a layout and fills its container with an ad from Google Mobile Ads
 * (AdMob) or the Facebook ads library, chosen by adType: 0 and 2 start with AdMob, 1 and 3 start
 * with Facebook. Types 2 and 3 also fall back to the other network when the first load fails; 0
 * and 1 do not. Whichever ad loads clears the container and adds its own view. The AdMob size
 * comes from the shared MyApplication.bannerType: "0" adaptive, "1" standard, "2" smart. Callers
 * obtain the finished view through detachRootView.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

public class AdBannerView {

    /**
     * Must be an Activity when the adaptive size is built, because buildAdSize casts it.
     */
    public Context context;

    /**
     * Set only by startAdmobBanner when bannerType is "0", and read by loadAdmobBanner in that
     * same case, so it has to be built before the load runs.
     */
    public com.google.android.gms.ads.AdSize adSize;
    public FrameLayout adContainer;

    /**
     * The Facebook banner, or null if that path never ran; loadAdmobBanner destroys it before
     * putting AdMob in its place.
     */
    public AdView adView;
    public com.google.android.gms.ads.AdView admobBanner;

    public int adType;
    public View rootView;
    public String fbPlacementId;
    public String admobUnitId;

    public AdBannerView(Context context, String admobUnitId, String fbPlacementId, String adTypeText) {

        this.context = context;
        this.fbPlacementId = fbPlacementId;
        this.admobUnitId = admobUnitId;
        try {
            // If the text is not a number the exception is printed and adType stays 0, so the
            // AdMob path is taken; numbers outside 0 to 3 load nothing.
            this.adType = Integer.parseInt(adTypeText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        // Inflated with no parent; the caller attaches it, and detachRootView lets it be moved
        // later.
        rootView = LayoutInflater.from(context).inflate(R.layout.admob_adptvice_banner_view, null);

        adContainer = rootView.findViewById(R.id.ad_view_container);


        if (adType == 0 || adType == 2) {
            Log.d("BannerAd", "LoadAdmobBanner : " + adType);
            startAdmobBanner();
        } else if (adType == 1 || adType == 3) {
            Log.d("BannerAd", "LoadFBBanner : " + adType);
            loadFbBanner();
        }

    }

    public void startAdmobBanner() {
        try {

            Log.d("BannerAd", "Admob Banner Type : " + MyApplication.bannerType);

            // A null bannerType throws here, the catch swallows it, and no banner loads.
            if (MyApplication.bannerType.equalsIgnoreCase("0")) {
                //new Adaptive Banner...

                adSize = buildAdSize();

                // The cast requires the container's parent to be a LinearLayout; any other parent
                // throws and is caught below. The height is reserved before the ad arrives, so the
                // layout does not jump when it appears.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
                params.height = adSize.getHeightInPixels(context);
                adContainer.setLayoutParams(params);

                // Posting runs the load later on the UI thread, after the new layout params have
                // been applied to the view.
                adContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        loadAdmobBanner();
                    }
                });


            } else {
                loadAdmobBanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadFbBanner() {
        try {

            // The view has a fixed 50 dp height and goes into the container at once, before any
            // result is known.
            adView = new AdView(context, fbPlacementId, AdSize.BANNER_HEIGHT_50);

            adContainer.addView(adView);

            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                    Log.d("BannerAd", "FB Banner onError : " + adError.getErrorMessage());
                    // Only type 3 falls back to AdMob. A type 2 Facebook load has already come
                    // from a failed AdMob attempt, so it stops here instead of looping.
                    if (AdBannerView.this.adType == 3) {
                        startAdmobBanner();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // The view was already added above, so it has to be detached first; adding a
                    // view that still has a parent throws IllegalStateException.
                    AdBannerView.this.adContainer.removeAllViews();

                    AdBannerView.this.adContainer.addView(AdBannerView.this.adView);

                    Log.d("BannerAd", "FB Banner onAdLoaded");

                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("BannerAd", "FB Banner onAdClicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };

            AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build();
            adView.loadAd(loadAdConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadAdmobBanner() {
        try {

            if (adView != null) {
                adView.destroy();
            }

            admobBanner = new com.google.android.gms.ads.AdView(context);
            admobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                    super.onAdFailedToLoad(adError);

                    // Only type 2 falls back to Facebook, which mirrors the type 3 rule and
                    // prevents a loop.
                    if (AdBannerView.this.adType == 2) {
                        loadFbBanner();
                    }

                    Log.d("BannerAd", "admob_banner_failed : " + adError.getMessage());

                }

                @Override
                public void onAdLoaded() {

                    AdBannerView.this.adContainer.removeAllViews();

                    AdBannerView.this.adContainer.addView(admobBanner);

                    Log.d("BannerAd", "admob_banner_load");

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });

            admobBanner.setAdUnitId(admobUnitId);

            // Any bannerType other than "0", "1" or "2" sets no size before the request is made.
            if (MyApplication.bannerType.equalsIgnoreCase("0")) {
                Log.d("BannerAd", "Adptive Banner");
                // Adaptive Banner
                admobBanner.setAdSize(adSize);
            } else if (MyApplication.bannerType.equalsIgnoreCase("1")) {
                Log.d("BannerAd", "Banner");
                //  Banner
                admobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            } else if (MyApplication.bannerType.equalsIgnoreCase("2")) {
                //Smart Banner
                Log.d("BannerAd", "Smart Banner");
                admobBanner.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            }

            com.google.android.gms.ads.AdRequest adRequest = new AdRequestProvider().buildAdRequest(context);

            admobBanner.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Measures in dp. The container's width is used when it has been laid out; before layout it is
     * 0, so the screen width is used instead. For example, 1080 px at density 2.75 gives 392.7,
     * which is truncated to 392 dp and turned into an anchored adaptive size for the current
     * orientation.
     */
    public final com.google.android.gms.ads.AdSize buildAdSize() {

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (widthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Removes the view from any current parent so the caller can add it elsewhere; every call
     * returns the same view instance.
     */
    public View detachRootView() {
        try {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

}
