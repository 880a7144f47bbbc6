/*
 * Adapts ApiClient's JSON callback to a typed one, parsing a successful body into
 * FuelPricesResponse.
 */
package handlers;

import com.example.datamodels.FuelPricesResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Turns the JSON of the fuel prices call into a FuelPricesResponse for its callback.
 */
public class FuelPricesHandler implements ApiClient.JsonCallback {
    /**
     * Receives either the parsed model or the error text.
     */
    public ApiClient.ResponseCallback<FuelPricesResponse> responseCallback;

    public FuelPricesHandler(ApiClient.ResponseCallback<FuelPricesResponse> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * The JSONObject is printed and Gson re-reads that text; extra keys are ignored and missing
     * ones leave fields at 0 or null.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        // The body is read by Gson, so its keys are the model's field names.
        responseCallback.onResponse(new Gson().fromJson(result.toString(), FuelPricesResponse.class));
    }

    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
