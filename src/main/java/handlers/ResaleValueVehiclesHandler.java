/*
 * Adapts ApiClient's JSON callback to a typed one, parsing a successful body into
 * ResaleValueVehicleDataResponse.
 */
package handlers;

import com.example.datamodels.ResaleValueVehicleDataResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Turns the JSON of the resale options call into a ResaleValueVehicleDataResponse for its callback.
 */
public class ResaleValueVehiclesHandler implements ApiClient.JsonCallback {
    /**
     * Set only through the constructor; gets either the parsed option list or the error text.
     */
    public ApiClient.ResponseCallback<ResaleValueVehicleDataResponse> responseCallback;

    public ResaleValueVehiclesHandler(ApiClient.ResponseCallback<ResaleValueVehicleDataResponse> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * The JSONObject is printed and Gson re-reads that text; extra keys are ignored and missing
     * ones leave fields at 0 or null.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        // The body is read by Gson, so its keys are the model's field names.
        responseCallback.onResponse(new Gson().fromJson(result.toString(), ResaleValueVehicleDataResponse.class));
    }

    /**
     * The error text passes through unchanged; no parsing is tried on failure.
     */
    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
