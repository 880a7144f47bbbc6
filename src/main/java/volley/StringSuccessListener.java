/*
 * Finishes a text request by closing its progress dialog when one was requested and then passing
 * the body string on.
 */
package volley;

import com.android.volley.Response;

/**
 * The success listener of ApiRequest.executeString: it delivers the raw body text.
 */
public class StringSuccessListener implements Response.Listener<String> {
    public ApiRequest request;

    public StringSuccessListener(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(String response) {
        // Same dismissal rule as SuccessListener.
        if (request.showProgress) {
            if (request.progressDialog != null && request.progressDialog.isShowing()) {
                request.apiClient.dismissDialog(request.progressDialog);
            }
        }
        // responseCallback is set only by ApiRequest's text constructor, so this listener needs a
        // request built that way.
        request.responseCallback.onResponse(response);
    }
}
