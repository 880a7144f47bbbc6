/*
 * Shows one bike model's details, images, colours and variants fetched from ApiClient, and opens a
 * variant screen after an ad step when a variant row is tapped. onCreate binds the views, then
 * initViews reads the model passed in the intent, sets the title, loads the banner and native ads,
 * wires the colour and variant adapters and calls loadDetails. The response goes to showDetails,
 * which replaces the model field with the server copy and fills the views. Failures go to
 * showError, which also reveals the content once data is in place. The image carousel, sharing and
 * variant navigation all read the same model field, so each sees the server copy once it arrives.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BikeListAdapter;

import api.ApiClient;

import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;

import com.squareup.picasso.Picasso;

import com.example.datamodels.bikes.BikeBrand;
import com.example.datamodels.bikes.BikeModel;
import com.example.datamodels.bikes.BikeModelDetailsResponse;
import com.example.datamodels.bikes.BikeVariant;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import base.BaseActivity;

import ads.AdLoader;
import ads.AdManager;

import listeners.ItemClickListener;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BikeModelDetailsActivity extends BaseActivity implements ItemClickListener {

    public View errorContainer;
    public FrameLayout adContainer;
    public TextView titleView, subtitleView;
    public Button retryButton, negativeButton;
    public ImageView errorImage;
    public LinearLayout contentLayout;
    public TextView bs6View, discontinuedView;
    public TextView brandNameView, priceView;
    public CarouselView imageCarousel;
    public CardView colorsCard, variantsCard;
    public RecyclerView colorsList, variantsList;
    public BikeListAdapter colorsAdapter;
    /**
     * Starts as the intent's "BIKE_MODEL" extra, which may be null, and is replaced by the details
     * from the response; its id keys the request.
     */
    public BikeModel model;
    public BikeListAdapter variantsAdapter;
    /**
     * Variants shown by variantsAdapter and indexed by onItemClick; showDetails adds to this list.
     */
    public List<BikeVariant> variants = new ArrayList<>();
    public AdManager adManager;
    public RelativeLayout nativeAdContainer;
    public ImageView spaceView;

    /**
     * Relies on bindViews having run, since it uses spaceView, colorsList and variantsList. The
     * title falls back to the generic screen name when no model extra was sent.
     */
    private void initViews() {
        model = (BikeModel) getIntent().getSerializableExtra("BIKE_MODEL");
        BikeBrand brand = (BikeBrand) getIntent().getSerializableExtra("BIKE_BRAND");
        if (model != null) {
            TextView actionbarTitle = findViewById(R.id.action_bar_title);
            actionbarTitle.setText(model.getBikeModelName());
        } else {
            TextView actionbarTitle = findViewById(R.id.action_bar_title);
            actionbarTitle.setText(R.string.activity_bike_model_details);
        }
        adManager = new AdManager(this);
        setupAdBanner();
        nativeAdContainer = findViewById(R.id.native_start);
        // The native ad load uses this container and the spaceView bound earlier in bindViews.
        AdLoader.loadAd(this, nativeAdContainer, spaceView);
        MyApplication.bikeModelDetailsOpenCount++;
        colorsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The colour list gets no click listener, while the variant list passes this activity so
        // taps reach onItemClick.
        colorsAdapter = new BikeListAdapter(this, "BIKE_COLORS", null);
        colorsList.setAdapter(colorsAdapter);
        variantsList.setLayoutManager(new LinearLayoutManager(this));
        variantsList.setNestedScrollingEnabled(false);
        variantsAdapter = new BikeListAdapter(this, "BIKE_VARIANTS", this);
        variantsList.setAdapter(variantsAdapter);
        loadDetails();
    }

    public final void setupBackButton() {
        findViewById(R.id.iv_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
    }


    public final void bindViews() {
        spaceView = findViewById(R.id.space_start);
        errorContainer = findViewById(R.id.errorContainer);
        errorImage = findViewById(R.id.errorImageView);
        titleView = findViewById(R.id.titleTextView);
        subtitleView = findViewById(R.id.subtitleTextView);
        retryButton = findViewById(R.id.actionButton);
        negativeButton = findViewById(R.id.negativeActionButton);
        contentLayout = findViewById(R.id.contentLayout);


        imageCarousel = findViewById(R.id.bikeImagesCarousel);
        bs6View = findViewById(R.id.txvBS6);
        discontinuedView = findViewById(R.id.txvDiscontinued);
        brandNameView = findViewById(R.id.txvBrandName);
        priceView = findViewById(R.id.txvModelPrice);
        colorsCard = findViewById(R.id.cvColors);
        variantsCard = findViewById(R.id.cvVariants);

        variantsList = findViewById(R.id.recyclerViewVariantList);
        colorsList = findViewById(R.id.recyclerViewColorList);


    }


    /**
     * With no network it shows the connection panel and sends no request. The message passed there
     * is not displayed, because the not-connected branch of showError uses fixed strings. The
     * request sends the model id as a string, for example "42" for id 42, or "0" when there is no
     * model.
     */
    public final void loadDetails() {
        if (!AppUtils.isNetworkAvailable(this)) {
            showError(false, false, getString(R.string.no_network_message));
            return;
        }

        ApiClient.getInstance()
                .getBikeModelDetails(this, model != null ? String.valueOf(model.getId()) : "0", true, new ApiClient.ResponseCallback<BikeModelDetailsResponse>() {
                    @Override
                    public void onError(String message) {
                        // The API's message is dropped and the generic error text is shown
                        // instead.
                        showError(true, false, getString(R.string.error_message));
                    }

                    @Override
                    public void onResponse(BikeModelDetailsResponse response) {
                        showDetails(response);
                    }
                });

    }

    /**
     * Reads the banner preference, which defaults to "0" when unset; "off" hides the container.
     * When bannerMethod is "0", a fresh AdBannerView is built from the two banner ad unit strings;
     * any other value moves in the application-wide bannerAd view. Failures are printed and leave
     * the screen without a banner.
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
                    // Ensures the container holds only the single new banner.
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
     * Must run after model is set from the response, since the page count comes from its image
     * array and the listener reads model each time a page is bound.
     */
    public final void setupImageCarousel() {
        imageCarousel.setImageListener(new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                // Reads the field when each page is bound, so a later change to model affects
                // pages bound after it. An empty URL skips loading and leaves the ImageView as it
                // was, but the scale type is still set.
                String imageUrl = model.getImages()[position];
                if (!AppUtils.isEmpty(imageUrl)) {
                    // The default bike drawable shows both while loading and when the download
                    // fails.
                    Picasso.with(getApplicationContext())
                            .load(imageUrl)
                            .placeholder(R.drawable.ic_default_bike)
                            .error(R.drawable.ic_default_bike)
                            .into(imageView);
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });

        // One page per image URL: with 3 URLs the carousel asks the listener for positions 0, 1
        // and 2.
        imageCarousel.setPageCount(model.getImages().length);
        imageCarousel.setIndicatorGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    /**
     * Fills the share_bike_model_detail format with the model name and then the brand name, and
     * shares the text through the system chooser; with no model it only shows a toast.
     */
    public void shareModel() {
        if (model == null) {
            Toast.makeText(this, getString(R.string.share_error), Toast.LENGTH_LONG).show();
            return;
        }

        String shareMessage = String.format(
                getString(R.string.share_bike_model_detail),
                model.getBikeModelName(),
                model.getBrandName()
        );

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
        startActivity(shareIntent);
    }

    /**
     * Inflates no menu resource itself and returns true so the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Home goes back; any other item id, whichever it is, starts sharing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        shareModel();
        return true;
    }

    /**
     * The flags choose the view. (true, true) hides the error container, reveals contentLayout and
     * returns without touching any text; showDetails uses this as its success signal. (false, any)
     * shows the wifi connection error with Retry. (true, false) shows the bug image and Try again,
     * with message as the subtitle, or the default error text when message is empty. Retry reloads
     * directly with no loading indicator.
     */
    public void showError(boolean isConnected, boolean hasData, String message) {
        errorContainer.setVisibility(isConnected && hasData ? View.GONE : View.VISIBLE);
        contentLayout.setVisibility(isConnected && hasData ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(View.GONE);
        if (!isConnected) {
            errorImage.setImageResource(R.drawable.wifi);
            titleView.setText(getString(R.string.txt_connection_error_title));
            subtitleView.setText(getString(R.string.txt_connection_error_subtitle));
            retryButton.setText(getString(R.string.btn_retry));
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(v -> loadDetails());
        } else if (hasData) {
            return;
        } else {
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
                loadDetails();
            });
        }
    }

    /**
     * Success needs a non-null response, status 200 and non-null details. Anything else, such as a
     * 404 status or a 200 with no details, shows the generic error with a retry button.
     */
    public void showDetails(BikeModelDetailsResponse response) {
        if (response != null && response.getStatusCode() == 200) {
            if (response.getDetails() != null) {
                // Replaces the intent model with the server copy, which setupImageCarousel,
                // shareModel and variant navigation then use.
                model = response.getDetails();
                setupImageCarousel();

                if (model.isBS6Compliant()) {
                    bs6View.setVisibility(View.VISIBLE);
                } else {
                    bs6View.setVisibility(View.GONE);
                }

                if (model.isDiscontinued()) {
                    discontinuedView.setVisibility(View.VISIBLE);
                } else {
                    discontinuedView.setVisibility(View.GONE);
                }

                brandNameView.setText(model.getBrandName());
                // The ex-showroom price is inserted into the format_price string resource.
                priceView.setText(getString(R.string.format_price, model.getExShowroomPrice()));

                // Each card and its list are shown only for a non-null, non-empty list; otherwise
                // both are hidden.
                if (model.getColors() != null && model.getColors().size() > 0) {
                    colorsCard.setVisibility(View.VISIBLE);
                    colorsList.setVisibility(View.VISIBLE);
                } else {
                    colorsCard.setVisibility(View.GONE);
                    colorsList.setVisibility(View.GONE);
                }

                if (model.getVariants() != null && model.getVariants().size() > 0) {
                    variantsCard.setVisibility(View.VISIBLE);
                    variantsList.setVisibility(View.VISIBLE);
                } else {
                    variantsCard.setVisibility(View.GONE);
                    variantsList.setVisibility(View.GONE);
                }

                // Variants are appended to the shared list that both the adapter and onItemClick
                // use.
                if (model.getVariants() != null) {
                    variants.addAll(model.getVariants());
                }
                variantsAdapter.setVariants(variants);
                colorsAdapter.setColors(model.getColors());
                // Reveals the filled content and hides the error panel.
                showError(true, true, "");
            } else {
                showError(true, false, getString(R.string.error_message));
            }
        } else {
            showError(true, false, getString(R.string.error_message));
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the variant adapter; the tap is ignored when the list is empty
        // or the entry is null.
        if (variants != null && variants.size() > 0 && variants.get(position) != null) {

            Bundle variantBundle = new Bundle();
            String eventName = "BIKE_VARIANT " + variants.get(position).getVariantName();
            String contentType = "BIKE_VARIANT";
            variantBundle.putString("BIKE", eventName);
            variantBundle.putString("content_type", contentType);

            // Navigation waits for the ad flow to call back, then forwards the tapped variant and
            // the current model under "BIKE_VARIANT" and "BIKE_MODEL".
            adManager.showAd(new AdManager.AdCallback() {
                @Override
                public void onAdComplete(boolean result) {
                    Intent intent = new Intent(BikeModelDetailsActivity.this, BikeVariantDetailsActivity.class);
                    intent.putExtra("BIKE_VARIANT", variants.get(position));
                    intent.putExtra("BIKE_MODEL", model);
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
        // bindViews must come before initViews, which reads the bound views and starts the
        // request; the back button is wired last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_model_details);
        bindViews();
        initViews();
        setupBackButton();
    }
}
