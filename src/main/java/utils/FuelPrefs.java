/*
 * Reads and writes the app's persisted state through one SharedPreferences file. Objects go in and
 * out as Gson JSON strings, and the fetch time and view count are stored as plain numbers. The
 * cached prices and their fetch time are separate keys, so callers update them with separate
 * calls.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.datamodels.FuelCity;
import com.example.datamodels.FuelPricesResponse;
import com.example.datamodels.InitDataResponse;
import com.google.gson.Gson;

/**
 * The app's saved values, in the private "fuel_prefs" file: the cached init data, the chosen fuel
 * city, the last fuel prices with their fetch time, and the details view count. Objects are kept
 * as Gson JSON. Needs no Context of its own: it uses AppContextProvider's.
 */
public class FuelPrefs {

    /**
     * The preferences are fetched from AppContextProvider on every call, so
     * AppContextProvider.init must have run first. Each save uses apply, which updates memory at
     * once and writes to disk in the background.
     */
    public static SharedPreferences prefs() {
        return AppContextProvider.getInstance().getContext()
                .getSharedPreferences("fuel_prefs", Context.MODE_PRIVATE);
    }

    public static void saveInitData(InitDataResponse data) {
        prefs().edit().putString("init_data", new Gson().toJson(data)).apply();
    }

    /**
     * Null when nothing has been saved yet.
     */
    public static InitDataResponse getInitData() {
        // Gson returns null for a null JSON string, which is how a missing key becomes a null
        // result.
        return new Gson().fromJson(prefs().getString("init_data", null), InitDataResponse.class);
    }

    public static void saveSelectedCity(FuelCity city) {
        prefs().edit().putString("selected_city", new Gson().toJson(city)).apply();
    }

    /**
     * Null until a city has been chosen.
     */
    public static FuelCity getSelectedCity() {
        return new Gson().fromJson(prefs().getString("selected_city", null), FuelCity.class);
    }

    public static void cachePrices(FuelPricesResponse prices) {
        prefs().edit().putString("cached_prices", new Gson().toJson(prices)).apply();
    }

    public static FuelPricesResponse getCachedPrices() {
        // Null until cachePrices has run; the matching fetch time comes from getLastFetchTime, not
        // from this object.
        return new Gson().fromJson(prefs().getString("cached_prices", null), FuelPricesResponse.class);
    }

    /**
     * 0 when prices were never fetched.
     */
    public static long getLastFetchTime() {
        return prefs().getLong("last_fetch_time", 0);
    }

    public static void setLastFetchTime(long time) {
        prefs().edit().putLong("last_fetch_time", time).apply();
    }

    public static int getDetailsViewCount() {
        return prefs().getInt("details_view_count", 0);
    }

    public static void setDetailsViewCount(int count) {
        prefs().edit().putInt("details_view_count", count).apply();
    }
}
