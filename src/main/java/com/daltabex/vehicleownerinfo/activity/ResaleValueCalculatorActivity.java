/*
 * Runs a five-step vehicle picker (brand, model, year, variant, kilometres driven) and, once every
 * step has a value, sends the choices for a resale valuation and opens the result screen. onCreate
 * binds the views and calls loadBrands. Each picker selection records an id, calls showStep to
 * unlock the next card and clear every card after it, then calls loadOptions. loadOptions serves
 * the next list from an in-memory map or fetches it, and hands it to cacheAndShowOptions. The
 * selected* fields and the cache maps are shared by all these callbacks, and updateCalculateButton
 * arms the calculate button only when all of them are filled. The screen also places a banner ad
 * and shows an ad before each valuation request.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.datamodels.ResaleValueVehicleData;
import com.example.datamodels.ResaleValueVehicleDataResponse;
import com.example.datamodels.VehicleValuationDataResponse;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;
import app.license.ToastHelper;
import api.ApiClient;
import base.BaseActivity;
import ads.AdManager;
import utils.ApiUrls;
import utils.AppUtils;
import lansavio.ListPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are public and mutable. The listeners that showStep creates read them when tapped rather
 * than capturing them, so a listener always sees the latest selection.
 */
public class ResaleValueCalculatorActivity extends BaseActivity {

    /**
     * Ids of the chosen brand and model, where zero means not chosen. updateCalculateButton
     * requires both to be above zero.
     */
    public int selectedBrandId, selectedModelId;
    /**
     * Year kept as text, where an empty string means not chosen. It is also half of the variant
     * cache key.
     */
    public String selectedYear;
    public int selectedVariantId;
    /**
     * Whichever of the three is checked decides the brand list shown and the vehicle_type sent.
     * The click listeners in onCreate keep them mutually exclusive.
     */
    public RadioButton radioCar, radioBike, radioScooter;
    /**
     * One card per step. showStep colours the active card white, greys the later ones, and
     * attaches or removes their click listeners.
     */
    public CardView cvSelectBrand, cvSelectModel, cvSelectYear, cvSelectVariant, cvSelectKmDriven;
    public TextView txvBrand, txvModel, txvYear, txvVariant, txvKmDriven;
    public Button btnCalculateValue;

    public FrameLayout adViewContainer;

    /**
     * Brand lists per vehicle type, refilled by onBrandsLoaded. The brand picker reads the list
     * that matches the checked radio button.
     */
    public final List<ResaleValueVehicleData> carVehicles = new ArrayList<>();
    public final List<ResaleValueVehicleData> bikeVehicles = new ArrayList<>();
    public final List<ResaleValueVehicleData> scooterVehicles = new ArrayList<>();
    /**
     * Model lists keyed by brand id. cacheAndShowOptions fills each key once, and the model card's
     * listener reads it.
     */
    public final Map<Integer, List<ResaleValueVehicleData>> modelsByBrand = new HashMap<>();
    /**
     * Year lists keyed by model id alone; the brand is not part of the key.
     */
    public final Map<Integer, List<ResaleValueVehicleData>> yearsByModel = new HashMap<>();
    // Variants depend on the model, so they are cached per model and year
    public final Map<String, List<ResaleValueVehicleData>> variantsByYear = new HashMap<>();
    /**
     * Fixed kilometre ranges, built on first use in cacheAndShowOptions and reused afterwards.
     */
    public final List<ResaleValueVehicleData> kmDrivenOptions = new ArrayList<>();


    /**
     * Shows an ad before each valuation request; the request itself is sent from the ad's
     * completion callback.
     */
    public AdManager actionGate;

    /**
     * Fetches or reuses the options for the step named by apiCallFor (MODEL, YEAR or VARIANT) and
     * ends in cacheAndShowOptions, which caches the list and re-arms that step's card. A cache hit
     * is handled synchronously and returns before the network check, so cached steps work offline.
     * Any other step name skips the cache and requests the base URL with no query parameters.
     */
    public final void loadOptions(String apiCallFor, int brandId, int modelId, String modelYear) {
        String url = "";
        boolean handledFromCache = false;

        // The lookup uses the same keys cacheAndShowOptions writes: brand id, model id, or
        // modelId_year. For example, model 42 and year "2019" give the key "42_2019".
        if (apiCallFor.equalsIgnoreCase("MODEL")) {
            if (modelsByBrand.containsKey(brandId)) {
                handledFromCache = true;
                cacheAndShowOptions(apiCallFor, brandId, modelId, modelYear, modelsByBrand.get(brandId));
            }
        } else if (apiCallFor.equalsIgnoreCase("YEAR")) {
            if (yearsByModel.containsKey(modelId)) {
                handledFromCache = true;
                cacheAndShowOptions(apiCallFor, brandId, modelId, modelYear, yearsByModel.get(modelId));
            }
        } else if (apiCallFor.equalsIgnoreCase("VARIANT")) {
            if (variantsByYear.containsKey(modelId + "_" + modelYear)) {
                handledFromCache = true;
                cacheAndShowOptions(apiCallFor, brandId, modelId, modelYear, variantsByYear.get(modelId + "_" + modelYear));
            }
        }

        if (handledFromCache) {
            return;
        }


        // Offline, only a toast is shown. The card that showStep already armed keeps its listener,
        // which reports no results until a later selection loads the list.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastHelper.showToast(ResaleValueCalculatorActivity.this, getString(R.string.no_network_message), true);
            return;
        }

        // --- API call (network available) ---

        url = ApiUrls.getUrl(ApiUrls.RESALE_VEHICLES);
        // Guarantees a query separator so the parameters below can be appended directly.
        if (!url.contains("?")) {
            url = url + "?";
        }


        // Each step filters by every choice above it: MODEL by brand, YEAR by brand and model,
        // VARIANT by all three. For example, brand 7, model 42 and year 2019 append
        // brandId=7&modelId=42&year=2019.
        if (apiCallFor.equalsIgnoreCase("MODEL")) {
            url = url + "brandId=" + brandId;
        } else if (apiCallFor.equalsIgnoreCase("YEAR")) {
            url = url + "brandId=" + brandId + "&modelId=" + modelId;
        } else if (apiCallFor.equalsIgnoreCase("VARIANT")) {
            url = url + "brandId=" + brandId + "&modelId=" + modelId + "&year=" + modelYear;
        }

        ApiClient.getInstance().getResaleValueVehicles(
                this,
                url,
                false,
                new ApiClient.ResponseCallback<ResaleValueVehicleDataResponse>() {
                    @Override
                    public void onResponse(ResaleValueVehicleDataResponse response) {
                        if (response != null) {
                            int status = response.getStatusCode();
                            // Only a 200 status with a non-empty list is cached. An empty list
                            // counts as a failure, so no empty entry is stored and the step can be
                            // requested again.
                            if (status == 200
                                    && response.getData() != null
                                    && !response.getData().isEmpty()) {
                                cacheAndShowOptions(apiCallFor, brandId, modelId, modelYear, response.getData());
                            } else {
                                // The server's message is shown as-is. The step's card stays
                                // active, but its listener finds no cached list.
                                ToastHelper.showToast(ResaleValueCalculatorActivity.this, response.getStatusMessage(), true);
                            }
                        } else {
                            // A null body gets the generic error title instead of a server
                            // message.
                            ToastHelper.showToast(ResaleValueCalculatorActivity.this, getString(R.string.txt_error_title), true);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ToastHelper.showToast(ResaleValueCalculatorActivity.this, getString(R.string.txt_error_title), true);
                    }
                }
        );
    }

    /**
     * Loads the brand catalogue; it is called from onCreate. Every failure path still calls
     * showStep("BRAND") so the form fields are cleared. The brand card gets its listener only from
     * onBrandsLoaded, so after a failure tapping it does nothing.
     */
    public final void loadBrands() {

        if (!AppUtils.isNetworkAvailable(this)) {
            ToastHelper.showToast(this, getString(R.string.no_network_message), true);
            showStep("BRAND");
            return;
        }

        String url = ApiUrls.getUrl(ApiUrls.RESALE_VEHICLES);
        ApiClient.getInstance().getResaleValueVehicles(
                this,
                url,
                true,
                new ApiClient.ResponseCallback<ResaleValueVehicleDataResponse>() {
                    @Override
                    public void onResponse(ResaleValueVehicleDataResponse response) {

                        if (response != null) {
                            int status = response.getStatusCode();
                            String message = response.getStatusMessage();

                            if (status == 200
                                    && response.getData() != null
                                    && !response.getData().isEmpty()) {
                                // onBrandsLoaded calls showStep("BRAND") itself, so this return
                                // avoids running it twice.
                                onBrandsLoaded(response.getData());
                                return;
                            } else {
                                ToastHelper.showToast(ResaleValueCalculatorActivity.this, message, true);
                            }

                        } else {
                            ToastHelper.showToast(ResaleValueCalculatorActivity.this, getString(R.string.txt_error_title), true);
                        }

                        showStep("BRAND");
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ToastHelper.showToast(ResaleValueCalculatorActivity.this, getString(R.string.txt_error_title), true);
                        showStep("BRAND");
                    }
                }
        );
    }

    /**
     * Fills ad_view_container according to a stored setting that defaults to "0". "off" (in any
     * case) hides the container. Otherwise MyApplication.bannerMethod chooses between building a
     * new AdBannerView for this screen ("0") and moving the application's shared bannerAd view
     * into the container. Any exception is printed and the screen carries on without a banner.
     */
    public void loadBannerAd() {
        try {
            adViewContainer = findViewById(R.id.ad_view_container);
            IkhedutPrefReader configReader = IkhedutPrefReader.open(this);
            String bannerSetting = configReader.readString("tag_i_khedut_bnr", "0");


            if (bannerSetting.equalsIgnoreCase("off")) {
                adViewContainer.setVisibility(View.GONE);
            } else {
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    AdBannerView adBannerView = new AdBannerView(this, getString(R.string.admob_adptive_bnr_id_for_all), getString(R.string.fb_banner_ad_id), bannerSetting);
                    // Use EXISTING container
                    View adView = adBannerView.detachRootView();
                    // Without a root view the container is left as it was.
                    if (adView == null) return;
                    // Clearing the container first means repeated calls never stack two banners.
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(adView);
                } else {
                    if (MyApplication.bannerMethod.equalsIgnoreCase("0")) return;

                    // GET AD VIEW
                    View adView = MyApplication.getInstance().bannerAd.detachRootView();
                    if (adView == null) return;
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(adView);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the catalogue by vehicle type and installs the brand card's listener. Any entry whose
     * type is neither CAR nor BIKE (compared case-insensitively) goes into scooterVehicles. The
     * lists are cleared first, so a second call replaces their contents rather than appending.
     */
    public void onBrandsLoaded(List<ResaleValueVehicleData> brandList) {

        carVehicles.clear();
        bikeVehicles.clear();
        scooterVehicles.clear();

        for (ResaleValueVehicleData vh : brandList) {
            if (vh.getVehicleType().equalsIgnoreCase("CAR")) {
                carVehicles.add(vh);
            } else if (vh.getVehicleType().equalsIgnoreCase("BIKE")) {
                bikeVehicles.add(vh);
            } else {
                scooterVehicles.add(vh);
            }
        }

        // The checked radio button is read when the card is tapped, not now, so switching vehicle
        // type after loading changes which list the picker shows.
        cvSelectBrand.setOnClickListener(view -> {

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

            ListPickerDialog newFragment;

            if (radioCar.isChecked()) {
                newFragment = ListPickerDialog.newInstance("BRAND", carVehicles);

                newFragment.setItemClickListener(position -> {
                    newFragment.dismiss();
                    // The brand text is set before showStep("MODEL"), which is fine because the
                    // MODEL step never clears txvBrand. showStep must run before loadOptions. On a
                    // cache hit, loadOptions calls showStep("MODEL") again synchronously to re-arm
                    // the model card.
                    txvBrand.setText(carVehicles.get(position).getBrandName());
                    selectedBrandId = carVehicles.get(position).getBrandId();
                    ResaleValueCalculatorActivity.this.showStep("MODEL");
                    loadOptions("MODEL", carVehicles.get(position).getBrandId(), 0, "");
                });

            } else if (radioBike.isChecked()) {

                newFragment = ListPickerDialog.newInstance("BRAND", bikeVehicles);

                newFragment.setItemClickListener(position -> {
                    newFragment.dismiss();
                    txvBrand.setText(bikeVehicles.get(position).getBrandName());
                    selectedBrandId = bikeVehicles.get(position).getBrandId();
                    showStep("MODEL");
                    loadOptions("MODEL", bikeVehicles.get(position).getBrandId(), 0, "");
                });

            } else {
                newFragment = ListPickerDialog.newInstance("BRAND", scooterVehicles);

                newFragment.setItemClickListener(position -> {
                    newFragment.dismiss();
                    txvBrand.setText(scooterVehicles.get(position).getBrandName());
                    selectedBrandId = scooterVehicles.get(position).getBrandId();
                    showStep("MODEL");
                    loadOptions("MODEL", scooterVehicles.get(position).getBrandId(), 0, "");
                });
            }

            // The picker is added as a tagged fragment, and every step uses the same tag: the
            // dialog class's simple name.
            ft.add(newFragment, ListPickerDialog.class.getSimpleName());
            ft.commit();

        });


        // Runs last so the form starts empty, with only the brand card usable.
        showStep("BRAND");
    }

    /**
     * Stores a freshly fetched list under its step's key, then reruns showStep for that step. A
     * key that is already present is not overwritten, so the first list fetched for a brand, model
     * or model-year is kept for the life of the activity. Any step name other than MODEL, YEAR or
     * VARIANT takes the kilometre branch, where list is ignored (callers pass null) and the fixed
     * ranges are built.
     */
    public void cacheAndShowOptions(String apiCallFor, int brandId, int modelId, String modelYear, List<ResaleValueVehicleData> list) {

        // CACHE BASED ON QUESTION ASKED (MODEL / YEAR / VARIANT)
        if (apiCallFor.equalsIgnoreCase("MODEL")) {
            if (!modelsByBrand.containsKey(brandId)) {
                modelsByBrand.put(brandId, list);
            }
        } else if (apiCallFor.equalsIgnoreCase("YEAR")) {
            if (!yearsByModel.containsKey(modelId)) {
                yearsByModel.put(modelId, list);
            }
        } else if (apiCallFor.equalsIgnoreCase("VARIANT")) {
            if (!variantsByYear.containsKey(modelId + "_" + modelYear)) {
                variantsByYear.put(modelId + "_" + modelYear, list);
            }
        } else {

            // The ranges are built only when the list is empty, so repeated KM_DRIVEN steps reuse
            // the same ten entries.
            if (kmDrivenOptions.size() <= 0) {
                kmDrivenOptions.add(new ResaleValueVehicleData("0 - 5000"));
                kmDrivenOptions.add(new ResaleValueVehicleData("5000 - 10000"));
                kmDrivenOptions.add(new ResaleValueVehicleData("10000 - 20000"));
                kmDrivenOptions.add(new ResaleValueVehicleData("20000 - 30000"));
                kmDrivenOptions.add(new ResaleValueVehicleData("30000 - 40000"));
                kmDrivenOptions.add(new ResaleValueVehicleData("40000 - 50000"));
                kmDrivenOptions.add(new ResaleValueVehicleData("50000 - 60000"));
                kmDrivenOptions.add(new ResaleValueVehicleData("60000 - 80000"));
                kmDrivenOptions.add(new ResaleValueVehicleData("80000 - 100000"));
                kmDrivenOptions.add(new ResaleValueVehicleData("100000+"));
            }
        }

        // SHOW CORRECT STEP
        // Runs showStep again for the step the caller already activated. This re-clears that
        // step's text and re-attaches its listener, now that its list is cached.
        showStep(apiCallFor);
    }

    /**
     * Activates one step in three parts. First it resets every later step: it greys the card,
     * clears the text, zeroes the selection and drops the listener. Then it disarms the calculate
     * button. Finally it attaches a listener to the active card that opens a picker from the
     * cached list. Deeper steps reset fewer fields; for example, YEAR keeps brand and model but
     * clears year, variant and kilometres.
     */
    public void showStep(String activeStep) {

        // BRAND also clears the brand text but keeps selectedBrandId. The calculate button is
        // still disarmed, because updateCalculateButton("") always fails its kilometre check.
        if (activeStep.equalsIgnoreCase("BRAND")) {

            cvSelectModel.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_app_bg));
            cvSelectYear.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_app_bg));
            cvSelectVariant.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_app_bg));
            cvSelectKmDriven.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_app_bg));

            selectedModelId = 0;
            selectedYear = "";
            selectedVariantId = 0;

            // An empty kilometre string makes updateCalculateButton remove the button's listener,
            // whatever the other selections are.
            updateCalculateButton("");

            cvSelectModel.setOnClickListener(null);
            cvSelectYear.setOnClickListener(null);
            cvSelectVariant.setOnClickListener(null);
            cvSelectKmDriven.setOnClickListener(null);

            txvBrand.setText("");
            txvModel.setText("");
            txvYear.setText("");
            txvVariant.setText("");
            txvKmDriven.setText("");

        } else if (activeStep.equalsIgnoreCase("MODEL")) {


            cvSelectModel.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
            cvSelectYear.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_app_bg));
            cvSelectVariant.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_app_bg));
            cvSelectKmDriven.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_app_bg));

            selectedYear = "";
            selectedVariantId = 0;

            updateCalculateButton("");

            cvSelectModel.setOnClickListener(null);
            cvSelectYear.setOnClickListener(null);
            cvSelectVariant.setOnClickListener(null);
            cvSelectKmDriven.setOnClickListener(null);

            txvModel.setText("");
            txvYear.setText("");
            txvVariant.setText("");
            txvKmDriven.setText("");


            // The list is looked up on tap through selectedBrandId. A tap before loadOptions
            // finishes, or after a failed fetch, therefore lands in the empty branch.
            cvSelectModel.setOnClickListener(view -> {

                List<ResaleValueVehicleData> list = modelsByBrand.get(selectedBrandId);

                if (list == null || list.size() <= 0) {

                    // Re-running showStep for this step resets the card and re-attaches this same
                    // listener, then the toast reports no result. Picking the previous value again
                    // calls loadOptions once more.
                    showStep(activeStep);

                    ToastHelper.showToast(ResaleValueCalculatorActivity.this, getString(R.string.no_result_found), true);

                    return;
                }

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();

                ListPickerDialog newFragment;

                // All three vehicle-type branches build the same picker, because the list already
                // belongs to the chosen brand.
                if (radioCar.isChecked()) {
                    newFragment = ListPickerDialog.newInstance("MODEL", list);
                    newFragment.setItemClickListener(position -> {
                        newFragment.dismiss();
                        txvModel.setText(list.get(position).getModelName());
                        // The model id is stored before showStep("YEAR"), because loadOptions and
                        // the year card's listener both read selectedModelId.
                        selectedModelId = list.get(position).getModelId();
                        showStep("YEAR");
                        loadOptions("YEAR", selectedBrandId, selectedModelId, "");
                    });

                } else if (radioBike.isChecked()) {

                    newFragment = ListPickerDialog.newInstance("MODEL", list);
                    newFragment.setItemClickListener(position -> {
                        newFragment.dismiss();
                        txvModel.setText(list.get(position).getModelName());
                        selectedModelId = list.get(position).getModelId();
                        showStep("YEAR");
                        loadOptions("YEAR", selectedBrandId, selectedModelId, "");
                    });

                } else {
                    newFragment = ListPickerDialog.newInstance("MODEL", list);
                    newFragment.setItemClickListener(position -> {
                        newFragment.dismiss();
                        txvModel.setText(list.get(position).getModelName());
                        selectedModelId = list.get(position).getModelId();
                        showStep("YEAR");
                        loadOptions("YEAR", selectedBrandId, selectedModelId, "");
                    });
                }

                ft.add(newFragment, ListPickerDialog.class.getSimpleName());
                ft.commit();


            });


        } else if (activeStep.equalsIgnoreCase("YEAR")) {

            // YEAR leaves the brand and model cards as they are.
            cvSelectYear.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
            cvSelectVariant.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_app_bg));
            cvSelectKmDriven.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_app_bg));

            selectedVariantId = 0;

            updateCalculateButton("");

            cvSelectYear.setOnClickListener(null);
            cvSelectVariant.setOnClickListener(null);
            cvSelectKmDriven.setOnClickListener(null);

            txvYear.setText("");
            txvVariant.setText("");
            txvKmDriven.setText("");

            cvSelectYear.setOnClickListener(view -> {

                // Years are looked up by model id only, matching how yearsByModel is keyed.
                List<ResaleValueVehicleData> list = yearsByModel.get(selectedModelId);

                if (list == null || list.size() <= 0) {

                    showStep(activeStep);

                    ToastHelper.showToast(ResaleValueCalculatorActivity.this, getString(R.string.no_result_found), true);

                    return;
                }

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();

                ListPickerDialog newFragment;

                if (radioCar.isChecked()) {
                    newFragment = ListPickerDialog.newInstance("YEAR", list);
                    newFragment.setItemClickListener(position -> {
                        newFragment.dismiss();
                        txvYear.setText(list.get(position).getYear());
                        // The year is stored before showStep("VARIANT"), whose listener builds its
                        // cache key from selectedYear.
                        selectedYear = list.get(position).getYear();
                        showStep("VARIANT");
                        loadOptions("VARIANT", selectedBrandId, selectedModelId, list.get(position).getYear());
                    });

                } else if (radioBike.isChecked()) {

                    newFragment = ListPickerDialog.newInstance("YEAR", list);
                    newFragment.setItemClickListener(position -> {
                        newFragment.dismiss();
                        txvYear.setText(list.get(position).getYear());
                        selectedYear = list.get(position).getYear();
                        showStep("VARIANT");
                        loadOptions("VARIANT", selectedBrandId, selectedModelId, list.get(position).getYear());
                    });

                } else {
                    newFragment = ListPickerDialog.newInstance("YEAR", list);
                    newFragment.setItemClickListener(position -> {
                        newFragment.dismiss();
                        txvYear.setText(list.get(position).getYear());
                        selectedYear = list.get(position).getYear();
                        showStep("VARIANT");
                        loadOptions("VARIANT", selectedBrandId, selectedModelId, list.get(position).getYear());
                    });
                }

                ft.add(newFragment, ListPickerDialog.class.getSimpleName());
                ft.commit();


            });


        } else if (activeStep.equalsIgnoreCase("VARIANT")) {

            // selectedVariantId is not zeroed here. The kilometre card is disarmed, and only
            // picking a variant re-arms it, which overwrites that id.
            cvSelectVariant.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
            cvSelectKmDriven.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_app_bg));

            updateCalculateButton("");

            cvSelectVariant.setOnClickListener(null);
            cvSelectKmDriven.setOnClickListener(null);

            txvVariant.setText("");
            txvKmDriven.setText("");

            cvSelectVariant.setOnClickListener(view -> {

                // The key is built the same way as in loadOptions, for example "42_2019".
                List<ResaleValueVehicleData> list = variantsByYear.get(selectedModelId + "_" + selectedYear);

                if (list == null || list.size() <= 0) {

                    showStep(activeStep);

                    ToastHelper.showToast(ResaleValueCalculatorActivity.this, getString(R.string.no_result_found), true);

                    return;
                }

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();

                ListPickerDialog newFragment;

                if (radioCar.isChecked()) {
                    newFragment = ListPickerDialog.newInstance("VARIANT", list);
                    newFragment.setItemClickListener(position -> {
                        newFragment.dismiss();
                        txvVariant.setText(list.get(position).getVariantName());
                        selectedVariantId = list.get(position).getVariantId();
                        // Kilometre options need no fetch. cacheAndShowOptions builds them locally
                        // and then reruns showStep("KM_DRIVEN").
                        showStep("KM_DRIVEN");
                        cacheAndShowOptions("KM_DRIVEN", selectedBrandId, selectedModelId, selectedYear, null);
                    });

                } else if (radioBike.isChecked()) {

                    newFragment = ListPickerDialog.newInstance("VARIANT", list);
                    newFragment.setItemClickListener(position -> {
                        newFragment.dismiss();
                        txvVariant.setText(list.get(position).getVariantName());
                        selectedVariantId = list.get(position).getVariantId();
                        showStep("KM_DRIVEN");
                        cacheAndShowOptions("KM_DRIVEN", selectedBrandId, selectedModelId, selectedYear, null);
                    });

                } else {
                    newFragment = ListPickerDialog.newInstance("VARIANT", list);
                    newFragment.setItemClickListener(position -> {
                        newFragment.dismiss();
                        txvVariant.setText(list.get(position).getVariantName());
                        selectedVariantId = list.get(position).getVariantId();
                        showStep("KM_DRIVEN");
                        cacheAndShowOptions("KM_DRIVEN", selectedBrandId, selectedModelId, selectedYear, null);
                    });
                }

                ft.add(newFragment, ListPickerDialog.class.getSimpleName());
                ft.commit();


            });

        } else if (activeStep.equalsIgnoreCase("KM_DRIVEN")) {


            // KM_DRIVEN changes only its own card, because no step follows it. The kilometre
            // choice is not kept in a field; it travels as the argument to updateCalculateButton.
            cvSelectKmDriven.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));

            cvSelectKmDriven.setOnClickListener(view -> {

                // No empty check is needed: the list is filled synchronously right after this step
                // is first shown, before any tap can happen.
                List<ResaleValueVehicleData> list = kmDrivenOptions;

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();

                ListPickerDialog newFragment;

                if (radioCar.isChecked()) {
                    newFragment = ListPickerDialog.newInstance("KM_DRIVEN", list);
                    newFragment.setItemClickListener(position -> {
                        newFragment.dismiss();
                        txvKmDriven.setText(list.get(position).getKmDriven());
                        // Arms the calculate button with this range. Picking another range
                        // replaces the button's listener with one that captures the new value.
                        updateCalculateButton(list.get(position).getKmDriven());
                    });

                } else if (radioBike.isChecked()) {

                    newFragment = ListPickerDialog.newInstance("KM_DRIVEN", list);
                    newFragment.setItemClickListener(position -> {
                        newFragment.dismiss();
                        txvKmDriven.setText(list.get(position).getKmDriven());
                        updateCalculateButton(list.get(position).getKmDriven());
                    });

                } else {
                    newFragment = ListPickerDialog.newInstance("KM_DRIVEN", list);
                    newFragment.setItemClickListener(position -> {
                        newFragment.dismiss();
                        txvKmDriven.setText(list.get(position).getKmDriven());
                        updateCalculateButton(list.get(position).getKmDriven());
                    });
                }

                ft.add(newFragment, ListPickerDialog.class.getSimpleName());
                ft.commit();


            });
        }
    }


    /**
     * Arms the calculate button only when the brand, model and variant ids are above zero and both
     * the year and kmDriven are non-empty. Otherwise it removes the listener, so taps do nothing.
     * The listener captures kmDriven but reads the selected* fields and radio buttons at tap time.
     */
    public final void updateCalculateButton(String kmDriven) {

        if (selectedBrandId > 0
                && selectedModelId > 0
                && !AppUtils.isEmpty(selectedYear)
                && selectedVariantId > 0
                && !AppUtils.isEmpty(kmDriven)) {

            // The request is sent from the ad callback whether or not an ad was shown; adShown is
            // never checked.
            btnCalculateValue.setOnClickListener(view -> actionGate.showAd(new AdManager.AdCallback() {
                @Override
                public void onAdComplete(boolean adShown) {
                    if (!AppUtils.isNetworkAvailable(ResaleValueCalculatorActivity.this)) {
                        ToastHelper.showToast(ResaleValueCalculatorActivity.this, getString(R.string.no_network_message), true);
                        return;
                    }

                    HashMap<String, Object> dataMap = new HashMap<>();
                    // The vehicle type falls back to SCOOTER when neither car nor bike is checked.
                    dataMap.put("vehicle_type", radioCar.isChecked() ? "CAR" : (radioBike.isChecked() ? "BIKE" : "SCOOTER"));
                    // Ids are sent as strings. Year and kilometre range are sent as held, for
                    // example "2019" and "10000 - 20000".
                    dataMap.put("brand_id", String.valueOf(selectedBrandId));
                    dataMap.put("model_id", String.valueOf(selectedModelId));
                    dataMap.put("year", selectedYear);
                    dataMap.put("variant_id", String.valueOf(selectedVariantId));
                    dataMap.put("km_driven", kmDriven);


                    ApiClient.getInstance().calculateResaleValue(
                            ResaleValueCalculatorActivity.this,
                            dataMap,
                            true,
                            new ApiClient.ResponseCallback<VehicleValuationDataResponse>() {

                                @Override
                                public void onResponse(VehicleValuationDataResponse response) {
                                    // Success requires status 200 and at least one price
                                    // valuation. Anything else, including a null body, shows the
                                    // generic error.
                                    if (response != null
                                            && response.getStatusCode() == 200
                                            && response.getData() != null
                                            && response.getData().getPriceValuations() != null
                                            && response.getData().getPriceValuations().size() > 0) {
                                        // Passes the choices and the whole response to
                                        // ResaleValueResultActivity. This screen is not finished,
                                        // so its selections are still there when the user comes
                                        // back.
                                        Intent intent = new Intent(ResaleValueCalculatorActivity.this, ResaleValueResultActivity.class);
                                        intent.putExtra("VEHICLE_TYPE", radioCar.isChecked() ? "CAR" : (radioBike.isChecked() ? "BIKE" : "SCOOTER"));
                                        intent.putExtra("SELECTED_BRAND_ID", selectedBrandId);
                                        intent.putExtra("SELECTED_MODEL_ID", selectedModelId);
                                        intent.putExtra("SELECTED_YEAR", selectedYear);
                                        intent.putExtra("SELECTED_VARIANT_ID", selectedVariantId);
                                        intent.putExtra("KM_DRIVEN", kmDriven);
                                        intent.putExtra("RESPONSE", response);
                                        startActivity(intent);
                                    } else {
                                        ToastHelper.showToast(ResaleValueCalculatorActivity.this, getString(R.string.error_message), true);
                                    }
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    ToastHelper.showToast(ResaleValueCalculatorActivity.this, getString(R.string.error_message), true);
                                }
                            }
                    );
                }

            }));

        } else {

            btnCalculateValue.setOnClickListener(null);

        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_resale_value_calculator);

        TextView titleToolbar = findViewById(R.id.action_bar_title);
        titleToolbar.setText(R.string.activity_resale_value_calculator);


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Created before any listener that uses it; the calculate button can only be armed later.
        actionGate = new AdManager(this);

        // loadBannerAd looks up its own container, so it does not depend on the fields bound
        // below.
        loadBannerAd();
        // Incremented on every onCreate, including when the activity is recreated.
        MyApplication.resaleCalculatorOpenCount++;

        // All views must be bound before loadBrands runs. Its offline path calls showStep
        // synchronously, and showStep touches these cards and text views.
        radioCar = findViewById(R.id.radioCar);
        radioBike = findViewById(R.id.radioBike);
        radioScooter = findViewById(R.id.radioScooter);
        cvSelectBrand = findViewById(R.id.cvSelectBrand);
        cvSelectModel = findViewById(R.id.cvSelectModel);
        cvSelectYear = findViewById(R.id.cvSelectYear);
        cvSelectVariant = findViewById(R.id.cvSelectVariant);
        cvSelectKmDriven = findViewById(R.id.cvSelectKmDriven);

        txvBrand = findViewById(R.id.txvBrand);
        txvModel = findViewById(R.id.txvModel);
        txvYear = findViewById(R.id.txvYear);
        txvVariant = findViewById(R.id.txvVariant);
        txvKmDriven = findViewById(R.id.txvKmDriven);

        btnCalculateValue = findViewById(R.id.btnCalculateValue);


        radioCar.setOnClickListener(view -> {

            // The three buttons are kept mutually exclusive by hand. Every switch resets the form
            // to the brand step, because brand lists differ per vehicle type.
            radioCar.setChecked(true);
            radioBike.setChecked(false);
            radioScooter.setChecked(false);
            showStep("BRAND");

        });

        radioBike.setOnClickListener(view -> {

            radioCar.setChecked(false);
            radioBike.setChecked(true);
            radioScooter.setChecked(false);
            showStep("BRAND");

        });

        radioScooter.setOnClickListener(view -> {

            radioCar.setChecked(false);
            radioBike.setChecked(false);
            radioScooter.setChecked(true);
            showStep("BRAND");

        });

        // Runs last, after the views and radio listeners exist, since every outcome ends in
        // showStep.
        loadBrands();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar's home item goes back. Every other item is passed to super, and true is returned
     * for it as well, ignoring super's result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle toolbar back button click
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        super.onOptionsItemSelected(item);
        return true;
    }
}
