/*
 * Adapts ApiClient's JSON callback to a typed one, parsing a successful body into
 * CarModelsResponse.
 */
package handlers;

import com.example.datamodels.cars.CarModelsResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Turns the JSON of the car models call into a CarModelsResponse for its callback.
 */
public class CarModelsHandler implements ApiClient.JsonCallback {
    /**
     * Receives either the parsed model or the error text.
     */
    public ApiClient.ResponseCallback<CarModelsResponse> responseCallback;

    public CarModelsHandler(ApiClient.ResponseCallback<CarModelsResponse> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * A new Gson is made for each answer; a type clash between body and model makes Gson throw, so
     * onResponse is skipped.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        // The body is read by Gson, so its keys are the model's field names.
        responseCallback.onResponse(new Gson().fromJson(result.toString(), CarModelsResponse.class));
    }

    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
