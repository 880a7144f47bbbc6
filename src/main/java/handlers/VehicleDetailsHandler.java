/*
 * Relays the JSON answer and any error to a JSONObject callback, adding no parsing step.
 */
package handlers;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Passes the JSON of the vehicle details (and compile) call on as it came; the caller parses it.
 */
public class VehicleDetailsHandler implements ApiClient.JsonCallback {
    public ApiClient.ResponseCallback<JSONObject> responseCallback;

    public VehicleDetailsHandler(ApiClient.ResponseCallback<JSONObject> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * The same JSONObject instance goes on, so the caller reads its keys itself, and a missing key
     * only shows up there.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        responseCallback.onResponse(result);
    }

    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
