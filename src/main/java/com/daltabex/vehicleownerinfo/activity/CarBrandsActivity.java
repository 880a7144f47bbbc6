package com.daltabex.vehicleownerinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.cars.CarBrand;
import com.example.datamodels.cars.CarBrandsResponse;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import adapters.CarSelectionAdapter;

import api.ApiClient;

import app.ads.AdBannerView;

import app.ads.IkhedutPrefReader;

import app.license.ToastHelper;

import ads.AdManager;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickListener;

/**
 * Shows car brands in a grid. Tapping a brand opens CarModelsActivity after an ad.
 */
public class CarBrandsActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Cleared and refilled on each successful load, so indexes match adapter positions used by
     * onItemClick.
     */
    public List<CarBrand> brands = new ArrayList<>();

    public TextView titleView, subtitleView;
    public Button retryButton, negativeButton;
    public NestedScrollView contentContainer;
    public View errorContainer;
    public ImageView errorImage;

    public RecyclerView brandsList;
    public CarSelectionAdapter brandsAdapter;

    public ShimmerFrameLayout shimmerLayout;

    public AdManager adManager;

    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brands);
        ((TextView) findViewById(R.id.action_bar_title)).setText(getString(R.string.activity_car_brands));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        adManager = new AdManager(this);
        setupAdBanner();
        // Increment app-level counter for this screen
        MyApplication.carBrandsScreenCount++;

        // Initialize UI components
        shimmerLayout = findViewById(R.id.shimmerLayout);
        brandsList = findViewById(R.id.widgetsRecyclerView);
        errorContainer = findViewById(R.id.errorContainer);

        contentContainer = findViewById(R.id.contentContainer);
        errorImage = findViewById(R.id.errorImageView);
        titleView = findViewById(R.id.titleTextView);
        subtitleView = findViewById(R.id.subtitleTextView);
        retryButton = findViewById(R.id.actionButton);
        negativeButton = findViewById(R.id.negativeActionButton);

        // Setup RecyclerView and adapter for brands
        brandsList.setLayoutManager(new GridLayoutManager(this, 3));
        brandsList.setNestedScrollingEnabled(false);
        brandsAdapter = new CarSelectionAdapter(this, "CAR_BRANDS", this);
        brandsList.setAdapter(brandsAdapter);

        loadBrands();
    }

    /**
     * Loads all car brands from the API.
     */
    public final void loadBrands() {
        // Check for internet connection
        if (!AppUtils.isNetworkAvailable(this)) {
            // Offline, a toast is shown along with the wifi error UI; the empty message is not
            // used on that branch.
            ToastHelper.showToast(this, getString(R.string.no_network_message), false);
            // The shimmer stops and the list becomes visible, but showError then hides
            // contentContainer.
            hideLoading();
            showError(false, false, "");
            return;
        }

        ApiClient.getInstance().getCarBrands(this, false, new ApiClient.ResponseCallback<CarBrandsResponse>() {
            @Override
            public void onResponse(CarBrandsResponse response) {
                hideLoading();
                if (response == null) {
                    // A null response is shown as a retryable error. The empty message falls back
                    // to the generic text.
                    showError(true, true, "");
                } else if (response.getStatusCode() != 200) {
                    // A non-200 status shows the server's status message, or the generic text when
                    // that is empty.
                    showError(true, true, response.getStatusMessage());
                } else {
                    showBrands(response);
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                // The raw error string from the API is shown to the user.
                showError(true, true, error);
            }
        });
    }

    public void hideLoading() {
        // Stop and hide the shimmer loading placeholder
        shimmerLayout.stopShimmer();
        brandsList.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.GONE);
    }

    public void setupAdBanner() {
        try {
            // Bind the container where the banner ad will be shown
            adContainer = findViewById(R.id.ad_view_container);

            // Read the banner setting stored in shared preferences
            String bannerSetting = IkhedutPrefReader.open(this).readString("tag_i_khedut_bnr", "0");

            // If the setting is explicitly set to OFF, hide the ad container
            if (bannerSetting.equalsIgnoreCase("off")) {
                adContainer.setVisibility(View.GONE);
            } else {
                // Handle different ad presentation strategies based on global configuration
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    // Handle AdMob + Facebook banner
                    AdBannerView adBannerView = new AdBannerView(
                            this,
                            getString(R.string.admob_adptive_bnr_id_for_all), // AdMob Adaptive Banner Ad Unit ID
                            getString(R.string.fb_banner_ad_id), bannerSetting
                    );
                    // Get the banner view
                    View bannerView = adBannerView.detachRootView();
                    if (bannerView == null) {
                        return;
                    }
                    adContainer.removeAllViews(); // Clear old views
                    adContainer.addView(bannerView);
                } else if (!MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    // Retrieve preloaded banner ad from the application class
                    View bannerView = MyApplication.getInstance().bannerAd.detachRootView();
                    if (bannerView == null) {
                        return;
                    }
                    adContainer.removeAllViews(); // Clear previous ad views
                    adContainer.addView(bannerView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace(); // Log any unexpected exception
        }
    }


    /**
     * Retry buttons call this before reloading. It hides the error view and reshows content, which
     * a later successful load depends on.
     */
    public final void showLoading() {
        // Show shimmer effect and hide other layouts
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        brandsList.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The second flag marks an error. Content shows only with a network connection and no error;
     * every caller shown passes true.
     */
    public void showError(boolean hasNetwork, boolean shouldRetry, String errorMsg) {
        // Show or hide the error UI based on network/retry status
        errorContainer.setVisibility((hasNetwork && !shouldRetry) ? View.GONE : View.VISIBLE);
        contentContainer.setVisibility((hasNetwork && !shouldRetry) ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(View.GONE);

        if (!hasNetwork) {
            // Show no network UI
            errorImage.setImageResource(R.drawable.wifi);
            titleView.setText(getString(R.string.txt_connection_error_title));
            subtitleView.setText(getString(R.string.txt_connection_error_subtitle));
            retryButton.setText(getString(R.string.btn_retry));
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(v -> {
                showLoading();
                loadBrands();
            });
        } else if (shouldRetry) {
            // Show generic error UI with retry
            if (AppUtils.isEmpty(errorMsg)) {
                titleView.setText(getString(R.string.txt_error_title));
                subtitleView.setText(getString(R.string.error_message));
            } else {
                titleView.setText(getString(R.string.txt_error_title));
                subtitleView.setText(errorMsg);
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

    public void showBrands(CarBrandsResponse response) {
        // Null or empty data is shown as a retryable error.
        if (response.getData() == null || response.getData().size() <= 0) {
            showError(true, true, getString(R.string.error_message));
            return;
        }
        // Clearing first keeps a reload from duplicating brands.
        brands.clear();
        brands.addAll(response.getData());
        // A success does not call showError, so content visibility remains whatever it was before
        // the load.
        brandsAdapter.setBrands(brands);
    }

    @Override
    public void onItemClick(int position) {
        // Handle click on a brand item and open its models
        if (brands == null || brands.size() <= 0 || position >= brands.size() || brands.get(position) == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("CAR", "CAR_BRAND " + brands.get(position).getBrandName());
        bundle.putString("content_type", "CAR_BRAND");

        // Show ad before launching the models screen
        adManager.showAd(adShown -> {
            Intent intent = new Intent(CarBrandsActivity.this, CarModelsActivity.class);
            intent.putExtra("BRAND", brands.get(position));
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restart shimmer animation if shown
        if (shimmerLayout != null) {
            // Restarted here because onPause stops it.
            shimmerLayout.startShimmer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop shimmer animation
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
        }
    }

    /**
     * Called when the user presses the back button.
     * Triggers standard behavior and finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Handles menu item clicks.
     * Specifically handles the "Up" navigation (ActionBar home button).
     *
     * @param item The selected menu item.
     * @return always true; other items are also passed to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ones passed to the base class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            // Call method of base class
            super.onOptionsItemSelected(item);
            return true;
        }
    }
}
