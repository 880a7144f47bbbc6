/*
 * Shows a car variant's details as swipeable tabs. It reads the variant and its model from the
 * intent, titles the bar with both names, and requests the variant's details. Every outcome of the
 * request ends in bindTabs. A valid response is stored in detailsResponse first, because bindTabs
 * reads it when both flags are true. bindTabs creates new overview, specification and feature
 * fragments on each call, adds them to a fresh TabPagerAdapter, and passes them their state flags
 * and, on success, their data before linking the TabLayout to the pager.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import adapters.TabPagerAdapter;
import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;
import api.ApiClient;

import com.example.datamodels.cars.CarModel;
import com.example.datamodels.cars.CarVariant;
import com.example.datamodels.cars.CarVariantDetailsResponse;
import com.google.android.material.tabs.TabLayout;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import utils.AppUtils;

import lansavio.CarFeaturesFragment;
import lansavio.OverviewFragment;
import lansavio.SpecificationFragment;

/**
 * This activity is used to show car variant details.
 */
public class CarVariantDetailsActivity extends AppCompatActivity {
    
    public CarVariant variant;
    /**
     * Set only by a valid response in loadDetails, and read by bindTabs only on its success path,
     * so it can stay null when loading fails.
     */
    public CarVariantDetailsResponse detailsResponse;

    public TabLayout tabs;
    public ViewPager viewPager;
    public FrameLayout adViewContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_variant_details);

        variant = (CarVariant) getIntent().getSerializableExtra("CAR_VARIANT");
        CarModel carModel = (CarModel) getIntent().getSerializableExtra("CAR_MODEL");

        // The formatted title needs both the model and the variant; if either extra is missing,
        // the generic title is used.
        if (carModel != null && variant != null) {
            ((TextView) findViewById(R.id.action_bar_title)).setText(getString(R.string.format_variant_name, carModel.getCarModelName(), variant.getVariantName()));

        } else {
            ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.activity_car_variant_details);
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadBanner();
        // Application-wide static counter, raised each time onCreate runs.
        MyApplication.carVariantDetailsOpenCount++;
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        // Keeps the selected tab in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));

        // Runs last because bindTabs uses tabs and viewPager bound above.
        loadDetails();
    }

    /**
     * Same banner logic as the other screens: "off" hides the slot, otherwise a new or shared
     * banner view replaces the container's children, and exceptions are only printed.
     */
    public void loadBanner() {
        try {
            adViewContainer = findViewById(R.id.ad_view_container);
            String bannerSetting = IkhedutPrefReader.open(this).readString("tag_i_khedut_bnr", "0");
            if (!bannerSetting.equalsIgnoreCase("off")) {
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    View adView = new AdBannerView(this, getString(R.string.admob_adptive_bnr_id_for_all), getString(R.string.fb_banner_ad_id),bannerSetting).detachRootView();
                    if (adView == null) {
                        return;
                    }
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(adView);
                }else {
                    if (MyApplication.bannerMethod.equalsIgnoreCase("0")){
                        return;
                    }
                    View adView = MyApplication.getInstance().bannerAd.detachRootView();
                    if (adView == null) {
                        return;
                    }
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(adView);
                }
            } else {
                adViewContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Requests details for the variant id, or "0" when no variant was passed. A response counts as
     * valid only when it is non-null, has status 200 and has non-null details. Invalid responses
     * and transport errors both call bindTabs(true, false), and being offline calls
     * bindTabs(false, false).
     */
    public final void loadDetails() {
        if (AppUtils.isNetworkAvailable(this)) {
            ApiClient.getInstance().getCarVariantDetails(this, variant != null ? String.valueOf(variant.getId()) : "0", true,
                new ApiClient.ResponseCallback<CarVariantDetailsResponse>() {
                    @Override
                    public void onResponse(CarVariantDetailsResponse carVariantDetailsResponse) {
                        if (carVariantDetailsResponse != null && carVariantDetailsResponse.getStatusCode() == 200 
                            && carVariantDetailsResponse.getDetails() != null) {
                            // Must be assigned before bindTabs(true, true), which dereferences it.
                            detailsResponse = carVariantDetailsResponse;
                            bindTabs(true, true);
                        } else {
                            bindTabs(true, false);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        bindTabs(true, false);
                    }
                });
        } else {
            bindTabs(false, false);
        }
    }

    public void bindTabs(boolean isNetworkAvailable, boolean isDataAvailable) {
        OverviewFragment overviewFragment = OverviewFragment.newInstance();
        SpecificationFragment specificationFragment = SpecificationFragment.newInstance();
        CarFeaturesFragment carFeaturesFragment = CarFeaturesFragment.newInstance();

        if (isNetworkAvailable && isDataAvailable) {
            TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
            // Counts the optional overview tab as 0 or 1.
            int overviewTabs = 0;
            
            // The overview tab is only shown when the variant has an overview
            if (detailsResponse.getDetails().getOverview() != null && !detailsResponse.getDetails().getOverview().isEmpty()) {
                overviewTabs = 1;
                mPagerAdapter.addFragment(overviewFragment, getString(R.string.tab_overview));
            }
            mPagerAdapter.addFragment(specificationFragment, getString(R.string.tab_specification));
            mPagerAdapter.addFragment(carFeaturesFragment, getString(R.string.tab_features));
            // The offscreen limit matches the tab count so every page stays alive. With no
            // overview it is 0 + 2 for Specification and Features; with an overview it is 3.
            viewPager.setOffscreenPageLimit(overviewTabs + 2);
            viewPager.setAdapter(mPagerAdapter);
            
            // The overview fragment receives state and data only when it was added as a tab above.
            if (detailsResponse.getDetails().getOverview() != null && !detailsResponse.getDetails().getOverview().isEmpty()) {
                overviewFragment.setState(true, true);
            }
            specificationFragment.setState(true, true);
            carFeaturesFragment.setState(true, true);
            if (detailsResponse.getDetails().getOverview() != null && !detailsResponse.getDetails().getOverview().isEmpty()) {
                overviewFragment.setAttributes(detailsResponse.getDetails().getOverview());
            }
            specificationFragment.setAttributes(detailsResponse.getDetails().getSpecifications());
            carFeaturesFragment.setAttributes(detailsResponse.getDetails().getFeatures());
        } else {
            // On failure all three tabs are shown, and each gets the flags but no data.
            TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
            mPagerAdapter.addFragment(overviewFragment, getString(R.string.tab_overview));
            mPagerAdapter.addFragment(specificationFragment, getString(R.string.tab_specification));
            mPagerAdapter.addFragment(carFeaturesFragment, getString(R.string.tab_features));
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(mPagerAdapter);
            overviewFragment.setState(isNetworkAvailable, isDataAvailable);
            specificationFragment.setState(isNetworkAvailable, isDataAvailable);
            carFeaturesFragment.setState(isNetworkAvailable, isDataAvailable);
        }

        // setupWithViewPager builds the tabs from the pager's adapter, so it must follow
        // setAdapter; styleTabs runs after it on the resulting tabs.
        tabs.setupWithViewPager(viewPager);
        AppUtils.styleTabs(this, tabs);
    }

    /**
     * Home goes back; any other item gets the default handling and is still reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        super.onOptionsItemSelected(item);
        return true;
    }
}
