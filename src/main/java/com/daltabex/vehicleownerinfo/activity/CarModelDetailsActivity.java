/*
 * Shows the detail page of one car model. It takes a model from the launching intent, asks the API
 * for the model's full details, and fills an image carousel, badge labels, brand and price text, a
 * color list and a variant list. onCreate binds every view and adapter before calling loadDetails,
 * because the API callbacks go straight into bindDetails or showState, and both touch those
 * fields. bindDetails replaces carModel with the fetched model and fills the variants list, which
 * onItemClick and shareModel read later. A tap on a variant plays the interstitial through
 * AdManager and then opens CarVariantDetailsActivity with that variant and the current model.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CarSelectionAdapter;
import ads.AdManager;
import ads.AdLoader;
import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;
import api.ApiClient;

import com.squareup.picasso.Picasso;

import com.example.datamodels.cars.CarBrand;
import com.example.datamodels.cars.CarModel;
import com.example.datamodels.cars.CarModelDetailsResponse;
import com.example.datamodels.cars.CarVariant;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickListener;
import utils.AppUtils;

public class CarModelDetailsActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Starts as the model passed in under "CAR_MODEL" and is replaced by the server's copy in
     * bindDetails. It is null when the extra is missing; the request then uses id "0" and sharing
     * shows an error toast.
     */
    public CarModel carModel;

    public CarouselView imagesCarousel;

    public TextView bs6Text;
    public TextView discontinuedText;

    public TextView brandNameText;
    public TextView modelPriceText;

    public CardView colorsCard;
    public RecyclerView colorList;
    public CarSelectionAdapter colorAdapter;

    public CardView variantsCard;
    public RecyclerView variantList;
    public CarSelectionAdapter variantAdapter;
    /**
     * Holds the variants in the same order as they were handed to variantAdapter, so a click
     * position from the adapter indexes straight into this list in onItemClick.
     */
    public List<CarVariant> variants = new ArrayList<>();

    public View errorContainer;
    public ImageView errorImageView;
    public TextView titleText;
    public TextView subtitleText;
    public Button actionButton;
    public Button negativeActionButton;
    public LinearLayout contentLayout;

    public FrameLayout adViewContainer;
    public AdManager adManager;
    public ImageView spaceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_model_details);

        // The extra may be absent, so carModel can be null here; the title below and loadDetails
        // both check for that.
        carModel = (CarModel) getIntent().getSerializableExtra("CAR_MODEL");
        final CarBrand brand = (CarBrand) getIntent().getSerializableExtra("CAR_BRAND");

        if (carModel != null) {
            ((TextView) findViewById(R.id.action_bar_title)).setText(carModel.getCarModelName());
        } else {
            ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.activity_car_model_details);
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Created before any list tap can happen, since onItemClick needs it to show the
        // interstitial.
        adManager = new AdManager(this);

        loadBanner();

        spaceView = findViewById(R.id.space_main);
        AdLoader.loadAd(this, (RelativeLayout) findViewById(R.id.native_main), spaceView);
        // Application-wide static counter, raised on every onCreate, including when the system
        // recreates the activity.
        MyApplication.carModelDetailsOpenCount++;
        errorContainer = findViewById(R.id.errorContainer);
        errorImageView = findViewById(R.id.errorImageView);
        titleText = findViewById(R.id.titleTextView);
        subtitleText = findViewById(R.id.subtitleTextView);
        actionButton = findViewById(R.id.actionButton);
        negativeActionButton = findViewById(R.id.negativeActionButton);
        contentLayout = findViewById(R.id.contentLayout);

        imagesCarousel = findViewById(R.id.carImagesCarousel);
        bs6Text = findViewById(R.id.txvBS6);
        discontinuedText = findViewById(R.id.txvDiscontinued);
        brandNameText = findViewById(R.id.txvBrandName);
        modelPriceText = findViewById(R.id.txvModelPrice);
        colorsCard = findViewById(R.id.cvColors);
        variantsCard = findViewById(R.id.cvVariants);

        colorList = findViewById(R.id.recyclerViewColorList);
        colorList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The color adapter gets no click listener, while the variant adapter below is given this
        // activity, so only variant rows reach onItemClick.
        colorAdapter = new CarSelectionAdapter(this, "CAR_COLORS", null);
        colorList.setAdapter(colorAdapter);

        variantList = findViewById(R.id.recyclerViewVariantList);
        variantList.setLayoutManager(new LinearLayoutManager(this));
        // Turns off the list's own nested scrolling so it moves with the surrounding layout
        // instead of scrolling separately.
        variantList.setNestedScrollingEnabled(false);
        variantAdapter = new CarSelectionAdapter(this, "CAR_VARIANTS", this);
        variantList.setAdapter(variantAdapter);

        // Runs last because its callbacks use the views and adapters bound above.
        loadDetails();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Requests details for the current model id, or "0" when no model was passed. With no network
     * it skips the request and shows the connection error at once. A response goes to bindDetails,
     * which still validates it; a transport error shows the generic error text.
     */
    public final void loadDetails() {
        if (AppUtils.isNetworkAvailable(this)) {
            ApiClient.getInstance().getCarModelDetails(this, carModel != null ? String.valueOf(carModel.getId()) : "0", true,
                new ApiClient.ResponseCallback<CarModelDetailsResponse>() {
                    @Override
                    public void onResponse(CarModelDetailsResponse carModelDetailsResponse) {
                        bindDetails(carModelDetailsResponse);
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
     * Fills the banner slot. A stored setting equal to "off" in any letter case hides the slot.
     * Otherwise MyApplication.bannerMethod decides between building a new AdBannerView from the
     * two ad unit ids in resources and reusing the application-wide bannerAd. A null view leaves
     * the container as it was, and removeAllViews before addView keeps at most one banner child.
     * Any exception is printed and swallowed, so a banner problem does not stop onCreate.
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
     * The page count is the length of carModel's image array, so the carousel asks for positions 0
     * to length minus one and each position maps to one URL. A blank URL is skipped and no image
     * is loaded into that page. A pending or failed load shows the default car drawable.
     */
    public final void bindImages() {
        imagesCarousel.setImageListener(new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                String url = carModel.getImages()[position];
                if (!AppUtils.isEmpty(url)) {
                    Picasso.with(getApplicationContext()).load(url).placeholder(R.drawable.ic_default_car).error(R.drawable.ic_default_car).into(imageView);
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });
        imagesCarousel.setPageCount(carModel.getImages().length);
        imagesCarousel.setIndicatorGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Switches between the content layout and the error panel; content shows only when both flags
     * are true. No network takes priority and shows the connection texts, ignoring message. A data
     * error shows message, or the generic error text when message is empty. In both error cases
     * the action button reruns loadDetails. With both flags true, only the visibilities change.
     */
    public void showState(boolean isNetworkAvailable, boolean isDataAvailable, String message) {
        errorContainer.setVisibility(isNetworkAvailable && isDataAvailable ? View.GONE : View.VISIBLE);
        contentLayout.setVisibility(isNetworkAvailable && isDataAvailable ? View.VISIBLE : View.GONE);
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
                    loadDetails();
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
                    loadDetails();
                }
            });
        }
    }

    /**
     * Accepts the response only when it has status code 200 and non-null details; anything else,
     * including null, falls to the generic error state. carModel is swapped for the fetched model
     * before the images, badges and lists read it, so later shares and variant taps use the server
     * data.
     */
    public void bindDetails(CarModelDetailsResponse data) {
        if (data != null && data.getStatusCode() == 200 && data.getDetails() != null) {
            carModel = data.getDetails();
            bindImages();
            if (carModel.isBS6Compliant()) {
                bs6Text.setVisibility(View.VISIBLE);
            } else {
                bs6Text.setVisibility(View.GONE);
            }
            if (carModel.isDiscontinued()) {
                discontinuedText.setVisibility(View.VISIBLE);
            } else {
                discontinuedText.setVisibility(View.GONE);
            }

            brandNameText.setText(carModel.getBrandName());
            // The price text comes from the format_price resource, filled with the ex-showroom
            // price.
            modelPriceText.setText(getString(R.string.format_price, carModel.getExShowroomPrice()));

            // A null or empty color list hides both the card and the list; the variant block below
            // follows the same rule.
            if (carModel.getColors() != null && carModel.getColors().size() > 0) {
                colorsCard.setVisibility(View.VISIBLE);
                colorList.setVisibility(View.VISIBLE);
            } else {
                colorsCard.setVisibility(View.GONE);
                colorList.setVisibility(View.GONE);
            }

            if (carModel.getVariants() != null && carModel.getVariants().size() > 0) {
                variantsCard.setVisibility(View.VISIBLE);
                variantList.setVisibility(View.VISIBLE);
            } else {
                variantsCard.setVisibility(View.GONE);
                variantList.setVisibility(View.GONE);
            }

            if (carModel.getVariants() != null) {
                // Appends rather than replaces, so the adapter receives exactly the fetched
                // variants only when the list was empty before this call.
                variants.addAll(carModel.getVariants());
            }

            variantAdapter.setVariants(variants);
            colorAdapter.setColors(carModel.getColors());

            // The empty message is not read when both flags are true.
            showState(true, true, "");
        } else {
            showState(true, false, getString(R.string.error_message));
        }
    }

    /**
     * Reached only from the variant list. The variant is looked up again inside the callback,
     * after the ad, using the same final position. The shown flag is ignored, so the variant
     * screen opens whether or not an ad appeared.
     */
    @Override
    public void onItemClick(final int position) {
        if (variants != null && variants.size() > 0 && variants.get(position) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("CAR","CAR_VARIANT"+" "+ variants.get(position).getVariantName());
            bundle.putString("content_type","CAR_VARIANT");

            // The variant screen opens once the interstitial ad has finished
            adManager.showAd(new AdManager.AdCallback() {
                @Override
                public void onAdComplete(boolean shown) {
                    Intent intent = new Intent(CarModelDetailsActivity.this, CarVariantDetailsActivity.class);
                    intent.putExtra("CAR_VARIANT",  variants.get(position));
                    intent.putExtra("CAR_MODEL", carModel);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Returns true so the menu is displayed, but adds no items here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The home button goes back; every other item id falls through to shareModel.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                shareModel();
                return true;

        }
    }

    /**
     * Shares a plain-text line through the system chooser. The line is built from the
     * share_car_model_detail format, with the model name as the first argument and the brand name
     * as the second. With no model, it shows the share_error toast instead.
     */
    public void shareModel() {
        if (carModel != null) {
            String body = String.format(getString(R.string.share_car_model_detail),
                    carModel.getCarModelName(), carModel.getBrandName());
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, body);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
        } else {
            Toast.makeText(this, getString(R.string.share_error), Toast.LENGTH_LONG).show();
        }
    }
}
