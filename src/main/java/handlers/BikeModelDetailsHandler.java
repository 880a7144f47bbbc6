/*
 * Adapts ApiClient's JSON callback to a typed one, parsing a successful body into
 * BikeModelDetailsResponse.
 */
package handlers;

import com.example.datamodels.bikes.BikeModelDetailsResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Turns the JSON of the bike model details call into a BikeModelDetailsResponse for its callback.
 */
public class BikeModelDetailsHandler implements ApiClient.JsonCallback {
    /**
     * Set only through the constructor; gets either the parsed model or the error text.
     */
    public ApiClient.ResponseCallback<BikeModelDetailsResponse> responseCallback;

    public BikeModelDetailsHandler(ApiClient.ResponseCallback<BikeModelDetailsResponse> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * The JSONObject is printed and Gson re-reads that text; keys the model lacks are ignored, and
     * model fields with no key stay 0 or null.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        // The body is read by Gson, so its keys are the model's field names.
        responseCallback.onResponse(new Gson().fromJson(result.toString(), BikeModelDetailsResponse.class));
    }

    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
