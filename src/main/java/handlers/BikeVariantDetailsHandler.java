/*
 * Adapts ApiClient's JSON callback to a typed one, parsing a successful body into
 * BikeVariantDetailsResponse.
 */
package handlers;

import com.example.datamodels.bikes.BikeVariantDetailsResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Turns the JSON of the bike variant details call into a BikeVariantDetailsResponse for its callback.
 */
public class BikeVariantDetailsHandler implements ApiClient.JsonCallback {
    /**
     * Set only through the constructor; gets either the parsed model or the error text.
     */
    public ApiClient.ResponseCallback<BikeVariantDetailsResponse> responseCallback;

    public BikeVariantDetailsHandler(ApiClient.ResponseCallback<BikeVariantDetailsResponse> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * Parsing goes through text: toString prints the JSONObject and Gson reads it back; absent
     * keys leave the model's fields at 0 or null.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        // The body is read by Gson, so its keys are the model's field names.
        responseCallback.onResponse(new Gson().fromJson(result.toString(), BikeVariantDetailsResponse.class));
    }

    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
