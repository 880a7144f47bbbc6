/*
 * Handles Volley errors for an ApiRequest. It closes any progress dialog the request opened, then
 * reports the no_info message to whichever callback the request carries.
 */
package volley;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltabex.vehicleownerinfo.R;

public class ErrorResponseListener implements Response.ErrorListener {
    public ApiRequest request;

    public ErrorResponseListener(ApiRequest request) {
        this.request = request;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Same dismissal rule as on success: whenever progress was requested, online or not.
        if (request.showProgress) {
            // The null and isShowing checks skip dismissal when no dialog was created or it has
            // already closed.
            if (request.progressDialog != null && request.progressDialog.isShowing()) {
                request.apiClient.dismissDialog(request.progressDialog);
            }
        }
        // networkResponse is present only when the server answered. Without it, as on a timeout or
        // with no connection, nothing is logged, but the caller gets the same message either way.
        if (error.networkResponse != null) {
            Log.d(request.getClass().getSimpleName(),"onErrorResponse: "+error);
            // jsonCallback wins when both callbacks are set. If neither is set, the error is
            // dropped.
            if (request.jsonCallback != null) {
                request.jsonCallback.onError(request.context.getString(R.string.no_info));
            } else if (request.responseCallback != null) {
                request.responseCallback.onError(request.context.getString(R.string.no_info));
            }
        } else {
            if (request.jsonCallback != null) {
                request.jsonCallback.onError(request.context.getString(R.string.no_info));
            } else if (request.responseCallback != null) {
                request.responseCallback.onError(request.context.getString(R.string.no_info));
            }
        }
    }
}
