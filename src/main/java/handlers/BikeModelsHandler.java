/*
 * Adapts ApiClient's JSON callback to a typed one, parsing a successful body into
 * BikeModelsResponse.
 */
package handlers;

import com.example.datamodels.bikes.BikeModelsResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Turns the JSON of the bike models call into a BikeModelsResponse for its callback.
 */
public class BikeModelsHandler implements ApiClient.JsonCallback {
    /**
     * Receives either the parsed model or the error text.
     */
    public ApiClient.ResponseCallback<BikeModelsResponse> responseCallback;

    public BikeModelsHandler(ApiClient.ResponseCallback<BikeModelsResponse> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * A new Gson is made for each answer; a type clash between body and model makes Gson throw, so
     * onResponse is skipped.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        // The body is read by Gson, so its keys are the model's field names.
        responseCallback.onResponse(new Gson().fromJson(result.toString(), BikeModelsResponse.class));
    }

    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
