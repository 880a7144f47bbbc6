/*
 * Holds backend URLs and shared runtime settings. Most URL helpers call baseUrl(), which reads the
 * backend.url system property on every call, but the external and scraper URLs are fixed once,
 * when the class loads. checkStatus copies the status answer into the static settings and then
 * tells the calling activity, so screens that read those settings earlier see the initial values.
 */
package utils;

import android.app.Activity;

import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;

import api.ApiClient;

/**
 * Where the backend lives, the endpoint names that ApiClient appends, and the settings that the
 * backend's status call hands out (read by the screens as static fields).
 */
public class ApiUrls {

    // Endpoint names; a trailing "/" means ApiClient appends an id.
    public static final String bikeBrands = "bikeBrands";
    public static final String bikeModels = "bikeModels/";
    public static final String bikeModelDetails = "bikeModelDetails/";
    public static final String bikeVariantDetails = "bikeVariantDetails/";
    public static final String carBrands = "carBrands";
    public static final String carModels = "carModels/";
    public static final String carModelDetails = "carModelDetails/";
    public static final String carVariantDetails = "carVariantDetails/";
    public static final String fuelCities = "fuelCities";
    public static final String fuelPrices = "fuelPrices/";
    public static final String initData = "initData";
    public static final String vehicleDetails = "vehicleDetails";
    public static final String challanDetails = "challanDetails";
    public static final String licenseDetails = "licenseDetails";
    public static final String calculateResaleValue = "calculateResaleValue";
    public static final String pushLicenseDetails = "pushLicenseDetails";
    public static final String pushVehicleDetails = "pushVehicleDetails";
    public static final String RESALE_VEHICLES = "resaleVehicles";

    // The outside vehicle source, reached through the backend.
    public static String externalVehicleDetailsUrl = baseUrl() + "external/vehicleDetails";

    // The licence portal that the scraper reads.
    public static String scraperBaseUrl = baseUrl() + "portal/";
    public static String scraperHost = URI.create(baseUrl()).getAuthority();
    /**
     * These must stay below scraperBaseUrl, because static fields are initialized in the order
     * they are declared.
     */
    public static String scraperPageUrl = scraperBaseUrl + "page";
    public static String scraperFormUrl = scraperBaseUrl + "form";
    public static String scraperCaptchaUrl = scraperBaseUrl + "captcha";

    // Settings from the status call; these values hold until it answers.
    public static String licenseSearchMode = "";
    public static String licenseApiMode = "";
    /**
     * These start false and stay false unless a status answer sets them true.
     */
    public static boolean challanEnabled = false;
    public static boolean licenseLoggingEnabled = false;
    public static boolean sellLinkEnabled = false;
    public static String sellLinks = "";
    public static String encryptionKey = "";
    // Request parameters ("key=value") for the outside vehicle source, read by the vehicle loader.
    public static String[] externalVehicleParams = new String[0];

    /**
     * The backend's base URL, ending in "/": the "backend.url" setting, loopback by default. Read
     * on every call, so a backend started later is still found.
     */
    public static String baseUrl() {
        return System.getProperty("backend.url", "http://127.0.0.1:8089/");
    }

    /**
     * For example, dataUrl("carBrands") gives baseUrl() + "data/carBrands".
     */
    public static String dataUrl(String name) {
        return baseUrl() + "data/" + name;
    }

    /**
     * Same pattern as dataUrl, but under "records/".
     */
    public static String recordsUrl(String name) {
        return baseUrl() + "records/" + name;
    }

    /**
     * Gives the same result as dataUrl.
     */
    public static String getUrl(String name) {
        return dataUrl(name);
    }

    // The remote config stand-in's values.
    public static String remoteConfigUrl() {
        // Rebuilt from baseUrl() on every call.
        return baseUrl() + "remoteConfig";
    }

    /**
     * Told once the status call has stored its settings.
     */
    public interface StatusListener {
        /**
         * Empty by default, so an activity may implement the interface without overriding this
         * method.
         */
        default void onStatusChecked() {
        }
    }

    /**
     * Fetches the settings from the backend's status call and stores them in the fields above. A
     * key that the answer lacks keeps its value; a failed call changes nothing. An activity that
     * is a StatusListener is told when the settings are stored.
     */
    public static void checkStatus(final Activity activity) {
        // Sends a GET with a null body to baseUrl() + "status", and ApiClient hands the parsed
        // JSON to the callback below.
        ApiClient.getInstance().sendRequest(activity, Request.Method.GET, baseUrl() + "status", "tag_status", null,
                new ApiClient.JsonCallback() {
                    @Override
                    public void onJsonResponse(JSONObject result) {
                        licenseSearchMode = result.optString("licenseSearchMode", licenseSearchMode);
                        licenseApiMode = result.optString("licenseApiMode", licenseApiMode);
                        // Android's optBoolean also accepts the strings "true" and "false"; any
                        // other value keeps the current setting.
                        challanEnabled = result.optBoolean("challanEnabled", challanEnabled);
                        licenseLoggingEnabled = result.optBoolean("licenseLoggingEnabled", licenseLoggingEnabled);
                        sellLinkEnabled = result.optBoolean("sellLinkEnabled", sellLinkEnabled);
                        sellLinks = result.optString("sellLinks", sellLinks);
                        encryptionKey = result.optString("encryptionKey", encryptionKey);
                        // The old array is replaced whole, and only when the key is present; for
                        // example, ["a=1","b=2"] gives a two-element array, and non-string
                        // elements become their text.
                        JSONArray vehicleParams = result.optJSONArray("externalVehicleParams");
                        if (vehicleParams != null) {
                            externalVehicleParams = new String[vehicleParams.length()];
                            for (int i = 0; i < vehicleParams.length(); i++)
                                externalVehicleParams[i] = vehicleParams.optString(i);
                        }
                        // Runs after every field has been stored, so the listener sees the
                        // complete new set.
                        if (activity instanceof StatusListener) {
                            ((StatusListener) activity).onStatusChecked();
                        }
                    }

                    // The activity is not told either, so onStatusChecked runs only after a
                    // successful answer.
                    @Override
                    public void onError(String errorMessage) {
                    }
                });
    }
}
