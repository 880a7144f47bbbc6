/*
 * Relays a text answer and any error to another String callback, with no parsing and no change.
 */
package handlers;

import api.ApiClient;

/**
 * Passes the raw body of the outside vehicle source on as text: its fields are encrypted, and
 * the caller decrypts them (VehicleDetailsParser).
 */
public class ExternalVehicleDetailsHandler implements ApiClient.ResponseCallback<String> {
    public ApiClient.ResponseCallback<String> responseCallback;

    public ExternalVehicleDetailsHandler(ApiClient.ResponseCallback<String> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * The body goes on exactly as received, empty or not, so every check on it is the caller's.
     */
    @Override
    public void onResponse(String result) {
        responseCallback.onResponse(result);
    }

    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
