/*
 * Shows the fuel states and their cities so the user can pick one. The list starts empty and is
 * filled once by the fuel-cities call. Every edit of the search box is passed to the state adapter
 * as a filter string. A failed or unusable answer leaves the list empty and shows the generic
 * error toast.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.FuelCityResponse;
import com.daltabex.vehicleownerinfo.R;

import adapters.FuelStateAdapter;
import api.ApiClient;
import app.license.ToastHelper;
import base.BaseActivity;

/**
 * Fuel city picker, started for result 121 by HomeAdapter. Lists the states with their cities;
 * a tap on a city returns it through FuelCityAdapter (result 100, "FUEL_CITY").
 */
public class FuelCitySearchingActivity extends BaseActivity {

    public EditText searchText;
    public RecyclerView statesList;
    /**
     * The text watcher and the API callback both use this adapter, so they act on the same list.
     */
    public FuelStateAdapter stateAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_city_searching);
        searchText = findViewById(R.id.edtSearchCity);
        statesList = findViewById(R.id.rvStates);
        statesList.setLayoutManager(new LinearLayoutManager(this));
        // Empty until the cities arrive.
        stateAdapter = new FuelStateAdapter(this, null);
        statesList.setAdapter(stateAdapter);

        // Every change of the search text filters the states and cities.
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is passed each time, not just the change, so deleting
                // characters widens the filter again.
                stateAdapter.filter(s.toString());
            }
        });

        ApiClient.getInstance().getFuelCities(this, true, new ApiClient.ResponseCallback<FuelCityResponse>() {
            @Override
            public void onResponse(FuelCityResponse response) {
                // Only a 200 status with data fills the list; a null answer, another status or
                // null data all end in the same toast.
                if (response != null && response.getStatusCode() == 200 && response.getData() != null) {
                    stateAdapter.setStateCities(response.getData());
                } else {
                    ToastHelper.showToast(FuelCitySearchingActivity.this, getString(R.string.error_message), false);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Transport errors get the same toast; the message received is not shown.
                ToastHelper.showToast(FuelCitySearchingActivity.this, getString(R.string.error_message), false);
            }
        });
    }
}
