/*
 * Lists car models in a two-column grid, filtered either by a brand or by a price range taken from
 * the launching intent. onCreate binds the views and the adapter, then loadModels requests the
 * list. The request carries the brand id when a brand is present and otherwise a reshaped price
 * string. The response goes to bindModels, which fills models and the adapter, or to showState,
 * whose retry button repeats the request. A tap on a cell plays the interstitial through AdManager
 * and then opens CarModelDetailsActivity with the chosen model and the brand.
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

import adapters.CarSelectionAdapter;
import ads.AdManager;
import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;
import api.ApiClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.cars.CarBrand;
import com.example.datamodels.cars.CarModel;
import com.example.datamodels.cars.CarModelsResponse;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickListener;
import utils.AppUtils;

public class CarModelsActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Read from the "BRAND" extra. When present, it takes precedence over priceRange in both the
     * title and the request.
     */
    public CarBrand brand;
    /**
     * Kept in the same order as handed to modelAdapter, so adapter click positions index directly
     * into it.
     */
    public List<CarModel> models = new ArrayList<>();
    public RecyclerView modelList;
    public CarSelectionAdapter modelAdapter;
    /**
     * Raw text from the "PRICE_RANGE" extra; it is used only when no brand was passed.
     */
    public String priceRange;

    public FrameLayout adViewContainer;

    public View errorContainer;
    public ImageView errorImageView;
    public TextView titleText;
    public TextView subtitleText;
    public Button actionButton;
    public Button negativeActionButton;
    public AdManager adManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_models);

        brand = (CarBrand) getIntent().getSerializableExtra("BRAND");
        priceRange = getIntent().getStringExtra("PRICE_RANGE");

        // The title uses the brand name first, then the filtered title for a non-empty price
        // range, and otherwise the generic title.
        if (brand != null) {
            ((TextView) findViewById(R.id.action_bar_title)).setText(brand.getBrandName());
        } else if (!AppUtils.isEmpty(priceRange)) {
            ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.activity_car_models_filtered);
        } else {
            ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.activity_car_models);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Created before any grid tap can reach onItemClick, which needs it for the interstitial.
        adManager = new AdManager(CarModelsActivity.this);

        loadBanner();
        // Application-wide static counter, raised each time onCreate runs.
        MyApplication.carModelsOpenCount++;
        errorContainer = findViewById(R.id.errorContainer);
        errorImageView = findViewById(R.id.errorImageView);
        titleText = findViewById(R.id.titleTextView);
        subtitleText = findViewById(R.id.subtitleTextView);
        actionButton = findViewById(R.id.actionButton);
        negativeActionButton = findViewById(R.id.negativeActionButton);


        modelList = findViewById(R.id.recyclerViewList);
        modelList.setLayoutManager(new GridLayoutManager(this, 2));
        modelList.setNestedScrollingEnabled(false);
        // Passing this activity as the listener routes cell taps to onItemClick.
        modelAdapter = new CarSelectionAdapter(this, "CAR_MODELS", this);
        modelList.setAdapter(modelAdapter);



        // Runs last because its callbacks use the views and adapter bound above.
        loadModels();
    }

    /**
     * Sends brand id "0" and an empty price unless a filter replaces one of them. Only one filter
     * is applied: the brand wins over the price range. When offline, it shows the connection state
     * without calling the API.
     */
    public final void loadModels() {
        if (AppUtils.isNetworkAvailable(this)) {
            String brandID = "0";
            String price = "";
            if (brand != null) {
                brandID = String.valueOf(brand.getId());
            } else if (!AppUtils.isEmpty(priceRange)) {
                // Turns the display range into a request token. " - " becomes "_", every "." is
                // dropped, and the remaining spaces become "_". For example, "2.5 - 5 Lakh"
                // becomes "2.5_5 Lakh", then "25_5 Lakh", then "25_5_Lakh".
                price = priceRange.replaceAll(" - ", "_").replace(".", "").replaceAll(" ", "_");
            }
            ApiClient.getInstance().getCarModels(this, brandID, price, true,
                new ApiClient.ResponseCallback<CarModelsResponse>() {
                    @Override
                    public void onResponse(CarModelsResponse carModelsResponse) {
                        bindModels(carModelsResponse);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        showState(true, false, getString(R.string.error_message));
                    }
                });
        } else {
            showState(false, false, getString(R.string.no_network_message));
        }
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

    /**
     * The grid shows only when both flags are true. No network shows the connection texts, and a
     * data error shows message or the generic error text when message is empty. Both error cases
     * give the action button a retry that calls loadModels.
     */
    public void showState(boolean isNetworkAvailable, boolean isDataAvailable, String message) {
        errorContainer.setVisibility(isNetworkAvailable && isDataAvailable ? View.GONE : View.VISIBLE);
        modelList.setVisibility(isNetworkAvailable && isDataAvailable ? View.VISIBLE : View.GONE);
        negativeActionButton.setVisibility(View.GONE);

        if (!isNetworkAvailable) {
            errorImageView.setImageResource(R.drawable.wifi);
            titleText.setText(getString(R.string.txt_connection_error_title));
            subtitleText.setText(getString(R.string.txt_connection_error_subtitle));
            actionButton.setText(getString(R.string.btn_retry));
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadModels();
                }
            });
        } else if (!isDataAvailable) {
            if (AppUtils.isEmpty(message)) {
                titleText.setText(getString(R.string.txt_error_title));
                subtitleText.setText(getString(R.string.error_message));
            } else {
                titleText.setText(getString(R.string.txt_error_title));
                subtitleText.setText(message);
            }
            errorImageView.setImageResource(R.drawable.bug);
            actionButton.setText(getString(R.string.btn_try_again));
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadModels();
                }
            });
        }
    }

    /**
     * Requires status code 200 and a non-empty list; an empty list counts as an error, just like a
     * null or failed response. New models are appended to models, not swapped in.
     */
    public void bindModels(CarModelsResponse data) {
        if (data != null && data.getStatusCode() == 200) {
            if (data.getData() != null && data.getData().size() > 0) {
                models.addAll(data.getData());
                modelAdapter.setModels(models);
                showState(true, true, "");
            } else {
                showState(true, false, getString(R.string.error_message));
            }
        } else {
            showState(true, false, getString(R.string.error_message));
        }
    }

    @Override
    public void onItemClick(final int position) {
        // Checks the position against the list size and skips null entries, so an out-of-range tap
        // does nothing.
        if (models != null && models.size() > 0 && position < models.size() && models.get(position) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("CAR","CAR_MODEL"+" "+ models.get(position).getCarModelName());
            bundle.putString("content_type","CAR_MODEL");

            // The model screen opens once the interstitial ad has finished
            adManager.showAd(new AdManager.AdCallback() {
                @Override
                public void onAdComplete(boolean shown) {

                    Intent intent = new Intent(CarModelsActivity.this, CarModelDetailsActivity.class);
                    intent.putExtra("CAR_MODEL",  models.get(position));
                    // brand is null when the list came from a price range rather than a brand.
                    intent.putExtra("CAR_BRAND", brand);
                    startActivity(intent);

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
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
