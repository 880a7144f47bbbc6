/*
 * Runs one vehicle lookup behind the loader and always ends by opening VehicleDetailsActivity and
 * finishing. The loader calls fetchVehicleDetails, which shows a backend record, falls back to
 * fetchFromExternalSource and then compileDetails, or reports an error. Every path ends in
 * openResultScreen. vehicleResponse is the state shared along this chain: each step replaces it,
 * and whatever it holds at the end goes to the result screen.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.example.datamodels.ExternalVehicleDetailsResponse;
import com.example.datamodels.SearchVehicleHistory;
import com.example.datamodels.VehicleDetailsResponse;
import com.google.gson.Gson;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;
import com.daltabex.vehicleownerinfo.widget.CustomLoaderScreen;

import base.BaseActivity;

import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;

import api.ApiClient;

import app.db.SearchVehicleHistoryStore;

import app.license.VehicleDetailsParser;

import utils.ApiUrls;

import static utils.AppUtils.isNetworkAvailable;
import static utils.AppUtils.isEmpty;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Drives one vehicle lookup: the own backend first, the outside source when the backend has no
 * record (its answer compiled by the backend and pushed back to it), then hands whatever was found
 * to VehicleDetailsActivity and closes itself.
 */
public class SearchVehicleDetailsLoaderActivity extends BaseActivity {
    /**
     * Copied from the intent extras and passed on to the result screen unchanged.
     */
    public String registrationNo, action, searchType;
    public CustomLoaderScreen loaderScreen;
    /**
     * The parsed backend answer, or null; the result screen receives it whatever the outcome.
     */
    public VehicleDetailsResponse vehicleResponse;
    public FrameLayout adContainer;

    /**
     * Ad failures are swallowed so a broken banner never blocks the lookup.
     */
    public void loadBannerAd() {
        try {
            adContainer = findViewById(R.id.ad_view_container);
            // An "off" preference hides the container; any other value is passed on to the banner.
            String bannerSetting = IkhedutPrefReader.open(this).readString("tag_i_khedut_bnr", "0");
            if (bannerSetting.equalsIgnoreCase("off")) {
                adContainer.setVisibility(View.GONE);
                return;
            }
            // "0" builds a fresh banner for this screen; otherwise the application-wide banner
            // view is moved here.
            View adView;
            if (MyApplication.bannerMethod.equalsIgnoreCase("0"))
                adView = new AdBannerView(this, getString(R.string.admob_adptive_bnr_id_for_all), getString(R.string.fb_banner_ad_id), bannerSetting).detachRootView();
            else
                adView = MyApplication.getInstance().bannerAd.detachRootView();
            if (adView == null) return;
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_loader);
        // The banner is set up before the extras are read, and its errors are caught inside, so it
        // cannot stop the lookup.
        loadBannerAd();
        registrationNo = getIntent().getStringExtra("REGISTRATION_NO");
        action = getIntent().getStringExtra("ACTION");
        searchType = getIntent().getStringExtra("TYPE");

        // The search is recorded before any fetch, so it stays in history even if the lookup
        // fails; storage errors are ignored.
        if (!isEmpty(action) && action.equalsIgnoreCase("SAVE")) {
            try {
                SearchVehicleHistory entity = new SearchVehicleHistory();
                entity.setRegistrationNo(registrationNo);
                // Only the number is set here; showFoundDetails adds the owner name later, once it
                // is known.
                new SearchVehicleHistoryStore(this).saveHistory(entity, true);
            } catch (Exception ignored) { }
        }

        // Fetching starts when the loader invokes the callback.
        loaderScreen = findViewById(R.id.customLoader);
        // setProgress makes the loader visible, and it must come before setCallback, whose posted
        // call only runs while the loader is showing.
        loaderScreen.setProgress(0);
        loaderScreen.setCallback(this::fetchVehicleDetails);
    }

    public void fetchVehicleDetails() {
        // No network goes straight to the no_internet screen.
        if (!isNetworkAvailable(this)) {
            // The flags false, false, false give the no_internet status; the empty message is not
            // sent in that case.
            openResultScreen(false, false, false, "");
            return;
        }
        ApiClient.getInstance().getVehicleDetails(this, registrationNo, false, false, false, new ApiClient.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // If parsing fails, vehicleResponse keeps what it held before, which is null
                    // on this first call, so the answer then goes to the error branch.
                    vehicleResponse = new Gson().fromJson(response.toString(), VehicleDetailsResponse.class);
                } catch (Exception ignored) { }

                // Example: status 200 with details opens the found screen. Status 200 without
                // details, or 404, goes to the outside source. Status 500 opens the error screen
                // with the server's status message.
                if (vehicleResponse != null && vehicleResponse.getStatusCode() == 200 && vehicleResponse.getDetails() != null) {
                    showFoundDetails();
                } else if (vehicleResponse != null && (vehicleResponse.getStatusCode() == 404 || vehicleResponse.getStatusCode() == 200)) {
                    // The backend has no record (404, or 200 without details): ask the outside
                    // source.
                    fetchFromExternalSource();
                } else {
                    // A status other than 200 or 404, or an answer that could not be parsed, is an
                    // error; the message is empty only when nothing was parsed.
                    openResultScreen(true, true, false, vehicleResponse == null ? "" : vehicleResponse.getStatusMessage());
                }
            }

            @Override
            public void onError(String message) {
                // Transport failures also land on the error screen, with the message the client
                // gave.
                openResultScreen(true, true, false, message);
            }
        });
    }

    /**
     * The outside source is asked with the parameter list of the status settings; without one the
     * number counts as not found. Its answer is decrypted by VehicleDetailsParser.
     */
    public void fetchFromExternalSource() {
        // Cleared so that the backend's empty answer is not passed on when the outside lookup
        // fails or finds nothing.
        vehicleResponse = null;
        if (ApiUrls.externalVehicleParams == null || ApiUrls.externalVehicleParams.length == 0) {
            // Without parameters, the number is reported as not found, with no message.
            openResultScreen(true, false, true, "");
            return;
        }
        ApiClient.getInstance().getExternalVehicleDetails(this, registrationNo, ApiUrls.externalVehicleParams, false, new ApiClient.ResponseCallback<String>() {
            @Override
            public void onResponse(String data) {
                ExternalVehicleDetailsResponse externalResponse = VehicleDetailsParser.parse(data);
                if (externalResponse == null) {
                    // An answer that can't be read is an error; one without a record is not found.
                    openResultScreen(true, true, false, "");
                } else if (externalResponse.getStatusCode() != 200 || externalResponse.getResult() == null) {
                    openResultScreen(true, false, true, externalResponse.getStatusMessage());
                } else {
                    // The backend compiles the raw string, not the parsed result.
                    compileDetails(data);
                }
            }

            @Override
            public void onError(String message) {
                openResultScreen(true, true, false, message);
            }
        });
    }

    /**
     * The backend compiles the outside source's answer, as it came, into its own vehicle details
     * answer.
     */
    public void compileDetails(String externalData) {
        ApiClient.getInstance().compileVehicleDetails(this, registrationNo, externalData, false, new ApiClient.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // As in fetchVehicleDetails, a parse failure keeps the earlier value, which is
                    // null here because fetchFromExternalSource cleared it.
                    vehicleResponse = new Gson().fromJson(response.toString(), VehicleDetailsResponse.class);
                } catch (Exception ignored) { }

                if (vehicleResponse != null && vehicleResponse.getStatusCode() == 200 && vehicleResponse.getDetails() != null) {
                    // The push is only started here; showFoundDetails then opens the result and
                    // finishes without waiting for it.
                    pushDetails();
                    showFoundDetails();
                } else {
                    // Any compile answer other than 200 with details is treated as an error, never
                    // as not found.
                    openResultScreen(true, true, false, vehicleResponse == null ? "" : vehicleResponse.getStatusMessage());
                }
            }

            @Override
            public void onError(String message) {
                openResultScreen(true, true, false, message);
            }
        });
    }

    /**
     * Hands the compiled details back to the backend, so later look-ups find the number there. The
     * answer is not waited for.
     */
    public void pushDetails() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("registrationNo", registrationNo);
        // Gson turns the details into one JSON string, which is sent as a single value rather than
        // a nested object.
        params.put("details", new Gson().toJson(vehicleResponse.getDetails()));
        // Both results are ignored, so a failed push changes nothing on screen.
        ApiClient.getInstance().pushVehicleDetails(this, params, new ApiClient.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    /**
     * The owner name found is kept on the history entry of the number; storage errors are
     * ignored.
     */
    public void showFoundDetails() {
        try {
            SearchVehicleHistoryStore historyStore = new SearchVehicleHistoryStore(this);
            // Only an entry that already exists for the number is updated and none is created
            // here, so a lookup without ACTION SAVE and no earlier entry leaves the history as it
            // was.
            SearchVehicleHistory history = historyStore.getHistoryByRegistrationNo(registrationNo, false);
            if (history != null) {
                history.setName(vehicleResponse.getDetails().getOwnerName());
                historyStore.saveHistory(history, true);
            }
        } catch (Exception ignored) { }
        // The flags true, false, false give data_available.
        openResultScreen(true, false, false, "");
    }

    /**
     * status false means no internet and overrides the other flags; isNotFound takes precedence
     * over isWrong.
     */
    public void openResultScreen(boolean status, boolean isWrong, boolean isNotFound, String serverMessage) {
        if (loaderScreen != null && loaderScreen.isShowing())
            loaderScreen.dismiss();

        Intent intent = new Intent(this, VehicleDetailsActivity.class);
        intent.putExtra("REGISTRATION_NO", registrationNo);
        intent.putExtra("ACTION", action);
        intent.putExtra("TYPE", searchType);
        // Sent on every outcome, so the result screen may get null or an answer without details.
        intent.putExtra("VEHICLE_DETAILS_DATA", vehicleResponse);
        // Example: (true, true, true, msg) sends no_data_available with msg; (true, true, false,
        // msg) sends error; (false, …) sends no_internet whatever the other flags are.
        if (status) {
            if (isNotFound) {
                intent.putExtra("data_fetch_status", "no_data_available");
                intent.putExtra("data_fetch_status_message", serverMessage);
            } else if (isWrong) {
                intent.putExtra("data_fetch_status", "error");
                intent.putExtra("data_fetch_status_message", serverMessage);
            } else intent.putExtra("data_fetch_status", "data_available");
        } else {
            intent.putExtra("data_fetch_status", "no_internet");
        }
        startActivity(intent);
        // The loader finishes, so back from the result screen does not return to it.
        finish();
    }
}
