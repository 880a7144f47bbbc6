/*
 * Adapts ApiClient's JSON callback to a typed one, parsing a successful body into
 * CarModelDetailsResponse.
 */
package handlers;

import com.example.datamodels.cars.CarModelDetailsResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Turns the JSON of the car model details call into a CarModelDetailsResponse for its callback.
 */
public class CarModelDetailsHandler implements ApiClient.JsonCallback {
    /**
     * Set only through the constructor; gets either the parsed model or the error text.
     */
    public ApiClient.ResponseCallback<CarModelDetailsResponse> responseCallback;

    public CarModelDetailsHandler(ApiClient.ResponseCallback<CarModelDetailsResponse> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * The JSONObject is printed and Gson re-reads that text; extra keys are ignored and missing
     * ones leave fields at 0 or null.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        // The body is read by Gson, so its keys are the model's field names.
        responseCallback.onResponse(new Gson().fromJson(result.toString(), CarModelDetailsResponse.class));
    }

    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
