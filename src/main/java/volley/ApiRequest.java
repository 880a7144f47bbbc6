/*
 * Wraps one API call. The fields are filled at construction and the listeners read them back
 * through the ApiRequest reference they get. executeJson or executeString queues the Volley
 * request, and the success listener, the error listener and ApiClient together handle the progress
 * dialog and pass the result to the one callback that is set.
 */
package volley;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import api.ApiClient;

/**
 * One call of ApiClient. It holds what the listeners need (the client, the dialog and the
 * callback) and queues a Volley request through VolleySingleton. Method 0 is GET, 1 is POST with
 * the params map as a JSON body.
 */
public class ApiRequest {
    public ApiClient apiClient;
    public int method;
    public Map<String, Object> params;
    public String url;
    public boolean showProgress;
    public Context context;
    public ProgressDialog progressDialog;
    // Exactly one of the two callbacks is set: the JSON one by sendRequest, the text one by
    // sendStringRequest.
    public ApiClient.JsonCallback jsonCallback;
    public ApiClient.ResponseCallback<String> responseCallback;
    public String tag;

    public ApiRequest(ApiClient apiClient, int method, Map<String, Object> params, String url, boolean showProgress,
                      Context context, ProgressDialog progressDialog, ApiClient.JsonCallback jsonCallback, String tag) {
        this.apiClient = apiClient;
        this.method = method;
        this.params = params;
        this.url = url;
        this.showProgress = showProgress;
        this.context = context;
        this.progressDialog = progressDialog;
        this.jsonCallback = jsonCallback;
        this.tag = tag;
    }

    public ApiRequest(ApiClient apiClient, int method, Map<String, Object> params, String url, boolean showProgress,
                      Context context, ProgressDialog progressDialog, ApiClient.ResponseCallback<String> responseCallback, String tag) {
        // The cast picks the JsonCallback constructor, since a bare null would match both
        // overloads. responseCallback is then set, leaving jsonCallback null.
        this(apiClient, method, params, url, showProgress, context, progressDialog, (ApiClient.JsonCallback) null, tag);
        this.responseCallback = responseCallback;
    }

    /**
     * Queues a JSON request; SuccessListener hands the parsed body to jsonCallback.
     */
    public void executeJson() {
        // Only a POST carries the params, as a JSON object.
        JSONObject body = method == Request.Method.POST ? new JSONObject(params) : null;
        // Both listeners get this request, so they read its client, dialog and callback from it.
        JsonObjectRequest request = new JsonObjectRequest(method, url, body,
                new SuccessListener(this), new ErrorResponseListener(this));
        // Volley runs the request on its own threads and, by default, delivers the listeners'
        // calls on the main thread.
        VolleySingleton.getInstance(context).addToRequestQueue(request, tag);
    }

    /**
     * Queues a text request; StringSuccessListener hands the raw body to responseCallback.
     */
    public void executeString() {
        // A plain StringRequest sends a form-encoded content type; the two overrides send the
        // params as JSON instead.
        StringRequest request = new StringRequest(method, url,
                new StringSuccessListener(this), new ErrorResponseListener(this)) {
            // The JSON is built each time Volley asks for the body. Volley writes a body only for
            // methods that carry one, such as POST, so a GET sends none.
            @Override
            public byte[] getBody() {
                // The params travel as a JSON object, as they do for executeJson.
                return new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        VolleySingleton.getInstance(context).addToRequestQueue(request, tag);
    }
}
