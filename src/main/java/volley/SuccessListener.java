package volley;

import com.android.volley.Response;

import org.json.JSONObject;

public class SuccessListener implements Response.Listener<JSONObject> {
    public ApiRequest request;

    public SuccessListener(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The dialog is dismissed whenever progress was requested, online or not; the callback
        // runs either way.
        if (request.showProgress) {
            if (request.progressDialog != null && request.progressDialog.isShowing()) {
                request.apiClient.dismissDialog(request.progressDialog);
            }
        }
        request.jsonCallback.onJsonResponse(response);
    }
}
