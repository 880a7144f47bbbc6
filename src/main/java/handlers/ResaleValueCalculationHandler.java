/*
 * Adapts ApiClient's JSON callback to a typed one, parsing a successful body into
 * VehicleValuationDataResponse.
 */
package handlers;

import com.example.datamodels.VehicleValuationDataResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Turns the JSON of the resale calculation call into a VehicleValuationDataResponse for its callback.
 */
public class ResaleValueCalculationHandler implements ApiClient.JsonCallback {
    /**
     * Set only through the constructor; gets either the parsed valuation or the error text.
     */
    public ApiClient.ResponseCallback<VehicleValuationDataResponse> responseCallback;

    public ResaleValueCalculationHandler(ApiClient.ResponseCallback<VehicleValuationDataResponse> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * A new Gson is made for each answer; if a value's type clashes with the model, Gson throws
     * and onResponse is never reached.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        // The body is read by Gson, so its keys are the model's field names.
        responseCallback.onResponse(new Gson().fromJson(result.toString(), VehicleValuationDataResponse.class));
    }

    /**
     * The error text passes through unchanged; no parsing is tried on failure.
     */
    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
