/*
 * Adapts ApiClient's JSON callback to a typed one, parsing a successful body into
 * InitDataResponse.
 */
package handlers;

import com.example.datamodels.InitDataResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import api.ApiClient;

/**
 * Turns the JSON of the init data call into a InitDataResponse for its callback.
 */
public class InitDataHandler implements ApiClient.JsonCallback {
    /**
     * Receives either the parsed model or the error text.
     */
    public ApiClient.ResponseCallback<InitDataResponse> responseCallback;

    public InitDataHandler(ApiClient.ResponseCallback<InitDataResponse> responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * A new Gson is made for each answer; a type clash between body and model makes Gson throw, so
     * onResponse is skipped.
     */
    @Override
    public void onJsonResponse(JSONObject result) {
        // The body is read by Gson, so its keys are the model's field names.
        responseCallback.onResponse(new Gson().fromJson(result.toString(), InitDataResponse.class));
    }

    @Override
    public void onError(String errorMessage) {
        responseCallback.onError(errorMessage);
    }
}
