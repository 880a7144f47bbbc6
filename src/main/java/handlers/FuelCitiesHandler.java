/*
 * Adapts ApiClient's JSON callback to a typed one, parsing a successful body into
 * FuelCityResponse.
 */
package handlers;

import com.example.datamodels.FuelCityResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Turns the JSON of the fuel cities call into a FuelCityResponse for its callback.
 */
public class FuelCitiesHandler implements ApiClient.JsonCallback {
    /**
     * Receives either the parsed model or the error text.
     */
    public ApiClient.ResponseCallback<FuelCityResponse> responseCallback;

    public FuelCitiesHandler(ApiClient.ResponseCallback<FuelCityResponse> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * A new Gson is made for each answer; if a value's type clashes with the model, Gson throws
     * and onResponse is never reached.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        // The body is read by Gson, so its keys are the model's field names.
        responseCallback.onResponse(new Gson().fromJson(result.toString(), FuelCityResponse.class));
    }

    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
