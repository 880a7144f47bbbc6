/*
 * Shows the result of one vehicle registration lookup handed in through the launching intent, or
 * an error panel chosen from a fetch-status string. onCreate reads the extras, sets up the banner
 * and three native ad slots, finds every view, and only then calls showFetchStatus. That method
 * either shows an error panel with a retry or go-back button, or calls bindDetails to fill the
 * fields and hide cards whose values are blank. toggleContentVisibility swaps the error container
 * and the content layout. Retries go through openSearchLoader, which hands the same extras to the
 * loader screen and finishes this one.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;
import app.license.ToastHelper;

import com.squareup.picasso.Picasso;

import com.example.datamodels.VehicleDetails;
import com.example.datamodels.VehicleDetailsResponse;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import base.BaseActivity;

import ads.AdLoader;
import ads.AdManager;

import utils.ApiUrls;
import utils.AppUtils;
import utils.FuelPrefs;

public class VehicleDetailsActivity extends BaseActivity {
    /**
     * Compared, ignoring case, with VehicleDetails.getVehicleType(). "car_models" picks the car
     * placeholder and the car model screen. Any other type gets the bike placeholder, but only an
     * exact "bike_models" match opens the bike model screen.
     */
    private static final String VIEW_TYPE_CAR_MODEL = "car_models";
    private static final String VIEW_TYPE_BIKE_MODEL = "bike_models";
    /**
     * Keys used in the Bundles built for the model screens.
     */
    private static final String VIEW_TYPE_KEY_CAR = "CAR";
    private static final String VIEW_TYPE_KEY_BIKE = "BIKE";
    private static final String VIEW_TYPE_KEY_CAR_MODEL = "CAR_MODEL";
    private static final String VIEW_TYPE_KEY_BIKE_MODEL = "BIKE_MODEL";
    /**
     * Intent extra names that carry the short brand to the car or bike model screen. The *_MODEL
     * keys above carry the model itself.
     */
    private static final String VIEW_TYPE_KEY_BRAND_CAR = "CAR_BRAND";
    private static final String VIEW_TYPE_KEY_BRAND_BIKE = "BIKE_BRAND";
    /**
     * Copied from the launching intent in onCreate. openSearchLoader forwards action,
     * registrationNo and searchType unchanged when it restarts the lookup.
     */
    public String action, registrationNo;
    public String searchType;
    /**
     * A status of "no_internet", "no_data_available" or "error", matched ignoring case, selects an
     * error panel. An empty status restarts the lookup. Any other value falls through to the data
     * check.
     */
    public String fetchStatus, fetchStatusMessage;
    /**
     * Filled by bindDetails. Some are always set; the rest sit inside cards that are hidden when
     * their value is blank.
     */
    public TextView makerModelValue, registrationNoValue, modelNameValue, brandNameValue, registrationDateValue,
            registrationAuthorityValue,
            engineNoValue, chassisNoValue,
            insuranceUptoValue,insuranceCompanyValue,
            ownershipValue,
            fitnessUptoValue,
            fuelNormsValue,
            vehicleColorValue,
            seatCapacityValue,
            vehicleAgeValue,
            fuelTypeValue,
            vehicleClassValue,
            ownerNameValue,roadTaxPaidUptoValue,
            ownerPopularityValue,financierValue,puccUptoValue,
            unloadWeightValue,bodyTypeDescValue,manufactureMonthYearValue,rcStatusValue;
    public Button actionButton;
    public CardView vehicleDetailsButton,checkChallanButton;
    /**
     * Optional cards. bindDetails sets each one to VISIBLE or GONE on every call, so binding again
     * undoes an earlier hide.
     */
    public LinearLayout insuranceUptoCard,insuranceCompanyCard,
            ownershipCard,vehicleInfoCard,vehicleColorCard,seatCapacityCard,vehicleAgeCard,challanCard,puccCard
            ,roadTaxCard,financierCard,ownerPopularityCard,unloadWeightCard,bodyTypeDescCard,manufactureCard,rcStatusCard;
    public TextView titleTextView, subtitleTextView;
    public ImageView errorImage,vehicleImage,spaceStartImage, spaceStartImage1, spaceStartImage2;
    public FrameLayout adContainer;
    public AdManager adManager;
    /**
     * Deserialized from the "VEHICLE_DETAILS_DATA" extra. A null response or null details gives
     * the no-result panel, and shareDetails shows an error toast instead of sharing.
     */
    public VehicleDetailsResponse vehicleDetailsResponse;
    public LinearLayout contentLayout;
    public View errorContainer;
    private Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // Used by the toolbar back icon, the options-menu home item and both "go back, search
        // again" buttons.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_details);
        // All extras must be read before showFetchStatus runs at the end of onCreate, because its
        // branch choice and any retry depend on them.
        registrationNo = getIntent().getStringExtra("REGISTRATION_NO");
        action = getIntent().getStringExtra("ACTION");
        searchType = getIntent().getStringExtra("TYPE");
        fetchStatus = getIntent().getStringExtra("data_fetch_status");
        fetchStatusMessage = getIntent().getStringExtra("data_fetch_status_message");
        vehicleDetailsResponse = (VehicleDetailsResponse) getIntent().getSerializableExtra("VEHICLE_DETAILS_DATA");
        TextView toolbarTitle = findViewById(R.id.action_bar_title);
        // The toolbar shows the registration number, or nothing when the extra is missing.
        toolbarTitle.setText(AppUtils.isEmpty(registrationNo) ? "" : registrationNo);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Created before showFetchStatus, because the click listeners that bindDetails sets up
        // call adManager.showAd.
        adManager = new AdManager(this);
        setupBannerAd();

        spaceStartImage = findViewById(R.id.space_start);
        RelativeLayout nativeStart = findViewById(R.id.native_start);
        // Each native slot is given its container and its spacer image. The same call is repeated
        // for the second and third slots below.
        AdLoader.loadAd(this,nativeStart, spaceStartImage);

        spaceStartImage1 = findViewById(R.id.space_start1);
        RelativeLayout nativeStart1 = findViewById(R.id.native_start1);
        AdLoader.loadAd(this, nativeStart1, spaceStartImage1);

        spaceStartImage2 = findViewById(R.id.space_start2);
        RelativeLayout nativeStart2 = findViewById(R.id.native_start2);
        AdLoader.loadAd(this, nativeStart2,spaceStartImage2);
        // A static counter shared through the application, raised once each time this screen is
        // created.
        MyApplication.vehicleDetailsOpenCount++;

        errorContainer = findViewById(R.id.errorContainer);
        contentLayout = findViewById(R.id.contentLayout);
        errorImage = findViewById(R.id.errorImageView);
        titleTextView = findViewById(R.id.titleTextView);
        subtitleTextView = findViewById(R.id.subtitleTextView);
        actionButton = findViewById(R.id.actionButton);
        insuranceUptoCard = findViewById(R.id.cvInsuranceUpto);
        insuranceCompanyCard = findViewById(R.id.cvInsuranceCompany);
        ownershipCard = findViewById(R.id.cvOwnership);
        financierCard = findViewById(R.id.cvFinancier);
        vehicleColorCard = findViewById(R.id.cvVehicleColor);
        seatCapacityCard = findViewById(R.id.cvSeatCapacity);
        vehicleAgeCard = findViewById(R.id.cvVehicleAge);
        vehicleInfoCard = findViewById(R.id.cvVehicleInfo);
        roadTaxCard = findViewById(R.id.cvRoadTaxPaidUpto);
        ownerPopularityCard = findViewById(R.id.cvOwnerPopularity);
        vehicleDetailsButton = findViewById(R.id.btnVehicleDetails);
        challanCard = findViewById(R.id.cvChallan);
        checkChallanButton = findViewById(R.id.btnCheckChallan);
        puccCard = findViewById(R.id.cvPuccUpto);
        unloadWeightCard = findViewById(R.id.cvUnloadWeight);
        bodyTypeDescCard = findViewById(R.id.cvBodyTypeDesc);
        manufactureCard = findViewById(R.id.cvManufactureMonthYear);
        rcStatusCard = findViewById(R.id.cvRCStatus);

        ownerNameValue = findViewById(R.id.ownerNameValue);
        makerModelValue = findViewById(R.id.makerModelValue);
        registrationDateValue = findViewById(R.id.regDateValue);
        fuelTypeValue = findViewById(R.id.fuelTypeValue);
        vehicleClassValue = findViewById(R.id.vehicleClassValue);
        registrationAuthorityValue = findViewById(R.id.regAuthorityValue);
        engineNoValue = findViewById(R.id.engineNoValue);
        chassisNoValue = findViewById(R.id.chassisNoValue);
        insuranceUptoValue = findViewById(R.id.insuranceUptoValue);
        insuranceCompanyValue = findViewById(R.id.insuranceCompanyValue);
        fitnessUptoValue = findViewById(R.id.fitnessUptoValue);
        fuelNormsValue = findViewById(R.id.fuelNormsValue);
        ownershipValue = findViewById(R.id.ownershipValue);
        vehicleColorValue = findViewById(R.id.vehicleColorValue);
        seatCapacityValue = findViewById(R.id.seatCapacityValue);
        registrationNoValue = findViewById(R.id.registrationNoValue);
        vehicleAgeValue = findViewById(R.id.vehicleAgeValue);
        modelNameValue = findViewById(R.id.txvVehicleModelName);
        brandNameValue = findViewById(R.id.txvVehicleBrandName);
        roadTaxPaidUptoValue = findViewById(R.id.roadTaxPaidUptoValue);
        ownerPopularityValue = findViewById(R.id.ownerPopularityValue);
        financierValue = findViewById(R.id.financierValue);
        puccUptoValue = findViewById(R.id.puccUptoValue);
        unloadWeightValue = findViewById(R.id.unloadWeightValue);
        bodyTypeDescValue = findViewById(R.id.bodyTypeDescValue);
        manufactureMonthYearValue = findViewById(R.id.manufactureMonthYearValue);
        rcStatusValue = findViewById(R.id.rcStatusValue);

        vehicleImage = findViewById(R.id.ivVehicleImage);

        // Must come after every findViewById above, since each branch writes to these views.
        showFetchStatus();
    }

    /**
     * Branches are checked in order: an empty status, then the three named statuses, then a
     * missing response or details, and only then the data is bound. For example, status "ERROR"
     * with an empty message shows the bug image, "oops" and the generic no-info subtitle, plus a
     * try-again button.
     */
    public final void showFetchStatus() {
        if (AppUtils.isEmpty(fetchStatus))
            openSearchLoader();
        else if (fetchStatus.equalsIgnoreCase("no_internet")) {
            // Passing false for showContent makes the error container visible and hides the
            // content layout.
            toggleContentVisibility(false, false, getString(R.string.app_internet_msg));

            errorImage.setImageResource(R.drawable.wifi);
            titleTextView.setText(getString(R.string.txt_connection_error_title));
            subtitleTextView.setText(getString(R.string.no_network_message));
            actionButton.setText(getString(R.string.btn_retry));
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry goes back through openSearchLoader, which checks the network again
                    // before leaving this screen.
                    openSearchLoader();
                }
            });
        } else if (fetchStatus.equalsIgnoreCase("no_data_available")) {
            toggleContentVisibility(true, false, fetchStatusMessage);

            errorImage.setImageResource(R.drawable.empty_folder);
            titleTextView.setText(getString(R.string.oops));
            subtitleTextView.setText(getString(R.string.no_result_found_info));
            actionButton.setText(getString(R.string.btn_go_back_search_again));
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns to the previous screen so the user can change the search.
                    onBackPressed();
                }
            });
        } else if (fetchStatus.equalsIgnoreCase("error")) {
            toggleContentVisibility(true, false, fetchStatusMessage);

            // The subtitle falls back to a generic string when the loader gave no message.
            // Otherwise the loader's own text is shown.
            if (AppUtils.isEmpty(fetchStatusMessage)) {
                titleTextView.setText(getString(R.string.oops));
                subtitleTextView.setText(getString(R.string.no_info));
            } else {
                titleTextView.setText(getString(R.string.oops));
                subtitleTextView.setText(fetchStatusMessage);
            }
            errorImage.setImageResource(R.drawable.bug);
            actionButton.setText(getString(R.string.btn_try_again));
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSearchLoader();
                }
            });
        } else if (vehicleDetailsResponse == null || vehicleDetailsResponse.getDetails() == null) {
            toggleContentVisibility(true, false, fetchStatusMessage);

            errorImage.setImageResource(R.drawable.surprised);
            titleTextView.setText(getString(R.string.oops));
            subtitleTextView.setText(getString(R.string.no_result_found_info));
            actionButton.setText(getString(R.string.btn_go_back_search_again));
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } else {
            // Binding comes first so the views are filled before the content layout becomes
            // visible.
            bindDetails(vehicleDetailsResponse.getDetails());
            toggleContentVisibility(true, true, "");
        }
    }

    /**
     * Fills the content views from one VehicleDetails record. It shows or hides each optional
     * card, wires the model, challan, rate and share actions, then shows the content and adds one
     * to the stored details-view count. Null input shows the error container and returns before
     * any of this.
     */
    public final void bindDetails(VehicleDetails vehicleDetails) {
        if (vehicleDetails == null) {
            toggleContentVisibility(true, false, getString(R.string.error_message));
            return;
        }

        // The cover image is drawn from vehicleInfo when it exists, otherwise from a drawable
        // chosen by the vehicle type.
        loadCoverImage(vehicleDetails);

        ownerNameValue.setText(vehicleDetails.getOwnerName());
        makerModelValue.setText(vehicleDetails.getMakerModel());
        registrationDateValue.setText(vehicleDetails.getRegistrationDate());
        registrationNoValue.setText(vehicleDetails.getRegistrationNo());
        fuelTypeValue.setText(vehicleDetails.getFuelType());
        vehicleClassValue.setText(vehicleDetails.getVehicleClass());
        registrationAuthorityValue.setText(vehicleDetails.getRegistrationAuthority());
        engineNoValue.setText(vehicleDetails.getEngineNo());
        chassisNoValue.setText(vehicleDetails.getChassisNo());

        // The age is derived from the registration date by AppUtils. An empty result hides the age
        // card instead of showing a blank row.
        String vehicleAge = AppUtils.getVehicleAge(vehicleDetails.getRegistrationDate());
        if (AppUtils.isEmpty(vehicleAge))
            vehicleAgeCard.setVisibility(View.GONE);
        else {
            vehicleAgeCard.setVisibility(View.VISIBLE);
            vehicleAgeValue.setText(vehicleAge);
        }

        // Each optional value is tested with AppUtils.isBlankValue. A blank value hides its whole
        // card; otherwise the card is made visible and the text is set.
        if (AppUtils.isBlankValue(vehicleDetails.getInsuranceUpto()))
            insuranceUptoCard.setVisibility(View.GONE);
        else {
            insuranceUptoCard.setVisibility(View.VISIBLE);
            insuranceUptoValue.setText(vehicleDetails.getInsuranceUpto());
        }

        if (AppUtils.isBlankValue(vehicleDetails.getInsuranceCompany()))
            insuranceCompanyCard.setVisibility(View.GONE);
        else {
            insuranceCompanyCard.setVisibility(View.VISIBLE);
            insuranceCompanyValue.setText(vehicleDetails.getInsuranceCompany());
        }

        fitnessUptoValue.setText(vehicleDetails.getFitnessUpto());
        fuelNormsValue.setText(vehicleDetails.getFuelNorms());

        if (AppUtils.isEmpty(vehicleDetails.getOwnership()))
            ownershipCard.setVisibility(View.GONE);
        else {
            ownershipCard.setVisibility(View.VISIBLE);
            // The descriptive ownership text is preferred when present. For example, ownership "1"
            // with an empty description shows "1".
            ownershipValue.setText(AppUtils.isEmpty(vehicleDetails.getOwnershipDesc()) ? vehicleDetails.getOwnership() : vehicleDetails.getOwnershipDesc());
        }

        if (AppUtils.isBlankValue(vehicleDetails.getFinancierName()))
            financierCard.setVisibility(View.GONE);
        else {
            financierCard.setVisibility(View.VISIBLE);
            financierValue.setText(vehicleDetails.getFinancierName());
        }

        if (AppUtils.isBlankValue(vehicleDetails.getVehicleColor()))
            vehicleColorCard.setVisibility(View.GONE);
        else {
            vehicleColorCard.setVisibility(View.VISIBLE);
            vehicleColorValue.setText(vehicleDetails.getVehicleColor());
        }

        if (AppUtils.isBlankValue(vehicleDetails.getSeatCapacity()))
            seatCapacityCard.setVisibility(View.GONE);
        else {
            seatCapacityCard.setVisibility(View.VISIBLE);
            seatCapacityValue.setText(vehicleDetails.getSeatCapacity());
        }

        if (AppUtils.isBlankValue(vehicleDetails.getRoadTaxPaidUpto()))
            roadTaxCard.setVisibility(View.GONE);
        else {
            roadTaxCard.setVisibility(View.VISIBLE);
            roadTaxPaidUptoValue.setText(vehicleDetails.getRoadTaxPaidUpto());
        }

        if (AppUtils.isBlankValue(vehicleDetails.getPucUpto()))
            puccCard.setVisibility(View.GONE);
        else {
            puccCard.setVisibility(View.VISIBLE);
            puccUptoValue.setText(vehicleDetails.getPucUpto());
        }

        // The popularity card appears only when the search count is above one. A count of 5 is
        // shown through the format_views string with 5 as its argument, while 0 or 1 hides the
        // card.
        if (vehicleDetails.getSearchCount() <= 1)
            ownerPopularityCard.setVisibility(View.GONE);
        else {
            ownerPopularityCard.setVisibility(View.VISIBLE);
            ownerPopularityValue.setText(getString(R.string.format_views, vehicleDetails.getSearchCount()));
        }

        if (AppUtils.isBlankValue(vehicleDetails.getUnloadWeight()))
            unloadWeightCard.setVisibility(View.GONE);
        else {
            unloadWeightCard.setVisibility(View.VISIBLE);
            unloadWeightValue.setText(vehicleDetails.getUnloadWeight());
        }

        if (AppUtils.isBlankValue(vehicleDetails.getBodyTypeDesc()))
            bodyTypeDescCard.setVisibility(View.GONE);
        else {
            bodyTypeDescCard.setVisibility(View.VISIBLE);
            bodyTypeDescValue.setText(vehicleDetails.getBodyTypeDesc());
        }

        if (AppUtils.isBlankValue(vehicleDetails.getManufactureMonthYear()))
            manufactureCard.setVisibility(View.GONE);
        else {
            manufactureCard.setVisibility(View.VISIBLE);
            manufactureMonthYearValue.setText(vehicleDetails.getManufactureMonthYear());
        }

        if (AppUtils.isBlankValue(vehicleDetails.getRcStatus()))
            rcStatusCard.setVisibility(View.GONE);
        else {
            rcStatusCard.setVisibility(View.VISIBLE);
            rcStatusValue.setText(vehicleDetails.getRcStatus());
        }

        // Both checks are needed: the body below dereferences getVehicleInfo() and calls
        // equalsIgnoreCase on getVehicleType().
        if (vehicleDetails.getVehicleInfo() == null || AppUtils.isEmpty(vehicleDetails.getVehicleType()))
            vehicleInfoCard.setVisibility(View.GONE);
        else {
            vehicleInfoCard.setVisibility(View.VISIBLE);

            // Defaults to the bike drawable, and switches to the car drawable only for
            // "car_models".
            int placeHolder = R.drawable.ic_default_bike;
            if (vehicleDetails.getVehicleType().equalsIgnoreCase(VIEW_TYPE_CAR_MODEL))
                placeHolder = R.drawable.ic_default_car;

            try{
                // The placeholder appears while loading and again if the download fails.
                Picasso.with(VehicleDetailsActivity.this).load(vehicleDetails.getVehicleInfo().getImageUrl()).placeholder(placeHolder).error(placeHolder).into(vehicleImage);
            }catch (Exception e){
                // Fall back to the default drawable when the remote image can't be requested
                Picasso.with(VehicleDetailsActivity.this).load(placeHolder).placeholder(placeHolder).error(placeHolder).into(vehicleImage);
            }
            // The brand is wrapped in the format_brand_name string, not shown raw.
            modelNameValue.setText(vehicleDetails.getVehicleInfo().getModelName());
            brandNameValue.setText(getString(R.string.format_brand_name, vehicleDetails.getVehicleInfo().getBrandName()));

            vehicleDetailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation runs in the ad callback whatever adShown is, so the model
                    // screen opens only after the ad flow ends.
                    adManager.showAd(new AdManager.AdCallback() {
                        @Override
                        public void onAdComplete(boolean adShown) {
                                // Only car_models and bike_models open a model screen. Any other
                                // type returns after the ad without navigating.
                                Intent intent = null;
                                if (vehicleDetails.getVehicleType().equalsIgnoreCase(VIEW_TYPE_CAR_MODEL)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(VIEW_TYPE_KEY_CAR,  VIEW_TYPE_KEY_CAR_MODEL +" "+ vehicleDetails.getVehicleInfo().getModelName());
                                    bundle.putString("content_type",  VIEW_TYPE_KEY_CAR_MODEL);
                                    intent = new Intent(VehicleDetailsActivity.this, CarModelDetailsActivity.class);
                                    // The car screen gets the short car brand and the car model,
                                    // each under its own key.
                                    intent.putExtra(VIEW_TYPE_KEY_BRAND_CAR, vehicleDetails.getVehicleInfo().getShortCarBrand());
                                    intent.putExtra(VIEW_TYPE_KEY_CAR_MODEL, vehicleDetails.getVehicleInfo().getCarModel());
                                } else if (vehicleDetails.getVehicleType().equalsIgnoreCase(VIEW_TYPE_BIKE_MODEL)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(VIEW_TYPE_KEY_BIKE,  VIEW_TYPE_KEY_BIKE_MODEL +" "+vehicleDetails.getVehicleInfo().getModelName());
                                    bundle.putString("content_type",  VIEW_TYPE_KEY_BIKE_MODEL);
                                    intent = new Intent(VehicleDetailsActivity.this, BikeModelDetailsActivity.class);
                                    // The bike screen gets the short bike brand and the bike
                                    // model, each under its own key.
                                    intent.putExtra(VIEW_TYPE_KEY_BRAND_BIKE, vehicleDetails.getVehicleInfo().getShortBikeBrand());
                                    intent.putExtra(VIEW_TYPE_KEY_BIKE_MODEL, vehicleDetails.getVehicleInfo().getBikeModel());
                                } else
                                    return;
                            startActivity(intent);
                        }
                    });
                }
            });
        }

        // A static flag in ApiUrls decides whether the challan card is offered at all.
        if (ApiUrls.challanEnabled) {
            challanCard.setVisibility(View.VISIBLE);
            checkChallanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adManager.showAd(new AdManager.AdCallback() {
                        @Override
                        public void onAdComplete(boolean adShown) {

                            // Opens the result loader after the ad flow for the same registration
                            // number. Note that it uses the key "SEARCH_TYPE", derived from the
                            // number by AppUtils, and the fixed action "SAVE", not the extras this
                            // screen received.
                            Intent intent = new Intent(VehicleDetailsActivity.this, SearchResultLoaderActivity.class);
                            intent.putExtra("REGISTRATION_NO", registrationNo);
                            intent.putExtra("SEARCH_TYPE", AppUtils.getSearchType(registrationNo));
                            intent.putExtra("ACTION", "SAVE");
                            startActivity(intent);


                        }

                    });
                }
            });
        } else {
            challanCard.setVisibility(View.GONE);
        }

        // The rate and share rows get listeners only here. On the error panels they are not wired.
        findViewById(R.id.ll_rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRateDialog();
            }
        });

        findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDetails();
            }
        });

        // Each successful bind raises the stored details-view count by one. For example, a count
        // of 3 becomes 4.
        toggleContentVisibility(true, true, "");
        int detailsViewCount = FuelPrefs.getDetailsViewCount();
        FuelPrefs.setDetailsViewCount(detailsViewCount + 1);
    }

    /**
     * Reads the "tag_i_khedut_bnr" preference, default "0". A value of "off" hides the ad
     * container. If MyApplication.bannerMethod is "0", a new AdBannerView is built here; otherwise
     * the application's shared banner view is detached and reused. A null view leaves the
     * container unchanged, and any exception is printed so the screen still opens.
     */
    public void setupBannerAd() {
        try {

            adContainer = findViewById(R.id.ad_view_container);
            String bannerSetting = IkhedutPrefReader.open(this).readString("tag_i_khedut_bnr", "0");
            if (!bannerSetting.equalsIgnoreCase("off")) {
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    AdBannerView adBannerView = new AdBannerView(VehicleDetailsActivity.this, getString(R.string.admob_adptive_bnr_id_for_all), getString(R.string.fb_banner_ad_id), bannerSetting);
                    View view = adBannerView.detachRootView();
                    if (view == null) return;
                    // Old children are cleared so the container holds at most one banner view.
                    adContainer.removeAllViews();
                    adContainer.addView(view);
                } else {
                    if (MyApplication.bannerMethod.equalsIgnoreCase("0")) return;
                    View view = MyApplication.getInstance().bannerAd.detachRootView();
                    if (view == null) return;
                    adContainer.removeAllViews();
                    adContainer.addView(view);
                }
            } else adContainer.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog is skipped while the activity is finishing, because showing it then could fail.
     * Touches outside it do not dismiss it, so the user must pick NO or RATE US.
     */
    public void showRateDialog() {
        if (!isFinishing()) {
            AlertDialog alertDialog = new AlertDialog.Builder(VehicleDetailsActivity.this).create();
            alertDialog.setTitle("Loving our App?");
            alertDialog.setMessage("Hope we helped you out with getting accurate vehicle registration information, provided great look and feel of the app?");
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "RATE US 5 STAR", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    try {
                        ToastHelper.showToast(VehicleDetailsActivity.this, getString(R.string.rating_redirect_toast_message),true);
                        // Tries the store app's market URI first. If no app can handle it, the
                        // ActivityNotFoundException falls back to the store's web page for the
                        // same package name.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + VehicleDetailsActivity.this.getPackageName())));
                    }

                }
            });

            alertDialog.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home goes back. Any other item id shares the details.
        if (id == android.R.id.home) {
            onBackPressed();
        } else
            shareDetails();

        return true;
    }

    /**
     * Without vehicleInfo, the drawable comes straight from identifyVehicleType(). With
     * vehicleInfo, Picasso loads the image URL and uses that same drawable as placeholder and
     * error image.
     */
    public final void loadCoverImage(VehicleDetails vehicleDetails) {
        ImageView ivVehicleCoverImage = findViewById(R.id.ivVehicleCoverImage);
        if (vehicleDetails.getVehicleInfo() == null)
            ivVehicleCoverImage.setImageResource(vehicleDetails.identifyVehicleType());
        else
            Picasso.with(VehicleDetailsActivity.this).load(vehicleDetails.getVehicleInfo().getImageUrl())
                    .error(vehicleDetails.identifyVehicleType()).placeholder(vehicleDetails.identifyVehicleType()).into(ivVehicleCoverImage);
    }

    public void shareDetails() {
        // Shares from the stored response rather than from the views, so nothing is shared until a
        // response with details exists.
        if (vehicleDetailsResponse == null || vehicleDetailsResponse.getDetails() == null)
            ToastHelper.showToast(this, getString(R.string.share_error),true);
        else {
            VehicleDetails vehicleDetails = vehicleDetailsResponse.getDetails();
            // The nine values are passed in a fixed order (registration, owner, authority, date,
            // model, class, fuel, chassis, engine), which must match the placeholders in the
            // share_vehicle_detail string resource.
            String msgToShare = String.format(getString(R.string.share_vehicle_detail),
                    vehicleDetails.getRegistrationNo(),
                    vehicleDetails.getOwnerName(),
                    vehicleDetails.getRegistrationAuthority(),
                    vehicleDetails.getRegistrationDate(),
                    vehicleDetails.getMakerModel(),
                    vehicleDetails.getVehicleClass(),
                    vehicleDetails.getFuelType(),
                    vehicleDetails.getChassisNo(),
                    vehicleDetails.getEngineNo());

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, msgToShare);
            // A chooser lets the user pick the target app for the plain-text message.
            startActivity(Intent.createChooser(sendIntent, "Share with"));
        }
    }

    /**
     * The content layout is shown only when both flags are true; every other combination shows the
     * error container. For example, (true, false) shows the error panel.
     */
    public final void toggleContentVisibility(boolean showContent, boolean isContentValid, String message) {
        errorContainer.setVisibility((showContent && isContentValid) ? View.GONE : View.VISIBLE);
        contentLayout.setVisibility((showContent && isContentValid) ? View.VISIBLE : View.GONE);
    }

    public final void openSearchLoader() {
        // Clears the status first, so this screen no longer carries the old failure.
        fetchStatus = "";
        // Without a network, the error container is shown and the user stays on this screen. The
        // retry button can be pressed again.
        if (!AppUtils.isNetworkAvailable(this)) {
            toggleContentVisibility(false, false, getString(R.string.app_internet_msg));
            return;
        }

        // Passes the original registration number, action and type on to the loader, then finishes
        // this screen so Back does not return to a stale result.
        Intent i = new Intent(this, SearchVehicleDetailsLoaderActivity.class);
        i.putExtra("REGISTRATION_NO", registrationNo);
        i.putExtra("ACTION", action);
        i.putExtra("TYPE", searchType);
        startActivity(i);
        finish();
    }
}
