/*
 * Adapts ApiClient's JSON callback to a typed one, parsing a successful body into
 * CarVariantDetailsResponse.
 */
package handlers;

import com.example.datamodels.cars.CarVariantDetailsResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Turns the JSON of the car variant details call into a CarVariantDetailsResponse for its callback.
 */
public class CarVariantDetailsHandler implements ApiClient.JsonCallback {
    /**
     * Set only through the constructor; gets either the parsed model or the error text.
     */
    public ApiClient.ResponseCallback<CarVariantDetailsResponse> responseCallback;

    public CarVariantDetailsHandler(ApiClient.ResponseCallback<CarVariantDetailsResponse> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * Gson reads the nested tab lists down to each attribute row in one pass; any level that is
     * absent from the body stays null.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        // The body is read by Gson, so its keys are the model's field names.
        responseCallback.onResponse(new Gson().fromJson(result.toString(), CarVariantDetailsResponse.class));
    }

    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
