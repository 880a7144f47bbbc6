package com.daltabex.vehicleownerinfo.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.datamodels.bikes.BikeModel;
import com.example.datamodels.bikes.BikeVariant;
import com.example.datamodels.bikes.BikeVariantDetailsResponse;
import com.google.android.material.tabs.TabLayout;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import adapters.TabPagerAdapter;

import api.ApiClient;

import app.ads.AdBannerView;

import app.ads.IkhedutPrefReader;

import utils.AppUtils;

import lansavio.BikeFeaturesFragment;
import lansavio.BikeOverviewFragment;
import lansavio.BikeSpecificationsFragment;

/**
 * Activity to display detailed information about a specific bike variant.
 * It shows the bike name, variant name, and provides tabs for Overview, Specifications, and Features.
 */
public class BikeVariantDetailsActivity extends AppCompatActivity {

    // Selected bike variant received from intent and its loaded details
    public BikeVariant variant;
    /**
     * Set only after a successful load; showDetails(true, true) reads it without a null check.
     */
    public BikeVariantDetailsResponse detailsResponse;

    // Tab layout and view pager for displaying variant details in sections
    public TabLayout tabLayout;
    public ViewPager viewPager;

    // Ad container used for displaying banner ads
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_variant_details);

        // Retrieve the selected variant and model from the intent
        variant = (BikeVariant) getIntent().getSerializableExtra("BIKE_VARIANT");
        // The model is used only for the title. A missing model or variant falls back to the
        // generic title.
        BikeModel model = (BikeModel) getIntent().getSerializableExtra("BIKE_MODEL");

        // Handle back button click in the header
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        // Setup the banner ad (AdMob / Facebook)
        setupAdBanner();

        // Set the toolbar title based on model and variant data
        if (model != null && variant != null) {
            ((TextView) findViewById(R.id.action_bar_title)).setText(
                    getString(R.string.format_variant_name, model.getBikeModelName(), variant.getVariantName())
            );
        } else {
            ((TextView) findViewById(R.id.action_bar_title)).setText(
                    getString(R.string.activity_bike_variant_details)
            );
        }

        // Increment app-level counter for this screen
        MyApplication.bikeVariantDetailsScreenCount++;

        // Initialize and set up TabLayout with ViewPager for switching between sections
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        // Keeps the tab indicator in step with swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Load the variant detailed data from the API
        loadDetails();
    }

    /**
     * Fetches the bike variant details from the API.
     */
    public final void loadDetails() {
        if (!AppUtils.isNetworkAvailable(this)) {
            // Offline, all three tabs are shown in their empty state.
            showDetails(false, false);
            return;
        }
        // Extract variant ID (0 if variant is null)
        String variantId = variant != null ? String.valueOf(variant.getId()) : "0";
        // When no variant was passed, the request is sent with id "0".
        ApiClient.getInstance().getBikeVariantDetails(this, variantId, true, new ApiClient.ResponseCallback<BikeVariantDetailsResponse>() {
            @Override
            public void onResponse(BikeVariantDetailsResponse response) {
                // Success requires status 200 and non-null details. Anything else shows the empty
                // tabs.
                if (response != null && response.getStatusCode() == 200 && response.getDetails() != null) {
                    detailsResponse = response;
                    showDetails(true, true);
                } else {
                    showDetails(true, false);
                }
            }

            @Override
            public void onError(String error) {
                // The error text is not used, and the offline UI is never shown from here.
                showDetails(true, false);
            }
        });
    }

    /**
     * Configures and displays an ad banner at the top of the screen.
     * Uses a dynamic tag from SharedPreferences to decide whether to show or hide the ad.
     * If ads are enabled, it embeds a banner ad view in the ad container.
     */
    public void setupAdBanner() {
        try {
            // Bind the ad container from the layout
            adContainer = findViewById(R.id.ad_view_container);

            // Read the banner setting from shared preferences; default is "0"
            String bannerSetting = IkhedutPrefReader.open(this).readString("tag_i_khedut_bnr", "0");

            // If ads are disabled, hide the container and skip ad rendering
            if (bannerSetting.equalsIgnoreCase("off")) {
                // Hidden only for "off" in any case. The default "0" keeps ads on.
                adContainer.setVisibility(View.GONE);
            } else {
                // Handle different ad display methods based on global setting
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    AdBannerView bannerAd = new AdBannerView(
                            this,
                            getString(R.string.admob_adptive_bnr_id_for_all),
                            getString(R.string.fb_banner_ad_id),
                            bannerSetting
                    );
                    View bannerView = bannerAd.detachRootView();
                    if (bannerView == null) {
                        return;
                    }
                    adContainer.removeAllViews();
                    adContainer.addView(bannerView);
                } else if (!MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    // Any mode other than "0" reuses the application-level banner instead of
                    // creating a new one.
                    View bannerView = MyApplication.getInstance().bannerAd.detachRootView();
                    if (bannerView == null) {
                        return;
                    }
                    adContainer.removeAllViews();
                    adContainer.addView(bannerView);
                }
            }
        } catch (Exception e) {
            // Ad setup failures are swallowed so the details still load.
            e.printStackTrace();
        }
    }

    public void showDetails(boolean isOnline, boolean isData) {
        // New fragments and a new adapter are created on every call, replacing the previous pages.
        BikeOverviewFragment overviewFragment = BikeOverviewFragment.newInstance();
        BikeSpecificationsFragment specificationsFragment = BikeSpecificationsFragment.newInstance();
        BikeFeaturesFragment featuresFragment = BikeFeaturesFragment.newInstance();

        // Check if online and hasData
        if (isOnline && isData) {
            // Prepare ViewPager with data
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            // Counts the optional overview tab: 1 with an overview, 0 without.
            int overviewTabs = 0;

            // Add overview tab if applicable
            if (detailsResponse.getDetails().getOverview() != null && !detailsResponse.getDetails().getOverview().isEmpty()) {
                adapter.addFragment(overviewFragment, getString(R.string.tab_overview));
                overviewTabs++;
            }

            // Add other tabs
            adapter.addFragment(specificationsFragment, getString(R.string.tab_specification));
            adapter.addFragment(featuresFragment, getString(R.string.tab_features));

            // Adjust offscreen page limit
            viewPager.setOffscreenPageLimit(overviewTabs + 2);
            viewPager.setAdapter(adapter);

            // Set states
            if (detailsResponse.getDetails().getOverview() != null && !detailsResponse.getDetails().getOverview().isEmpty()) {
                overviewFragment.setState(true, true);
            }
            specificationsFragment.setState(true, true);
            featuresFragment.setState(true, true);

            // Set data in fragments
            if (detailsResponse.getDetails().getOverview() != null && !detailsResponse.getDetails().getOverview().isEmpty()) {
                overviewFragment.setAttributes(detailsResponse.getDetails().getOverview());
            }
            // Specifications and features are passed on as received, even when null or empty.
            specificationsFragment.setAttributes(detailsResponse.getDetails().getSpecifications());
            featuresFragment.setAttributes(detailsResponse.getDetails().getFeatures());

        } else {
            // Handle when offline or no data was loaded
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

            // Add all fragments to adapter
            adapter.addFragment(overviewFragment, getString(R.string.tab_overview));
            adapter.addFragment(specificationsFragment, getString(R.string.tab_specification));
            adapter.addFragment(featuresFragment, getString(R.string.tab_features));

            // Adjust offscreen page limit
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(adapter);

            // Set states
            overviewFragment.setState(isOnline, isData);
            specificationsFragment.setState(isOnline, isData);
            featuresFragment.setState(isOnline, isData);
        }

        // Setup TabLayout after adapter is set
        tabLayout.setupWithViewPager(viewPager);
        // Styling is applied after the tabs exist.
        AppUtils.styleTabs(this, tabLayout);
    }

    /**
     * Handles the back navigation press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Handles action bar menu item clicks.
     * Specifically handles the Up/Home button.
     *
     * @param item The selected menu item.
     * @return always true.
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
