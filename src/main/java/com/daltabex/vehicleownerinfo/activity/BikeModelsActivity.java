/*
 * Shows a two-column grid of bike models for either a brand or a price range taken from the
 * intent, with the brand winning when both are present and an unfiltered list when neither is.
 * onCreate binds the views, sets the title and banner, then calls loadModels. The API callback
 * passes results to showModels, which fills the shared models list, or to showError, which
 * switches between the error panel and the grid and points the retry button back at loadModels. A
 * tap on a tile runs AdManager.showAd and then opens BikeModelDetailsActivity with that model and
 * the brand.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.bikes.BikeBrand;
import com.example.datamodels.bikes.BikeModel;
import com.example.datamodels.bikes.BikeModelsResponse;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import adapters.BikeListAdapter;

import api.ApiClient;

import app.ads.AdBannerView;

import app.ads.IkhedutPrefReader;

import ads.AdManager;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickListener;

/**
 * Activity to display bike models for a selected brand or price range
 */
public class BikeModelsActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * showModels appends here, and onItemClick looks positions up here.
     */
    public List<BikeModel> models = new ArrayList<>();
    public RecyclerView modelsList;
    public BikeListAdapter modelsAdapter;

    public View errorContainer;
    public ImageView errorImage;
    public TextView titleView, subtitleView;
    public Button retryButton, negativeButton;
    /**
     * Read only when brand is null.
     */
    public String priceRange;
    public AdManager adManager;
    public BikeBrand brand;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_models);
        // Retrieve the selected brand and price range from intent
        brand = (BikeBrand) getIntent().getSerializableExtra("BRAND");
        // Either extra may be null, and the title below follows the same precedence as the
        // request: brand, then a non-empty price range, then the generic title.
        priceRange = getIntent().getStringExtra("PRICE_RANGE");
        // Set the title based on brand or price range
        if (brand != null) {
            ((TextView) findViewById(R.id.action_bar_title)).setText(brand.getBrandName());
        } else if (!AppUtils.isEmpty(priceRange)) {
            ((TextView) findViewById(R.id.action_bar_title)).setText(getString(R.string.activity_bike_models_filtered));
        } else {
            ((TextView) findViewById(R.id.action_bar_title)).setText(getString(R.string.activity_bike_models));
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        adManager = new AdManager(this);
        setupAdBanner();
        // Increment app-level counter for this screen
        MyApplication.bikeModelsScreenCount++;

        // Bind error views
        errorContainer = findViewById(R.id.errorContainer);
        errorImage = findViewById(R.id.errorImageView);
        titleView = findViewById(R.id.titleTextView);
        subtitleView = findViewById(R.id.subtitleTextView);
        retryButton = findViewById(R.id.actionButton);
        negativeButton = findViewById(R.id.negativeActionButton);

        // Initialize RecyclerView
        modelsList = findViewById(R.id.recyclerViewList);
        // Two columns per row.
        modelsList.setLayoutManager(new GridLayoutManager(this, 2));
        modelsList.setNestedScrollingEnabled(false);
        // Passing this activity as the listener routes tile taps to onItemClick.
        modelsAdapter = new BikeListAdapter(this, "BIKE_MODELS", this);
        modelsList.setAdapter(modelsAdapter);

        // Load data
        loadModels();
    }

    /**
     * Fetch models based on brand ID or price range
     */
    public final void loadModels() {
        // Offline goes to the connection-error branch of showError, which ignores the message
        // argument.
        if (!AppUtils.isNetworkAvailable(this)) {
            showError(false, false, getString(R.string.no_network_message));
            return;
        }
        String brandId;
        String price = "";
        if (brand != null) {
            brandId = String.valueOf(brand.getId());
        } else if (!AppUtils.isEmpty(priceRange)) {
            brandId = "0";
            // Example: "1.5 - 2 Lakh" becomes "1.5_2 Lakh", then "15_2 Lakh", then "15_2_Lakh". "
            // - " must be replaced before single spaces, or it would turn into "_-_". replace
            // treats "." literally, not as a regex.
            price = priceRange.replaceAll(" - ", "_").replace(".", "").replaceAll(" ", "_");
        } else {
            // Unfiltered request: brand "0" and an empty price.
            brandId = "0";
        }

        // On failure, the error text is dropped and the generic message is shown. Response checks
        // are left to showModels.
        ApiClient.getInstance().getBikeModels(this, brandId, price, true, new ApiClient.ResponseCallback<BikeModelsResponse>() {
            @Override
            public void onResponse(BikeModelsResponse response) {
                showModels(response);
            }

            @Override
            public void onError(String error) {
                showError(true, false, getString(R.string.error_message));
            }
        });
    }


    /**
     * Setup ad banner or FB banner depending on configuration
     */
    public void setupAdBanner() {
        try {
            adContainer = findViewById(R.id.ad_view_container);
            // Only "off", in any case, hides the container. Any other value, including the "0"
            // default, is passed to AdBannerView.
            String bannerSetting = IkhedutPrefReader.open(this).readString("tag_i_khedut_bnr", "0");

            if (bannerSetting.equalsIgnoreCase("off")) {
                adContainer.setVisibility(View.GONE);
                return;
            }

            // With "0", a new banner is built for this screen. Any other value reuses the banner
            // held by MyApplication.
            if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                View adView = new AdBannerView(this,
                        getString(R.string.admob_adptive_bnr_id_for_all),
                        getString(R.string.fb_banner_ad_id), bannerSetting).detachRootView();
                // If no view comes back, the container keeps whatever it already had.
                if (adView == null) return;
                adContainer.removeAllViews();
                adContainer.addView(adView);
            } else if (!MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                View bannerView = MyApplication.getInstance().bannerAd.detachRootView();
                if (bannerView == null) return;
                adContainer.removeAllViews();
                adContainer.addView(bannerView);
            }

        } catch (Exception e) {
            // Any exception here, such as a null bannerMethod, is printed and the screen carries
            // on without a banner.
            e.printStackTrace();
        }
    }

    public void showError(boolean hasConnection, boolean hasData, String errorMessage) {
        // The grid shows only when both flags are true. Calls use (false,false) for offline,
        // (true,false) for a failed load, and (true,true) for success, where neither branch below
        // runs and the error texts stay as they were.
        errorContainer.setVisibility((hasConnection && hasData) ? View.GONE : View.VISIBLE);
        modelsList.setVisibility((hasConnection && hasData) ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(View.GONE);

        if (!hasConnection) {
            // Show no network error UI
            errorImage.setImageResource(R.drawable.wifi);
            titleView.setText(getString(R.string.txt_connection_error_title));
            subtitleView.setText(getString(R.string.txt_connection_error_subtitle));
            retryButton.setText(getString(R.string.btn_retry));
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(v -> loadModels());

        } else if (!hasData) {
            // Show generic error UI
            if (AppUtils.isEmpty(errorMessage)) {
                titleView.setText(getString(R.string.txt_error_title));
                subtitleView.setText(getString(R.string.error_message));
            } else {
                titleView.setText(getString(R.string.txt_error_title));
                subtitleView.setText(errorMessage);
            }
            errorImage.setImageResource(R.drawable.bug);
            retryButton.setText(getString(R.string.btn_try_again));
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(v -> loadModels());
        }
    }

    /**
     * Display list of models in RecyclerView
     */
    public void showModels(BikeModelsResponse response) {
        // A null response, a non-200 status, or null or empty data all lead to the same generic
        // error.
        if (response == null || response.getStatusCode() != 200 || response.getData() == null || response.getData().size() <= 0) {
            showError(true, false, getString(R.string.error_message));
            return;
        }
        // Items are appended, not replaced, so each successful load adds to what is already
        // listed.
        models.addAll(response.getData());
        modelsAdapter.setModels(models);
        showError(true, true, "");
    }

    /**
     * Handle click on model item and open BikeModelDetailsActivity
     */
    @Override
    public void onItemClick(int position) {
        // Ignores taps whose position is past the end of the list or points to a null entry.
        if (models == null || models.size() <= 0 || position >= models.size() || models.get(position) == null) {
            return;
        }

        // Click event details
        Bundle bundle = new Bundle();
        bundle.putString("BIKE", "BIKE_MODEL " + models.get(position).getBikeModelName());
        bundle.putString("content_type", "BIKE_MODEL");

        // Show ad and launch details screen
        adManager.showAd(adShown -> {
            Intent intent = new Intent(BikeModelsActivity.this, BikeModelDetailsActivity.class);
            intent.putExtra("BIKE_MODEL", models.get(position));
            intent.putExtra("BIKE_BRAND", brand);
            startActivity(intent);
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button takes the same path as the back button. Every other item is passed
        // to the base class and still reported as handled.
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
