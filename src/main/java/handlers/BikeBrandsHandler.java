/*
 * Adapts ApiClient's JSON callback to a typed one, parsing a successful body into
 * BikeBrandsResponse.
 */
package handlers;

import com.example.datamodels.bikes.BikeBrandsResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Turns the JSON of the bike brands call into a BikeBrandsResponse for its callback.
 */
public class BikeBrandsHandler implements ApiClient.JsonCallback {
    /**
     * Receives either the parsed model or the error text.
     */
    public ApiClient.ResponseCallback<BikeBrandsResponse> responseCallback;

    public BikeBrandsHandler(ApiClient.ResponseCallback<BikeBrandsResponse> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * A new Gson is made for each answer; if a value's type clashes with the model, Gson throws
     * and onResponse is never reached.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        // The body is read by Gson, so its keys are the model's field names.
        responseCallback.onResponse(new Gson().fromJson(result.toString(), BikeBrandsResponse.class));
    }

    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
