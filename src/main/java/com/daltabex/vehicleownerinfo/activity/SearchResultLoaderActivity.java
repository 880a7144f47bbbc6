/*
 * Looks up the challans for one RC or DL number and shows the result on one screen. onCreate reads
 * the number, type and action from the intent, records the search when the action is SAVE, then
 * shows the loader. The loader calls fetchChallans, and the answer ends in either showChallans or
 * showError. Both of these dismiss the loader, and the error button either reruns the whole cycle
 * through startLoading or goes back.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.ChallanDetailsResponse;
import com.example.datamodels.SearchChallanHistory;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.widget.CustomLoaderScreen;

import adapters.ChallanAdapter;

import api.ApiClient;

import app.db.ChallanHistoryStore;

import base.BaseActivity;

import utils.AppUtils;

/**
 * Challan lookup for one RC/DL number: the loader while the call runs, then the challan list, or
 * the no-network, no-challan or error state, each with a way on.
 */
public class SearchResultLoaderActivity extends BaseActivity {

    /**
     * Copied from the intent extras REGISTRATION_NO, SEARCH_TYPE and ACTION; any of them is null
     * when its extra is missing.
     */
    public String registrationNo, searchType, action;
    public CustomLoaderScreen loaderScreen;
    public RecyclerView challanRecyclerView;
    public LinearLayout errorContainer;
    public ImageView errorImageView;
    public TextView titleTextView, subtitleTextView;
    public Button actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_loader);

        registrationNo = getIntent().getStringExtra("REGISTRATION_NO");
        searchType = getIntent().getStringExtra("SEARCH_TYPE");
        action = getIntent().getStringExtra("ACTION");

        ((TextView) findViewById(R.id.action_bar_title)).setText(AppUtils.isEmpty(registrationNo) ? "" : registrationNo);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        loaderScreen = findViewById(R.id.customLoader);
        challanRecyclerView = findViewById(R.id.recyclerViewChallans);
        challanRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        errorContainer = findViewById(R.id.errorContainer);
        errorImageView = findViewById(R.id.errorImageView);
        titleTextView = findViewById(R.id.titleTextView);
        subtitleTextView = findViewById(R.id.subtitleTextView);
        actionButton = findViewById(R.id.actionButton);

        // The detail screens send SAVE, and the search is then recorded in the challan history;
        // the search screen saves it itself before it comes here.
        if (!AppUtils.isEmpty(action) && action.equalsIgnoreCase("SAVE")) {
            try {
                SearchChallanHistory history = new SearchChallanHistory();
                history.setRegistrationNo(registrationNo);
                history.setSearchType(searchType);
                // Storage failures are swallowed so that the lookup still runs.
                new ChallanHistoryStore(this).save(history, true);
            } catch (Exception ignored) { }
        }

        // The first load takes the same path as a retry, so both start with the list and the error
        // view hidden.
        startLoading();
    }

    /**
     * Shows the loader, which starts the fetch once it is up.
     */
    public final void startLoading() {
        // Both result views are hidden first, so a retry never shows the previous challan list or
        // error behind the loader.
        errorContainer.setVisibility(View.GONE);
        challanRecyclerView.setVisibility(View.GONE);
        // setProgress makes the loader visible again, and it must come before setCallback, because
        // the posted callback only fires while the loader is showing.
        loaderScreen.setProgress(0);
        loaderScreen.setCallback(this::fetchChallans);
    }

    public void fetchChallans() {
        // The network is checked only here, so every retry checks it again; with no network, a
        // retry is offered.
        if (!AppUtils.isNetworkAvailable(this)) {
            showError(R.drawable.wifi, getString(R.string.txt_connection_error_title), getString(R.string.no_network_message), true);
            return;
        }
        ApiClient.getInstance().getChallanDetails(this, registrationNo, false, false, new ApiClient.ResponseCallback<ChallanDetailsResponse>() {
            @Override
            public void onResponse(ChallanDetailsResponse response) {
                // Example: status 200 with two challans shows the list. Status 200 with an empty
                // list, or 404, shows the no-challan state. Status 500 shows the server's message,
                // or the generic one when that is empty, with a retry.
                if (response != null && response.getStatusCode() == 200 && response.getDetails() != null && !response.getDetails().isEmpty()) {
                    showChallans(response);
                } else if (response != null && (response.getStatusCode() == 200 || response.getStatusCode() == 404)) {
                    // A number with no challans is an answer, not an error: no retry is offered.
                    showError(R.drawable.empty_folder, getString(R.string.oops), getString(R.string.no_challan_found), false);
                } else {
                    showError(R.drawable.bug, getString(R.string.oops), response == null || AppUtils.isEmpty(response.getStatusMessage())
                            ? getString(R.string.error_message) : response.getStatusMessage(), true);
                }
            }

            @Override
            public void onError(String errorMessage) {
                showError(R.drawable.bug, getString(R.string.oops), AppUtils.isEmpty(errorMessage) ? getString(R.string.error_message) : errorMessage, true);
            }
        });
    }

    public void showChallans(ChallanDetailsResponse response) {
        loaderScreen.dismiss();
        // A new adapter is set every time, so a retried lookup replaces the earlier list.
        challanRecyclerView.setAdapter(new ChallanAdapter(this, response.getDetails()));
        challanRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * retry true offers a retry of the same number; false sends the user back to search again.
     */
    public void showError(int imageRes, String title, String message, boolean retry) {
        loaderScreen.dismiss();
        errorImageView.setImageResource(imageRes);
        titleTextView.setText(title);
        subtitleTextView.setText(message);
        if (retry) {
            actionButton.setText(getString(R.string.btn_retry));
            // The button's listener is replaced on every call, so it only ever carries the action
            // of the latest error.
            actionButton.setOnClickListener(v -> startLoading());
        } else {
            actionButton.setText(getString(R.string.btn_go_back_search_again));
            actionButton.setOnClickListener(v -> onBackPressed());
        }
        errorContainer.setVisibility(View.VISIBLE);
    }
}
