/*
 * Sends a license's number, date of birth and full JSON form to the server through ApiClient. This
 * happens only when logging is enabled in ApiUrls, a network is available and the details hold a
 * response. Both callbacks only build a message bundle and look up the component, and nothing else
 * is done with the server's answer. Any exception thrown while setting up the request is
 * swallowed, so a failed push never reaches the caller.
 */
package app.license;

import android.app.Activity;
import android.os.Bundle;

import com.example.datamodels.LicenseDetails;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import api.ApiClient;
import utils.ApiUrls;
import utils.AppUtils;

public class LicenseLogger {

    public static void logLicenseDetails(Activity activity, LicenseDetails details) {
        // The null check precedes isEmptyResponse, so null details are skipped without a
        // NullPointerException.
        if (ApiUrls.licenseLoggingEnabled && AppUtils.isNetworkAvailable(activity) && details != null && !details.isEmptyResponse()) {
            try {
                HashMap<String, Object> detailsMap = new HashMap<>();
                detailsMap.put("licenseNo", details.getLicenseNo());
                detailsMap.put("dob", details.getDob());
                // Gson writes the fields of details into one JSON string, sent alongside the two
                // separate keys.
                detailsMap.put("details", new Gson().toJson(details));
                ApiClient.getInstance().pushLicenseDetails(activity, detailsMap, new ApiClient.ResponseCallback<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Bundle bundle = new Bundle();
                        bundle.putString("EVENT_LOG_LICENSE_DETAILS", "Success in logging license details: " + details.getLicenseNo() + " " + details.getDob());

                        // The event bundle is built but not logged; the push's answer needs no
                        // further handling.
                        ComponentLocator.fromContext(activity);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Bundle bundle = new Bundle();
                        bundle.putString("EVENT_LOG_LICENSE_DETAILS", "Error in logging license details: " + details.getLicenseNo() + " " + details.getDob());

                        // The event bundle is built but not logged; the push's answer needs no
                        // further handling.
                        ComponentLocator.fromContext(activity);
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

}
