/*
 * Relays the JSON answer and any error to a JSONObject callback, adding no parsing step.
 */
package handlers;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Passes the JSON of the licence details call on as it came; the caller parses it.
 */
public class LicenseDetailsHandler implements ApiClient.JsonCallback {
    public ApiClient.ResponseCallback<JSONObject> responseCallback;

    public LicenseDetailsHandler(ApiClient.ResponseCallback<JSONObject> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * The same JSONObject instance goes on, so a missing key only shows up where the caller reads
     * it.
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
