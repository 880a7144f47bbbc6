/*
 * Shows a three-column grid of bike brands fetched through ApiClient and, after an ad step, opens
 * the model list for the tapped brand. onCreate binds the views, then initList wires the grid
 * adapter and starts loadBrands. The request callback either fills the shared brands list through
 * showBrands or switches to the error panel through showError. The retry button on that panel
 * calls showLoading and then loadBrands again, so the loading, content and error states all toggle
 * the same shimmer, list, error and content views. The adapter shows the same brands list that
 * onItemClick indexes, so positions match.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BikeListAdapter;

import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;

import app.license.ToastHelper;

import api.ApiClient;

import com.example.datamodels.bikes.BikeBrand;
import com.example.datamodels.bikes.BikeBrandsResponse;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import base.BaseActivity;

import ads.AdManager;

import listeners.ItemClickListener;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BikeBrandsActivity extends BaseActivity implements ItemClickListener {

    public View errorContainer;
    public ShimmerFrameLayout shimmerLayout;
    public FrameLayout adContainer;
    public TextView titleView, subtitleView;
    public Button retryButton, negativeButton;
    public ImageView errorImage;
    public NestedScrollView contentContainer;

    public RecyclerView brandsList;
    /**
     * Backing list shared with the adapter and with onItemClick; showBrands clears and refills it
     * in place, so the positions the adapter reports index the same entries.
     */
    public List<BikeBrand> brands = new ArrayList<>();
    public BikeListAdapter brandsAdapter;
    public AdManager adManager;

    /**
     * Needs bindViews to have run first, since it uses brandsList and loadBrands touches the
     * shimmer, list and error views. The static open counter in MyApplication goes up by one each
     * time the activity is created.
     */
    private void initList() {
        adManager = new AdManager(this);
        MyApplication.bikeBrandsOpenCount++;
        // Three brands per row.
        brandsList.setLayoutManager(new GridLayoutManager(this, 3));
        brandsList.setNestedScrollingEnabled(false);
        // This activity is the click listener, so taps on grid cells arrive in onItemClick with
        // the adapter position.
        brandsAdapter = new BikeListAdapter(this, "BIKE_BRANDS", this);
        brandsList.setAdapter(brandsAdapter);
        loadBrands();
    }

    public final void setupToolbar() {
        TextView actionbarTitle = findViewById(R.id.action_bar_title);
        actionbarTitle.setText(getString(R.string.activity_bike_brands));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public final void bindViews() {
        setupAdBanner();
        shimmerLayout = findViewById(R.id.shimmerLayout);
        brandsList = findViewById(R.id.widgetsRecyclerView);
        errorContainer = findViewById(R.id.errorContainer);
        contentContainer = findViewById(R.id.contentContainer);
        errorImage = findViewById(R.id.errorImageView);
        titleView = findViewById(R.id.titleTextView);
        subtitleView = findViewById(R.id.subtitleTextView);
        retryButton = findViewById(R.id.actionButton);
        negativeButton = findViewById(R.id.negativeActionButton);
    }

    /**
     * Checks connectivity before calling the API: with no network it shows a toast and the
     * connection-error panel and sends no request. Every path hides the shimmer before showing
     * anything else, so it never keeps running behind the error panel or the list.
     */
    public final void loadBrands() {
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastHelper.showToast(this, getString(R.string.no_network_message), false);
            hideLoading();
            showError(false, false, "");
            return;
        }

        // A null body or a status code other than 200 goes to the error panel with a retry button.
        // A 200 reply goes to showBrands, which can still show an error if the data list is empty.
        ApiClient.getInstance().getBikeBrands(this, false, new ApiClient.ResponseCallback<BikeBrandsResponse>() {
            @Override
            public void onError(String message) {
                hideLoading();
                showError(true, true, message);
            }

            @Override
            public void onResponse(BikeBrandsResponse response) {
                hideLoading();
                if (response == null) {
                    showError(true, true, "");
                    return;
                }
                if (response.getStatusCode() != 200) {
                    showError(true, true, response.getStatusMessage());
                    return;
                }

                showBrands(response);
            }
        });
    }

    /**
     * Reveals the list and removes the shimmer but leaves the error container as it is, so callers
     * that need the error panel call showError afterwards.
     */
    public void hideLoading() {
        shimmerLayout.stopShimmer();
        brandsList.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Called from bindViews before the other views are looked up. The banner preference defaults
     * to "0" when unset, and the value "off" hides the ad container. Otherwise, when bannerMethod
     * is "0", a new AdBannerView is built from the two banner ad unit strings; any other value
     * reuses the application-wide bannerAd view. Any exception is printed and the screen carries
     * on without a banner.
     */
    public void setupAdBanner() {
        try {
            adContainer = findViewById(R.id.ad_view_container);

            String bannerSetting = IkhedutPrefReader.open(this)
                    .readString("tag_i_khedut_bnr", "0");
            if (bannerSetting.equalsIgnoreCase("off")) {
                adContainer.setVisibility(View.GONE);
            } else {
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    View adView = new AdBannerView(this,
                            getString(R.string.admob_adptive_bnr_id_for_all),
                            getString(R.string.fb_banner_ad_id), bannerSetting).detachRootView();
                    if (adView == null)
                        return;
                    // Clears any earlier child so the container holds only one banner view.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                } else if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    return;
                } else {
                    View adView = MyApplication.getInstance().bannerAd.detachRootView();
                    if (adView == null)
                        return;
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Used on the retry path as the inverse of hideLoading: shows the shimmer, hides the list and
     * error panel, and makes the content container visible again after showError hid it.
     */
    public final void showLoading() {
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        brandsList.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The flags choose the panel. (false, any) shows the connection error with a wifi image and
     * Retry. (true, true) shows the generic error with a bug image and Try again, using message as
     * the subtitle, or the default error text when message is empty. (true, false) hides the error
     * container and shows the content container without changing any text. Both retry buttons show
     * the shimmer before reloading.
     */
    public void showError(boolean isConnected, boolean showRetryButton, String message) {
        errorContainer.setVisibility(isConnected && !showRetryButton ? View.GONE : View.VISIBLE);
        contentContainer.setVisibility(isConnected && !showRetryButton ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(View.GONE);
        if (!isConnected) {
            errorImage.setImageResource(R.drawable.wifi);
            titleView.setText(getString(R.string.txt_connection_error_title));
            subtitleView.setText(getString(R.string.txt_connection_error_subtitle));
            retryButton.setText(getString(R.string.btn_retry));
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(v -> {
                showLoading();
                loadBrands();
            });
        } else if (showRetryButton) {
            if (AppUtils.isEmpty(message)) {
                titleView.setText(getString(R.string.txt_error_title));
                subtitleView.setText(getString(R.string.error_message));
            } else {
                titleView.setText(getString(R.string.txt_error_title));
                subtitleView.setText(message);
            }

            errorImage.setImageResource(R.drawable.bug);
            retryButton.setText(getString(R.string.btn_try_again));
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(v -> {
                showLoading();
                loadBrands();
            });
        }
    }

    /**
     * Only a non-empty data list replaces the shown brands; a null or empty list, for example a
     * 200 reply carrying zero brands, shows the generic error.
     */
    public void showBrands(BikeBrandsResponse response) {
        if (response.getData() != null && response.getData().size() > 0) {
            brands.clear();
            brands.addAll(response.getData());
            brandsAdapter.setBrands(brands);
        } else {
            showError(true, true, getString(R.string.error_message));
        }
    }

    @Override
    public void onItemClick(int position) {
        // Ignores a position outside the list, such as position 5 when only 5 brands are loaded
        // (indices 0 to 4).
        if (brands != null && brands.size() > 0 && position < brands.size() && brands.get(position) != null) {
            Bundle brandBundle = new Bundle();
            String eventName = "BIKE_BRAND " + brands.get(position).getBrandName();
            String contentType = "BIKE_BRAND";
            brandBundle.putString("BIKE", eventName);
            brandBundle.putString("content_type", contentType);

            // Navigation waits for the ad flow to finish. The callback opens the model list
            // whatever the result flag says and passes the brand under the "BRAND" extra, read
            // from brands when the callback runs.
            adManager.showAd(new AdManager.AdCallback() {
                @Override
                public void onAdComplete(boolean result) {
                    Intent intent = new Intent(BikeBrandsActivity.this, BikeModelsActivity.class);
                    intent.putExtra("BRAND", brands.get(position));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bindViews must run before initList, which uses the bound views and starts the first
        // request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_brands);
        bindViews();
        initList();
        setupToolbar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shimmer is stopped while paused and restarted in onResume; after hideLoading the
        // layout is GONE, so a restart there is not visible.
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item goes back; every other item is passed to the superclass but still
        // reported as handled by returning true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shimmerLayout != null) {
            shimmerLayout.startShimmer();
        }
    }
}
