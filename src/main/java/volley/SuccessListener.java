package volley;

import com.android.volley.Response;

import org.json.JSONObject;

import utils.AppUtils;

public class SuccessListener implements Response.Listener<JSONObject> {
    public ApiRequest request;

    public SuccessListener(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The dialog is dismissed only when progress was requested and the device is online; the
        // callback runs either way.
        if (request.showProgress && AppUtils.isNetworkAvailable(request.context)) {
            if (request.progressDialog != null && request.progressDialog.isShowing()) {
                request.apiClient.dismissDialog(request.progressDialog);
            }
        }
        request.jsonCallback.onJsonResponse(response);
    }
}
