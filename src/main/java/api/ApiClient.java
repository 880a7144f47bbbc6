/*
 * Wraps every backend call of the app behind one shared client that builds the URL and params,
 * optionally shows a blocking progress dialog, and hands the work to ApiRequest. The bike, car,
 * fuel, init, records and resale methods choose GET or POST, an ApiUrls address and a tag, then
 * call sendRequest with a handler that wraps the caller's ResponseCallback. sendRequest takes a
 * JsonCallback and runs ApiRequest.executeJson, while getExternalVehicleDetails goes through
 * sendStringRequest and executeString to get raw text. The loading flag only decides whether a
 * dialog message is passed; an empty or null message means no dialog.
 */
package api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.android.volley.Request;

import com.example.datamodels.ChallanDetailsResponse;
import com.example.datamodels.FuelCityResponse;
import com.example.datamodels.FuelPricesResponse;
import com.example.datamodels.InitDataResponse;
import com.example.datamodels.ResaleValueVehicleDataResponse;
import com.example.datamodels.VehicleValuationDataResponse;
import com.example.datamodels.bikes.BikeBrandsResponse;
import com.example.datamodels.bikes.BikeModelDetailsResponse;
import com.example.datamodels.bikes.BikeModelsResponse;
import com.example.datamodels.bikes.BikeVariantDetailsResponse;
import com.example.datamodels.cars.CarBrandsResponse;
import com.example.datamodels.cars.CarModelDetailsResponse;
import com.example.datamodels.cars.CarModelsResponse;
import com.example.datamodels.cars.CarVariantDetailsResponse;
import com.daltabex.vehicleownerinfo.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.license.AesCipher;
import utils.AppContextProvider;
import utils.AppUtils;
import utils.ApiUrls;
import handlers.BikeBrandsHandler;
import handlers.BikeModelDetailsHandler;
import handlers.BikeModelsHandler;
import handlers.BikeVariantDetailsHandler;
import handlers.CarBrandsHandler;
import handlers.CarModelDetailsHandler;
import handlers.CarModelsHandler;
import handlers.CarVariantDetailsHandler;
import handlers.ChallanDetailsHandler;
import handlers.ExternalVehicleDetailsHandler;
import handlers.FuelCitiesHandler;
import handlers.FuelPricesHandler;
import handlers.InitDataHandler;
import handlers.LicenseDetailsHandler;
import handlers.PushLicenseDetailsHandler;
import handlers.PushVehicleDetailsHandler;
import handlers.ResaleValueCalculationHandler;
import handlers.ResaleValueVehiclesHandler;
import handlers.VehicleDetailsHandler;

import org.json.JSONObject;

import volley.ApiRequest;

public class ApiClient {
    /**
     * Filled on the first getInstance call and reused afterwards, so every screen goes through the
     * same client object.
     */
    public static ApiClient instance;

    public static ApiClient getInstance() {
        if(ApiClient.instance == null) {
            ApiClient.instance = new ApiClient();
        }
        return ApiClient.instance;
    }

    /**
     * The method code is passed on to ApiRequest unchanged. Calls here use GET with an empty map and
     * POST when they send params.
     */
    public final void sendRequest(Context context, int method, String url, String tag, Map<String, Object> params, String loadingMessage, JsonCallback callback) {
        // The dialog is built from the caller's context before the null fallback below, so a
        // request made with the application context never shows a dialog.
        ProgressDialog progressDialog = null;
        boolean useDialog = false;
        // A dialog appears only when there is a non-empty message and the context is still usable,
        // e.g. a call with loading false passes null and skips this block.
        if(!AppUtils.isEmpty(loadingMessage) && AppUtils.isContextAlive(context)) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(loadingMessage);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            useDialog = true;
        }
        // The fallback only matters for calls that pass no loading message, because the public get
        // methods call context.getString whenever loading is true and would fail first on a null
        // context.
        if(context == null) {
            context = AppContextProvider.getInstance().getContext();
        }
        // ApiRequest gets this client together with the dialog and the useDialog flag, which is
        // what lets the dialog be closed once the request finishes.
        ApiRequest apiRequest = new ApiRequest(this, method, params, url, useDialog, context,
                progressDialog, callback, tag);
        apiRequest.executeJson();
    }
    /**
     * Sends whatever method it is given, always with an empty param map.
     * Every caller here sends a GET.
     */
    public final void sendRequest(Context context, int method, String url, String tag, String loadingMessage, JsonCallback callback) {
        sendRequest(context, method, url, tag, new HashMap<String, Object>(), loadingMessage, callback);
    }

    /**
     * Closes a progress dialog opened by sendRequest or sendStringRequest; a null or hidden dialog
     * is left alone, and any exception, such as one from a window already gone, is swallowed.
     */
    public void dismissDialog(ProgressDialog loadingDialog) {
        try {
            if(loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
                loadingDialog.dismiss();
            }
        } catch(Exception e) {
        }
    }

    /**
     * Returns the UTF-8 form-encoded registration number, e.g. "MH 12" becomes "MH+12"; null gives
     * an empty string, and so does the catch, which UTF-8 support makes unreachable.
     */
    public String encodeUrl(String regNo) {
        if(regNo == null) return "";
        try {
            return URLEncoder.encode(regNo, "UTF-8");
        }
        catch(UnsupportedEncodingException e) {
            return "";
        }
    }

    //Bike Calls
    public void getBikeBrands(Context context, boolean loading, final ResponseCallback<BikeBrandsResponse> responseCallback) {
        // No id is needed because the brand list is fetched from the bare data URL; the handler
        // turns the JSON into BikeBrandsResponse for the callback.
        sendRequest(context, Request.Method.GET, ApiUrls.dataUrl(ApiUrls.bikeBrands), "tag_bike_brands", loading ? context.getString(R.string.loading) : null, new BikeBrandsHandler(responseCallback));
    }
    public void getBikeModels(Context context, String id, String price, boolean loading, final ResponseCallback<BikeModelsResponse> responseCallback) {
        // The id is appended raw and unencoded, so the ApiUrls path must already end where the id
        // belongs and the id must be URL-safe.
        String url = ApiUrls.dataUrl(ApiUrls.bikeModels) + id;
        if(!AppUtils.isEmpty(price)) {
            // Adds a price filter as a further query parameter, e.g. id "12" with price "50000"
            // ends the URL in "12&price=50000"; an empty price leaves the URL unchanged.
            url = url.concat("&price=").concat(price);
        }
        sendRequest(context, Request.Method.GET, url, "tag_bike_models", loading ? context.getString(R.string.loading) : null,
                new BikeModelsHandler(responseCallback));
    }
    public void getBikeModelDetails(Context context, String id, boolean loading, final ResponseCallback<BikeModelDetailsResponse> responseCallback) {
        // Same pattern as the models call without the price filter; the id is concatenated
        // directly onto the path.
        sendRequest(context, Request.Method.GET, ApiUrls.dataUrl(ApiUrls.bikeModelDetails) + id, "tag_bike_model_details",
                loading ? context.getString(R.string.loading) : null, new BikeModelDetailsHandler(responseCallback));
    }
    public void getBikeVariantDetails(Context context, String id, boolean loading, final ResponseCallback<BikeVariantDetailsResponse> responseCallback) {
        sendRequest(context, Request.Method.GET, ApiUrls.dataUrl(ApiUrls.bikeVariantDetails) + id, "tag_bike_variant_details",
                loading ? context.getString(R.string.loading) : null, new BikeVariantDetailsHandler(responseCallback));
    }

    //Car Calls
    public void getCarBrands(Context context, boolean loading, final ResponseCallback<CarBrandsResponse> responseCallback) {
        // The car calls mirror the bike calls one for one, differing only in ApiUrls paths, tags
        // and handler types.
        sendRequest(context, Request.Method.GET, ApiUrls.dataUrl(ApiUrls.carBrands), "tag_car_brands",loading ? context.getString(R.string.loading) : null,
                new CarBrandsHandler(responseCallback));
    }
    public void getCarModels(Context context, String id, String price, boolean loading, final ResponseCallback<CarModelsResponse> responseCallback) {
        // As with bikes, a non-empty price is appended after the raw id with "&price=".
        String url = ApiUrls.dataUrl(ApiUrls.carModels) + id;
        if(!AppUtils.isEmpty(price)) {
            url = url.concat("&price=").concat(price);
        }
        sendRequest(context, Request.Method.GET, url,"tag_car_models", loading ? context.getString(R.string.loading) : null,
                new CarModelsHandler(responseCallback));
    }
    public void getCarModelDetails(Context context, String id, boolean loading, final ResponseCallback<CarModelDetailsResponse> responseCallback) {
        sendRequest(context, Request.Method.GET, ApiUrls.dataUrl(ApiUrls.carModelDetails) + id, "tag_car_model_details",
                loading ? context.getString(R.string.loading) : null, new CarModelDetailsHandler(responseCallback));
    }
    public void getCarVariantDetails(Context context, String id, boolean loading, final ResponseCallback<CarVariantDetailsResponse> responseCallback) {
        sendRequest(context, Request.Method.GET, ApiUrls.dataUrl(ApiUrls.carVariantDetails) + id, "tag_car_variant_details",
                loading ? context.getString(R.string.loading) : null, new CarVariantDetailsHandler(responseCallback));
    }

    //Fuel Calls
    public void getFuelCities(Context context, boolean loading, final ResponseCallback<FuelCityResponse> responseCallback) {
        // Lists the cities for which fuel prices exist; a city id from this list is what
        // getFuelPrices appends to its URL.
        sendRequest(context, Request.Method.GET, ApiUrls.dataUrl(ApiUrls.fuelCities), "tag_fuel_cities", loading ? context.getString(R.string.loading) : null,
                new FuelCitiesHandler(responseCallback));
    }
    public void getFuelPrices(Context context, String id, boolean loading, final ResponseCallback<FuelPricesResponse> responseCallback) {
        // The id is appended unencoded to the fuel prices path.
        sendRequest(context, Request.Method.GET, ApiUrls.dataUrl(ApiUrls.fuelPrices) + id, "tag_fuel_prices", loading ? context.getString(R.string.loading) : null,
                new FuelPricesHandler(responseCallback));
    }
    /**
     * Takes an Activity rather than a Context because the screen size is read through its
     * WindowManager.
     */
    public void initData(Activity context, boolean loading, final ResponseCallback<InitDataResponse> responseCallback) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        // The package name is a fixed string here, not read from the context.
        jsonParams.put("packageName", "com.example.vehicleinfo");
        jsonParams.put("appVersion", AppUtils.getVersionName(context));
        jsonParams.put("appVersionCode", AppUtils.getVersionCode(context));
        // Each Build text field is checked so that a null or empty value is sent as an empty
        // string instead of being left out.
        if(AppUtils.isEmpty(Build.MANUFACTURER)) {
            jsonParams.put("manufacturer", "");
        }
        else {
            jsonParams.put("manufacturer", Build.MANUFACTURER);
        }
        if(AppUtils.isEmpty(Build.MODEL)) {
            jsonParams.put("model", "");
        }
        else {
            jsonParams.put("model", Build.MODEL);
        }
        // Sent as the numeric API level, e.g. 30, not the release name.
        jsonParams.put("osVersion", Build.VERSION.SDK_INT);
        if(AppUtils.isEmpty(Build.DEVICE)) {
            jsonParams.put("deviceName", "");
        }
        else {
            jsonParams.put("deviceName", Build.DEVICE);
        }
        if(AppUtils.isEmpty(Build.BRAND)) {
            jsonParams.put("deviceBrand", "");
        }
        else {
            jsonParams.put("deviceBrand", Build.BRAND);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = context.getWindowManager()
                .getDefaultDisplay();
        // Fills metrics for the default display; width and height are raw pixel counts sent
        // alongside the device fields.
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        jsonParams.put("deviceWidth", width);
        jsonParams.put("deviceHeight", height);
        // The only POST in the data group that builds its own body; everything collected above
        // goes as params.
        sendRequest(context, Request.Method.POST, ApiUrls.dataUrl(ApiUrls.initData), "tag_init_data", jsonParams, loading ? context.getString(R.string.loading) : null,
                new InitDataHandler(responseCallback));
    }

    //Reg Calls
    public void getVehicleDetails(Context context, String registrationNo, boolean forceNew, boolean isCurrent, boolean loading, final ResponseCallback<JSONObject> responseCallback) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        // registrationNo is sent as given, without the encodeUrl step, since it travels in the
        // body and not the URL.
        jsonParams.put("registrationNo", registrationNo);
        // forceNew is sent as key_skip_db, and isCurrent goes under the generic key extra.
        jsonParams.put("key_skip_db", forceNew);
        jsonParams.put("extra", isCurrent);
        sendRequest(context, Request.Method.POST, ApiUrls.recordsUrl(ApiUrls.vehicleDetails), "tag_vehicle_details", jsonParams, loading ? context.getString(R.string.loading) : null,
                new VehicleDetailsHandler(responseCallback));
    }
    public void getChallanDetails(Context context, String registrationNo, boolean forceNew, boolean loading, final ResponseCallback<ChallanDetailsResponse> responseCallback) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        // Same body shape as getVehicleDetails minus the extra flag, posted to the records host.
        jsonParams.put("registrationNo", registrationNo);
        jsonParams.put("key_skip_db", forceNew);
        sendRequest(context, Request.Method.POST, ApiUrls.recordsUrl(ApiUrls.challanDetails), "tag_challan_details", jsonParams,loading ? context.getString(R.string.loading) : null,
                new ChallanDetailsHandler(responseCallback));
    }
    public void getLicenseDetails(Context context, String licenseNo, String dob, boolean forceNew, boolean loading, final ResponseCallback<JSONObject> responseCallback) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("licenseNo", licenseNo);
        // dob is left out of the body entirely when null or empty, rather than sent blank.
        if(!AppUtils.isEmpty(dob)) {
            jsonParams.put("dob", dob);
        }
        jsonParams.put("key_skip_db", forceNew);
        sendRequest(context, Request.Method.POST, ApiUrls.recordsUrl(ApiUrls.licenseDetails), "tag_license_details", jsonParams, loading ? context.getString(R.string.loading) : null,
                new LicenseDetailsHandler(responseCallback));
    }

    public void getResaleValueVehicles(Context context, String url, boolean loading, final ResponseCallback<ResaleValueVehicleDataResponse> responseCallback) {
        // The caller supplies the full URL, so this is the one GET whose address is not built from
        // ApiUrls here.
        sendRequest(context, Request.Method.GET, url, "tag_resale_value_vehicles_data", loading ? context.getString(R.string.loading) : null,
                new ResaleValueVehiclesHandler(responseCallback));
    }
    public void calculateResaleValue(Context context, Map<String, Object> params, boolean loading, final ResponseCallback<VehicleValuationDataResponse> responseCallback) {
        // The caller's params map is posted as is; this method adds no keys of its own.
        sendRequest(context, Request.Method.POST, ApiUrls.dataUrl(ApiUrls.calculateResaleValue), "tag_calculate_resale_value", params, loading ? context.getString(R.string.loading) : null,
                new ResaleValueCalculationHandler(responseCallback));
    }

    public void pushLicenseDetails(Context context, Map<String, Object> params, final ResponseCallback<JSONObject> responseCallback) {
        // Passes an empty loading message, so these pushes never show a dialog and never call
        // context.getString, which also lets context be null.
        sendRequest(context, Request.Method.POST, ApiUrls.recordsUrl(ApiUrls.pushLicenseDetails), "tag_push_license_details", params, "", new PushLicenseDetailsHandler(responseCallback));
    }
    public void pushVehicleDetails(Context context, Map<String, Object> params, final ResponseCallback<JSONObject> responseCallback) {
        sendRequest(context, Request.Method.POST, ApiUrls.recordsUrl(ApiUrls.pushVehicleDetails), "tag_push_vehicle_details", params, "", new PushVehicleDetailsHandler(responseCallback));
    }
    public void compileVehicleDetails(Context context, String registrationNo, String externalData, boolean loading, final ResponseCallback<JSONObject> responseCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("registrationNo", registrationNo);
        params.put("data", externalData);
        // Uses a literal path instead of an ApiUrls constant and reuses VehicleDetailsHandler, so
        // the callback gets the same JSONObject shape as getVehicleDetails.
        sendRequest(context, Request.Method.POST, ApiUrls.recordsUrl("compileVehicleDetails"), "tag_compile_vehicle_details", params,
                loading ? context.getString(R.string.loading) : null, new VehicleDetailsHandler(responseCallback));
    }

    public void getExternalVehicleDetails(Context context, String regNo, String[] paramsArray, final boolean loading, final ResponseCallback<String> responseCallback) {
        HashMap<String, Object> params = new HashMap<>();
        for (String param : paramsArray) {
            // Each entry must look like key=value; "a=b=c" keeps only "b" as the value, and "key"
            // or "key=" split to one part and are skipped by the length check.
            String[] parts = param.split("=");
            if (parts.length > 1) {
                // placeholder values are replaced by transformed device/request data
                if (parts[1].equalsIgnoreCase("REG_NO")) {
                    // A value matching a placeholder in any letter case is sent encrypted, with
                    // the matching text swapped for the encrypted request or device value. Any
                    // other value is encrypted as given.
                    params.put(parts[0], parts[1].replaceFirst("(?i)REG_NO", AesCipher.encrypt(regNo)));
                } else if (parts[1].equalsIgnoreCase("OS")) {
                    // OS is replaced by the encrypted Android release string, e.g. "11".
                    params.put(parts[0], parts[1].replaceFirst("(?i)OS", AesCipher.encrypt(Build.VERSION.RELEASE)));
                } else if (parts[1].equalsIgnoreCase("MO")) {
                    // MO is replaced by the encrypted Build.MODEL value.
                    params.put(parts[0], parts[1].replaceFirst("(?i)MO", AesCipher.encrypt(Build.MODEL)));
                } else if (parts[1].equalsIgnoreCase("DI")) {
                    // DI is replaced by a fresh random UUID on every call, so this value differs
                    // between requests.
                    params.put(parts[0], parts[1].replaceFirst("(?i)DI", AesCipher.encrypt(UUID.randomUUID().toString())));
                } else {
                    params.put(parts[0], AesCipher.encrypt(parts[1]));
                }
            }
        }
        // Posts to a fixed external address through the string path, so the handler receives raw
        // text instead of parsed JSON.
        sendStringRequest(context, Request.Method.POST, ApiUrls.externalVehicleDetailsUrl, "tag_external_vehicle_details",params,
                loading ? context.getString(R.string.loading) : null, new ExternalVehicleDetailsHandler(responseCallback));
    }

    /**
     * Same dialog and context handling as sendRequest, but the callback is a ResponseCallback of
     * String and the request runs through executeString.
     */
    public final void sendStringRequest(Context context, int method, String url, String tag, Map<String, Object> params, String loadingMessage, final ResponseCallback<String> responseCallback) {
        ProgressDialog progressDialog = null;
        boolean useDialog = false;
        if(!AppUtils.isEmpty(loadingMessage) && AppUtils.isContextAlive(context)) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(loadingMessage);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            useDialog = true;
        }
        if(context == null) {
            context = AppContextProvider.getInstance().getContext();
        }
        ApiRequest apiRequest = new ApiRequest(this,
                method, params, url, useDialog, context,
                progressDialog, responseCallback, tag);
        apiRequest.executeString();
    }

    /**
     * Raw JSON callback taken by sendRequest; the handler classes passed there wrap a
     * ResponseCallback so that its typed result can be delivered.
     */
    public interface JsonCallback {
        void onJsonResponse(JSONObject result);
        void onError(String errorMessage);
    }
    /**
     * Typed result callback that every public call takes; onError receives a message string in
     * place of a result.
     */
    public interface ResponseCallback<T> {
        void onResponse(T t);
        void onError(String errorMessage);
    }
}
