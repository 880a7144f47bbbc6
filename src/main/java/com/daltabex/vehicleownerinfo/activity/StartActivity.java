/*
 * Runs the launch screen: it places a banner and a native ad, and on each resume posts a runnable
 * that checks the cached init data and requests fresh data. If the cache is usable, the start flag
 * is set at once and the request only refreshes the cache. If not, a successful response stores
 * the data, sets the flag and dismisses the loader dialog. A tap on the start button opens
 * MainActivity once the flag is set, or shows the loader dialog until then.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.example.datamodels.InitDataResponse;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import api.ApiClient;

import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;

import app.license.ToastHelper;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdLoader;
import ads.AdManager;

import utils.AppUtils;
import utils.FuelPrefs;

/**
 * Start screen. The start button opens MainActivity only once init data is usable, either from
 * the cache or from a fresh response. Until then a tap shows the loader dialog.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Placeholder image handed to AdLoader together with the activity's native ad layout.
     */
    public ImageView spaceImage;
    public FrameLayout adContainer;

    /**
     * Built once in onCreate and shown only by a start tap before the data is ready; the blocking
     * response callback dismisses it.
     */
    public Dialog loaderDialog;
    public Handler handler;
    /**
     * Posted on every resume and removed on pause; one instance is reused.
     */
    public Runnable initDataRunnable;
    /**
     * Assigned only by a successful response in the blocking path; the cached path leaves it as it
     * was.
     */
    public InitDataResponse initData;
    /**
     * Set either by the cache check in run or by the blocking response; it is never cleared.
     */
    public boolean dataLoaded;

    /**
     * Prepares the dialog without showing it, and loads a native ad into the dialog's own copies
     * of the ad views.
     */
    public void buildLoaderDialog() {
        loaderDialog = new Dialog(this);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loaderDialog.setContentView(R.layout.loader_dialog);
        // Looked up on the dialog, not the activity, so the ad goes into the dialog's inflated
        // layout even though the ids match the activity's.
        RelativeLayout nativeAdLayout = loaderDialog.findViewById(R.id.native_start);
        // the instance itself is not kept
        new AdManager(this);
        ImageView spaceImage = loaderDialog.findViewById(R.id.spaceStarts);
        AdLoader.loadAd(this, nativeAdLayout, spaceImage);
    }

    /**
     * A value of "off" in any case hides the container; any other value, including the default
     * "0", shows a banner. bannerMethod "0" builds a new banner for this screen, any other value
     * reuses the application's shared banner. Exceptions are printed and otherwise ignored.
     */
    public void loadBannerAd() {
        try {
            adContainer = findViewById(R.id.ad_view_container);
            IkhedutPrefReader configReader = IkhedutPrefReader.open(this);
            String bannerOnOff = configReader.readString("tag_i_khedut_bnr", "0");
            if (!bannerOnOff.equalsIgnoreCase("off")) {
                View bannerView;
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    // The raw on/off value is passed on to the banner view as its last argument.
                    AdBannerView adBannerView = new AdBannerView(this, this.getString(R.string.admob_adptive_bnr_id_for_all), this.getString(R.string.fb_banner_ad_id), bannerOnOff);
                    bannerView = adBannerView.detachRootView();
                    // A null root view leaves the container untouched and visible.
                    if (bannerView == null) {
                        return;
                    }
                    // Cleared first so the container never holds more than one banner.
                    adContainer.removeAllViews();
                    adContainer.addView(bannerView);
                } else if (!MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    // The shared banner's root view is detached so it can be attached to this
                    // screen's container.
                    bannerView = MyApplication.getInstance().bannerAd.detachRootView();
                    if (bannerView == null) {
                        return;
                    }
                    adContainer.removeAllViews();
                    adContainer.addView(bannerView);
                } else {
                    return;
                }
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        // Built before the runnable is created, because the blocking response callback dismisses
        // this dialog.
        buildLoaderDialog();
        // Created on the main thread, so posted runnables run on the main looper.
        handler = new Handler();
        initDataRunnable = new InitDataLoader(this);

        loadBannerAd();
        spaceImage = findViewById(R.id.spaceStarts);
        RelativeLayout nativeAdLayout = findViewById(R.id.native_start);
        AdLoader.loadAd(this, nativeAdLayout, spaceImage);
        new AdManager(this);
        CardView startButton = findViewById(R.id.cv_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A first tap before the data arrives only shows the dialog. The callback
                // dismisses it without navigating, so a second tap is needed.
                if (dataLoaded) {
                    loaderDialog.dismiss();
                    openMainActivity();
                } else {
                    loaderDialog.show();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a post that has not run yet; a request already sent still delivers its callback.
        handler.removeCallbacks(initDataRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume checks again and sends a new request, including after returning from the
        // background.
        handler.post(initDataRunnable);
    }

    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // In the cached path this extra carries whatever initData held before, because run does
        // not copy the cached response into the field.
        intent.putExtra("INIT_DATA_RESPONSE", initData);
        startActivity(intent);
        // Finished so Back does not return to the start screen.
        finish();
    }

    /**
     * Keeps an explicit activity reference for context calls, and as an inner class it also writes
     * the outer fields directly.
     */
    public class InitDataLoader implements Runnable {
        public StartActivity activity;

        public InitDataLoader(StartActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Cached data counts as usable only with status 200, non-null data and a non-empty
            // top-categories list.
            InitDataResponse data = FuelPrefs.getInitData();
            // With usable cached data the start button works at once and the request only refreshes the cache quietly
            if (data != null && data.getStatusCode() == 200 &&
                    data.getData() != null && data.getData().getTopCategories() != null &&
                    !data.getData().getTopCategories().isEmpty()) {
                dataLoaded = true;
                // false marks a background refresh: no error toasts, and initData and the dialog
                // are left alone.
                loadInitData(false);
            } else {
                loadInitData(true);
            }
        }

        /**
         * showError marks the blocking load: it turns on failure toasts, and on success it
         * publishes the response and dismisses the dialog.
         */
        public final void loadInitData(final boolean showError) {
            // Without a network no request is made, so in the blocking path the flag stays false
            // until a later resume succeeds.
            if (!AppUtils.isNetworkAvailable(activity)) {
                if (showError) {
                    ToastHelper.showToast(activity, activity.getString(R.string.no_network_message), false);
                }
            } else {
                ApiClient.getInstance().initData(activity, false, new ApiClient.ResponseCallback<InitDataResponse>() {
                    @Override
                    public void onResponse(InitDataResponse response) {
                        // A null response, a status other than 200 or missing data is treated as a
                        // failure.
                        if (response == null || response.getStatusCode() != 200 || response.getData() == null) {
                            if (showError) {
                                ToastHelper.showToast(activity, activity.getString(R.string.error_message), false);
                            }
                        } else {
                            if (response.getData().getTopCategories() != null &&
                                    !response.getData().getTopCategories().isEmpty()) {
                                // Saved only when the top categories are non-empty. With the
                                // status and data checks above, this means anything cached passes
                                // the check in run.
                                FuelPrefs.saveInitData(response);
                            }
                            // Unlike the cache check, this accepts a successful response whose top
                            // categories are null or empty.
                            if (showError) {
                                initData = response;
                                dataLoaded = true;
                                loaderDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (showError) {
                            ToastHelper.showToast(activity, activity.getString(R.string.error_message), false);
                        }
                    }
                });
            }
        }
    }
}
