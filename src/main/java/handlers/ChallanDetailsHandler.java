/*
 * Adapts ApiClient's JSON callback to a typed one, parsing a successful body into
 * ChallanDetailsResponse.
 */
package handlers;

import com.example.datamodels.ChallanDetailsResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Turns the JSON of the challan details call into a ChallanDetailsResponse for its callback.
 */
public class ChallanDetailsHandler implements ApiClient.JsonCallback {
    /**
     * Set only through the constructor; gets either the parsed model or the error text.
     */
    public ApiClient.ResponseCallback<ChallanDetailsResponse> responseCallback;

    public ChallanDetailsHandler(ApiClient.ResponseCallback<ChallanDetailsResponse> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * A new Gson is made for each answer; if a value's type clashes with the model, Gson throws
     * and onResponse is never reached.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        // The body is read by Gson, so its keys are the model's field names.
        responseCallback.onResponse(new Gson().fromJson(result.toString(), ChallanDetailsResponse.class));
    }

    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
