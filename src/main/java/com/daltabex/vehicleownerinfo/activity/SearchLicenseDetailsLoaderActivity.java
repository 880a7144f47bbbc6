/*
 * Shows a loading screen while it looks up a driving licence by number and optional date of birth,
 * then hands the result to LicenseDetailsActivity. A cached response in the local history store is
 * used first. Otherwise the loader screen is given either the API lookup or the scraper lookup,
 * and the two can fall back to each other. Every path ends in openResultScreen, which passes along
 * the shared licenseResponse field and a status string and then closes this screen. Successful
 * lookups are written to both history stores before the result screen opens.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.example.datamodels.LicenseDetails;
import com.example.datamodels.LicenseDetailsDatabaseModel;
import com.example.datamodels.LicenseDetailsResponse;
import com.example.datamodels.SearchLicenseHistory;
import com.google.gson.Gson;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;
import com.daltabex.vehicleownerinfo.widget.CustomLoaderScreen;

import base.BaseActivity;

import app.ads.AdBannerView;

import app.ads.IkhedutPrefReader;

import api.LicenseScraperTask;

import api.ApiClient;

import app.db.LicenseDetailsHistoryStore;

import app.db.SearchLicenseHistoryStore;

import app.license.LicenseLogger;

import utils.ApiUrls;

import static utils.AppUtils.isNetworkAvailable;
import static utils.AppUtils.isEmpty;

import org.json.JSONObject;

public class SearchLicenseDetailsLoaderActivity extends BaseActivity {
    /**
     * Read from the launching intent in onCreate; every lookup and the result intent reuse these
     * values, and an empty dob limits which fallbacks run.
     */
    public String dlNumber, dob, action;
    public CustomLoaderScreen loaderScreen;
    /**
     * Holds the parsed result from the cache, the API or the scraper. It is passed to the result
     * screen even on error paths, so it may be null or stale there.
     */
    public LicenseDetailsResponse licenseResponse;
    /**
     * Counts scraper runs and caps the scraper/API retry loop; it is raised only in
     * fetchLicenseFromScraper.
     */
    public int retryCount = 0;
    public FrameLayout adContainer;

    /**
     * A "tag_i_khedut_bnr" setting of "off" hides the ad area. Otherwise a bannerMethod of "0"
     * builds a new banner for this screen, and any other value reuses the application's shared
     * banner view. Any exception is printed and swallowed, so an ad problem never stops onCreate.
     */
    public void
    loadBannerAd() {
        try {
            adContainer = findViewById(R.id.ad_view_container);

            String bannerSetting = IkhedutPrefReader.open(this).readString("tag_i_khedut_bnr", "0");
            if (bannerSetting.equalsIgnoreCase("off")) {
                adContainer.setVisibility(View.GONE);
            } else {
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    AdBannerView adBannerView = new AdBannerView(this, getString(R.string.admob_adptive_bnr_id_for_all), getString(R.string.fb_banner_ad_id), bannerSetting);
                    View adView = adBannerView.detachRootView();
                    // With no view to show, the container keeps whatever it already holds.
                    if (adView == null) return;
                    // Clearing first keeps the container from stacking more than one banner.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);

                } else {
                    if (MyApplication.bannerMethod.equalsIgnoreCase("0")) return;
                    View view = MyApplication.getInstance().bannerAd.detachRootView();
                    if (view == null) return;
                    adContainer.removeAllViews();
                    adContainer.addView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_loader);
        loadBannerAd();
        dlNumber = getIntent().getStringExtra("DL_NO");
        dob = getIntent().getStringExtra("DOB");
        action = getIntent().getStringExtra("ACTION");

        // For a "SAVE" action the search is written to history before any lookup starts, so it is
        // recorded even if the lookup later fails.
        if (!isEmpty(action) && action.equalsIgnoreCase("SAVE")) {
            try {
                SearchLicenseHistory entity = new SearchLicenseHistory();
                entity.setDlNo(dlNumber);
                // The date of birth is stored only when one was entered.
                if (!isEmpty(dob)) entity.setDob(dob);
                SearchLicenseHistoryStore historyStore = new SearchLicenseHistoryStore(this);
                historyStore.saveHistory(entity, true);
            } catch (Exception ignored) { }

        }

        loaderScreen = findViewById(R.id.customLoader);
        // The cache is checked before the loader is armed, so a cached hit opens the result screen
        // without any network call.
        loadFromLocalDb();
    }

    //region Retrieving details from the local DB
    public final void loadFromLocalDb() {
        try {
            LicenseDetailsHistoryStore licenseDetailsHistoryStore = new LicenseDetailsHistoryStore(this);
            // Takes the most recent stored entry for this number. Its data is the JSON of a
            // LicenseDetailsResponse, written by either fetch path.
            LicenseDetailsDatabaseModel licenseDetailsDatabaseModel = licenseDetailsHistoryStore.getLatestByDlNo(dlNumber);
            if (licenseDetailsDatabaseModel != null && licenseDetailsDatabaseModel.getData() != null) {
                licenseResponse = new Gson().fromJson(licenseDetailsDatabaseModel.getData(), LicenseDetailsResponse.class);

                // event bundle, built but not logged
                Bundle bundle = new Bundle();
                String eventName;
                if (!isEmpty(dob))
                    eventName = dlNumber + " " + dob + " " + "LOCAL_DB";
                else eventName = dlNumber + " " + "LOCAL_DB";
                bundle.putString("VIEW_LICENSE_DETAILS", eventName);
                bundle.putString("content_type", "LICENSE_DETAILS");

                openResultScreen(true, false, false, "");
                return;
            } else {
                setLoaderCallback();
            }
        } catch (Exception e) {
            // If parsing set licenseResponse before a later step threw, that cached result is
            // still shown; otherwise the lookup falls through to a fresh fetch.
            if (licenseResponse == null) {
                setLoaderCallback();
            } else {
                openResultScreen(true, false, false, "");
            }
        }
    }

    public final void setLoaderCallback() {
        // The progress starts at zero, and the chosen fetch is registered as the loader's callback
        // instead of being called here.
        loaderScreen.setProgress(0);
        CustomLoaderScreen.StartCallback callback;
        // Only a licenseApiMode of "NEW" picks the API; every other case, with or without scraper
        // URLs, registers the scraper.
        if (!isEmpty(ApiUrls.licenseApiMode) && ApiUrls.licenseApiMode.equalsIgnoreCase("NEW")) {
            callback = this::fetchLicenseFromApi;
        } else if (!isEmpty(ApiUrls.scraperHost) && !isEmpty(ApiUrls.scraperBaseUrl)
                && !isEmpty(ApiUrls.scraperPageUrl) && !isEmpty(ApiUrls.scraperFormUrl) && !isEmpty(ApiUrls.scraperCaptchaUrl)) {
            callback = this::fetchLicenseFromScraper;
        } else {
            callback = this::fetchLicenseFromScraper;
        }
        loaderScreen.setCallback(callback);
    }
    //endregion

    public void fetchLicenseFromScraper() {
        // Raised before the task runs, so the first attempt sees 1.
        retryCount++;
        new LicenseScraperTask(this, "", new LicenseScraperTask.Callback() {
            @Override
            public void onSuccess(LicenseDetails details) {
                // The callbacks are posted to the UI thread because the handlers start an activity
                // and touch views.
                runOnUiThread(() -> handleFetchedDetails(details));
            }

            @Override
            public void onNotFound() {
                runOnUiThread(() -> openResultScreen(true, false, true, ""));
            }

            @Override
            public void onFailure(String errorMessage) {
                runOnUiThread(() -> {
                    // Failures alternate with API attempts. With a dob, failures everywhere run:
                    // scraper (1) → API → scraper (2) → API → scraper (3) → error screen.
                    if (retryCount <= 2) {
                        fetchLicenseFromApi();
                    } else {
                        runOnUiThread(() -> openResultScreen(true, true, false, getString(R.string.no_license_info)));
                    }
                });
            }
        }).execute(dlNumber, dob);
    }

    public void fetchLicenseFromApi() {
        // Without a network the result screen opens with status false, which it reports as
        // "no_internet".
        if (!isNetworkAvailable(this)) {
            openResultScreen(false, false, false, "");
            return;
        }
        ApiClient.getInstance().getLicenseDetails(this, dlNumber, dob, false, false, new ApiClient.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A parse failure is ignored and leaves licenseResponse at its previous value,
                    // which the checks below treat as a null response when nothing came before.
                    licenseResponse = new Gson().fromJson(response.toString(), LicenseDetailsResponse.class);
                } catch (Exception ignored) { }

                String eventName;
                if (!isEmpty(dob))
                    eventName = dlNumber + " " + dob + " " + "INTERNAL_SERVER ";
                else eventName = dlNumber + " " + "INTERNAL_SERVER ";

                // For example, "X 01-01-1990 INTERNAL_SERVER 404 Not Found" when a status of 404
                // comes back with that message.
                if (licenseResponse == null) eventName += "500 " + "Null Response";
                else eventName += licenseResponse.getStatusCode() + " " + licenseResponse.getStatusMessage();

                // event bundle, built but not logged
                Bundle bundle = new Bundle();
                bundle.putString("VIEW_LICENSE_DETAILS", eventName);
                bundle.putString("content_type", "LICENSE_DETAILS");

                // A 200 with no details counts as not found; a 200 with details is cached and
                // shown.
                if (licenseResponse != null && licenseResponse.getStatusCode() == 200) {
                    if (licenseResponse.getDetails() == null) {
                        openResultScreen(true, false, true, "");
                        return;
                    }

                    try {
                        LicenseDetailsHistoryStore licenseDetailsHistoryStore = new LicenseDetailsHistoryStore(SearchLicenseDetailsLoaderActivity.this);
                        // The raw response JSON is stored, in the same form loadFromLocalDb later
                        // parses.
                        licenseDetailsHistoryStore.insertHistory(dlNumber, dob, response.toString());


                        SearchLicenseHistoryStore searchLicenseHistoryStore = new SearchLicenseHistoryStore(SearchLicenseDetailsLoaderActivity.this);
                        SearchLicenseHistory searchLicenseHistory = searchLicenseHistoryStore.getHistoryByDlNo(dlNumber, true);
                        if (searchLicenseHistory == null) {
                            searchLicenseHistory = new SearchLicenseHistory();
                            searchLicenseHistory.setDlNo(dlNumber);
                            // An existing history row keeps its own date; a new row uses the
                            // entered date or, failing that, the one from the response.
                            searchLicenseHistory.setDob(!isEmpty(dob) ? dob : licenseResponse.getDetails().getDob());
                        }
                        searchLicenseHistory.setName(licenseResponse.getDetails().getHolderName());
                        searchLicenseHistoryStore.saveHistory(searchLicenseHistory, true);

                        openResultScreen(true, false, false, "");
                    } catch (Exception e) {
                        // If storing fails, the scraper is tried when a dob exists; without one
                        // the error screen opens.
                        if (!isEmpty(dob)) fetchLicenseFromScraper();
                        else openResultScreen(true, true, false, getString(R.string.no_license_info));
                    }
                    return;
                }

                // Statuses 201–499 other than 404 try the scraper when a dob exists. A 404 is
                // reported as not found, and a null response, a status below 200 or one of 500 and
                // up also tries the scraper. Every case left over falls to the error screen at the
                // end.
                if (licenseResponse != null && licenseResponse.getStatusCode() > 200 && licenseResponse.getStatusCode() < 500 && licenseResponse.getStatusCode() != 404) {
                    if (!isEmpty(dob)) {
                        fetchLicenseFromScraper();
                        return;
                    }
                } else if (licenseResponse != null && licenseResponse.getStatusCode() == 404) {
                    openResultScreen(true, false, true, "");
                    return;
                } else {
                    if (!isEmpty(dob)) {
                        fetchLicenseFromScraper();
                        return;
                    }
                }
                openResultScreen(true, true, false, getString(R.string.no_license_info));
            }

            @Override
            public void onError(String message) {
                // Transport errors follow the same rule: scraper with a dob, otherwise the error
                // screen with the client's message.
                if (!isEmpty(dob)) {
                    fetchLicenseFromScraper();
                } else {
                    openResultScreen(true, true, false, message);
                }
            }
        });
    }

    public void handleFetchedDetails(LicenseDetails licenseDetails) {
        String eventName;
        if (isEmpty(dob)) eventName = dlNumber;
        else eventName = dlNumber + " " + dob + " " + "LOCAL_SOURCE ";

        // Suffixes encode the outcome: null gives "500 Null Response", a filled result "200
        // Success", an empty one "404 Info Not Found".
        if (licenseDetails == null) eventName += "500 " + "Null Response";
        else {
            if (!licenseDetails.isEmptyResponse()) eventName += "200 " + "Success";
            else eventName += "404 " + "Info Not Found";
        }

        // event bundle, built but not logged
        Bundle bundle = new Bundle();
        bundle.putString("VIEW_LICENSE_DETAILS", eventName);
        bundle.putString("content_type", "LICENSE_DETAILS");

        // Both a null and an empty scraper result show as not found and are never cached.
        if (licenseDetails == null || licenseDetails.isEmptyResponse()) {
            openResultScreen(true, false, true, "");
            return;
        }

        try {
            // A logging failure is ignored so that it cannot block the result.
            LicenseLogger.logLicenseDetails(this, licenseDetails);
        } catch (Exception ignored) { }

        try {
            // The scraper result is wrapped as a 200 response so the cached JSON matches the API's
            // format and loadFromLocalDb can read it back.
            licenseResponse = new LicenseDetailsResponse(200, "Success", licenseDetails);
            new LicenseDetailsHistoryStore(this).insertHistory(dlNumber, dob, new Gson().toJson(licenseResponse, LicenseDetailsResponse.class));

            SearchLicenseHistoryStore searchLicenseHistoryStore = new SearchLicenseHistoryStore(this);
            SearchLicenseHistory searchLicenseHistory = searchLicenseHistoryStore.getHistoryByDlNo(dlNumber, true);
            if (searchLicenseHistory == null) {
                searchLicenseHistory = new SearchLicenseHistory();
                searchLicenseHistory.setDlNo(dlNumber);
                searchLicenseHistory.setDob(!isEmpty(dob) ? dob : licenseDetails.getDob());
            }
            searchLicenseHistory.setName(licenseDetails.getHolderName());
            searchLicenseHistoryStore.saveHistory(searchLicenseHistory, true);

            openResultScreen(true, false, false, "");
        } catch (Exception e) {
            // A storage failure here retries through the API, which can loop back to the scraper
            // while retryCount allows; after the third scraper run it ends on the error screen.
            if (retryCount <= 2) {
                fetchLicenseFromApi();
            } else {
                openResultScreen(true, true, false, getString(R.string.no_license_info));
            }
        }
    }

    /**
     * status false means no network. Otherwise isNotFound takes precedence over isWrong, and
     * neither set means data is available. serverMessage is sent only for the not-found and error
     * cases.
     */
    public void openResultScreen(boolean status, boolean isWrong, boolean isNotFound, String serverMessage) {

        // The loader is dismissed only while it is showing.
        if (loaderScreen != null && loaderScreen.isShowing())
            loaderScreen.dismiss();

        Intent intent = new Intent(this, LicenseDetailsActivity.class);
        intent.putExtra("DL_NO", dlNumber);
        intent.putExtra("DOB", dob);
        intent.putExtra("ACTION", action);
        intent.putExtra("LICENSE_DETAILS_DATA", licenseResponse);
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
        // Finishing removes this loader from the back stack, so going back from the result does
        // not rerun the lookup.
        finish();
    }


}
