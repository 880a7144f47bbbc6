/*
 * Builds the home screen as a RecyclerView whose rows come from a list of integer view types:
 * category and trending grids filled from InitDataResponse, native-ad rows, and a fuel-price card.
 * For the fuel card, loadPrices checks the network and picks a city with pickRandomCity. It then
 * either reuses the cached response from FuelPrefs or calls fetchPrices, and every outcome ends in
 * bindPrices or showState. Changing the city runs an ad, then FuelCitySearchingActivity with
 * request code 121. The chosen city comes back through onActivityResult, which the host activity
 * has to call, and reloads the card held in fuelHolder.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.FuelCity;
import com.example.datamodels.FuelCityResponse;
import com.example.datamodels.FuelPricesResponse;
import com.example.datamodels.FuelStateCities;
import com.example.datamodels.InitDataResponse;
import com.google.gson.Gson;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.activity.FuelCitySearchingActivity;

import java.util.Collections;
import java.util.List;

import ads.AdLoader;
import ads.AdManager;
import api.ApiClient;
import app.license.ToastHelper;
import base.BaseActivity;
import utils.AppUtils;
import utils.FuelPrefs;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BaseActivity host;
    /**
     * Each entry is both one row and that row's view type; onCreateViewHolder maps the numbers to
     * holders.
     */
    public List<Integer> viewTypes;
    public InitDataResponse initData;
    /**
     * Replaced with a new AdManager each time the fuel row is bound.
     */
    public AdManager adManager;
    /**
     * The last bound fuel row; onActivityResult reloads prices into it, or shows a toast while it
     * is still null.
     */
    public FuelPriceHolder fuelHolder;

    public HomeAdapter(BaseActivity activity, List<Integer> types, InitDataResponse data) {
        host = activity;
        viewTypes = types;
        initData = data;
    }

    @Override
    public int getItemCount() {
        // The row count comes from viewTypes alone; initData is read only when a category or
        // trending row binds.
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TopCategoriesHolder) {
            TopCategoriesHolder topHolder = (TopCategoriesHolder) holder;
            // Every bind builds a fresh grid layout manager and category adapter for the nested
            // list: 3 columns here, 4 for bottom categories.
            topHolder.recyclerView.setLayoutManager(new GridLayoutManager(host, 3));
            HomeCategoryAdapter adapter = new HomeCategoryAdapter(host, "TOP_CATEGORY");
            topHolder.recyclerView.setAdapter(adapter);
            adapter.setTopCategories(initData.getData().getTopCategories());

        } else if (holder instanceof BottomCategoriesHolder) {
            BottomCategoriesHolder bottomHolder = (BottomCategoriesHolder) holder;
            bottomHolder.recyclerView.setLayoutManager(new GridLayoutManager(host, 4));
            HomeCategoryAdapter adapter = new HomeCategoryAdapter(host, "BOTTOM_CATEGORY");
            bottomHolder.recyclerView.setAdapter(adapter);
            adapter.setBottomCategories(initData.getData().getBottomCategories());

        } else if (holder instanceof AdHolder) {
            AdHolder adHolder = (AdHolder) holder;
            AdLoader.loadAd(host, adHolder.nativeAdLayout, adHolder.spaceStartImage);

        } else if (holder instanceof FuelPriceHolder) {

            adManager = new AdManager(host);
            FuelPriceHolder priceHolder = (FuelPriceHolder) holder;
            fuelHolder = priceHolder;

            // Retry shows the loader first, so the card reads as loading until loadPrices ends in
            // a price or error state.
            priceHolder.retryButton.setOnClickListener(v -> {
                showState(priceHolder, true, false, true, "");
                loadPrices(priceHolder);
            });

            priceHolder.changeCityText.setOnClickListener(v -> {
                // The city picker opens from the ad callback whatever the completed flag says, so
                // a skipped or failed ad still leads to it.
                adManager.showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdComplete(boolean completed) {
                        // 121 is the request code that onActivityResult checks for.
                        host.startActivityForResult(
                                new Intent(host, FuelCitySearchingActivity.class),
                                121
                        );
                    }
                });
            });

            loadPrices(priceHolder);
            return;

        } else if (holder instanceof TrendingHolder) {
            TrendingHolder trendingHolder = (TrendingHolder) holder;
            trendingHolder.recyclerView.setLayoutManager(new GridLayoutManager(host, 3));
            HomeCategoryAdapter adapter = new HomeCategoryAdapter(host, "TRENDING_CELEBRITY");
            trendingHolder.recyclerView.setAdapter(adapter);
            adapter.setTrendingPersons(initData.getData().getTrendingPersons());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 3 share one template and differ only in holder class, 2 and 5 both give an
        // ad row, and any unknown type falls back to a top-categories row.
        if (viewType == 1) {
            return new TopCategoriesHolder(
                    LayoutInflater.from(host).inflate(R.layout.template_top_bottom_categories, parent, false));
        } else if (viewType == 2) {
            return new AdHolder(
                    LayoutInflater.from(host).inflate(R.layout.template_advertisement, parent, false));
        } else if (viewType == 3) {
            return new BottomCategoriesHolder(
                    LayoutInflater.from(host).inflate(R.layout.template_top_bottom_categories, parent, false));
        } else if (viewType == 4) {
            return new FuelPriceHolder(
                    LayoutInflater.from(host).inflate(R.layout.template_fuel_price, parent, false));
        } else if (viewType == 6) {
            return new TrendingHolder(
                    LayoutInflater.from(host).inflate(R.layout.template_trending_celebrities, parent, false));
        } else if (viewType == 5) {
            return new AdHolder(
                    LayoutInflater.from(host).inflate(R.layout.template_advertisement, parent, false));
        }
        return new TopCategoriesHolder(
                LayoutInflater.from(host).inflate(R.layout.template_top_bottom_categories, parent, false));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the result code this adapter expects from the city picker; any other result is
        // ignored.
        if (resultCode == 100) {
            if (requestCode == 121 && data.hasExtra("FUEL_CITY")) {

                FuelCity cityItem = (FuelCity) data.getSerializableExtra("FUEL_CITY");

                if (fuelHolder != null) {
                    // The picked city is saved before reloading, so pickRandomCity returns it
                    // instead of choosing a random one.
                    FuelPrefs.saveSelectedCity(cityItem);
                    showState(fuelHolder, true, false, true, "");
                    loadPrices(fuelHolder);
                } else {
                    ToastHelper.showToast(host,
                            host.getString(R.string.error_message), false);
                }
            }
        }
    }

    public final void loadPrices(FuelPriceHolder holder) {
        // Without a network, fuelVisible is false, so showState shows the no-internet layout with
        // the connectivity message and hides the prices and the loader.
        if (!AppUtils.isNetworkAvailable(host)) {
            showState(holder, false, false, false, host.getString(R.string.app_internet_msg));
            return;
        }

        FuelCity city = pickRandomCity();
        if (city == null) {
            showState(holder, true, true, false, host.getString(R.string.error_message));
            return;
        }

        long lastFetchTime = FuelPrefs.getLastFetchTime();
        // The cache counts only when a fetch time has been stored and AppUtils.isWithinHours
        // accepts it for a two-hour window.
        boolean isCacheValid = lastFetchTime > 0
                && AppUtils.isWithinHours(lastFetchTime, 2);

        if (isCacheValid) {
            FuelPricesResponse cachedData = FuelPrefs.getCachedPrices();
            // A cached response is reused only if it was a 200 with data for the same city name,
            // case ignored. A cache for one city is not shown after the user switches to another,
            // and a cached non-200 response always leads to a new fetch.
            boolean isSameCity = cachedData != null
                    && cachedData.getStatusCode() == 200
                    && cachedData.getData() != null
                    && cachedData.getData().getCity()
                    .equalsIgnoreCase(city.getCityName());

            if (isSameCity) {
                bindPrices(holder, cachedData);
            } else {
                fetchPrices(holder, city);
            }
        } else {
            fetchPrices(holder, city);
        }
    }

    public final void fetchPrices(FuelPriceHolder holder, FuelCity city) {
        // The city is sent as its numeric id turned into a string.
        ApiClient.getInstance().getFuelPrices(host, String.valueOf(city.getId()),false,
                new ApiClient.ResponseCallback<FuelPricesResponse>() {

                    @Override
                    public void onResponse(FuelPricesResponse resp) {

                        // Time and response are stored before bindPrices checks the status, so
                        // even a non-200 reply restarts the window; loadPrices still refetches
                        // next time because that cache fails its status test.
                        FuelPrefs.setLastFetchTime(System.currentTimeMillis());
                        FuelPrefs.cachePrices(resp);
                        bindPrices(holder, resp);
                    }

                    @Override
                    public void onError(String errorMsg) {

                        // A failed call changes neither the fetch time nor the cache, and it shows
                        // the error layout with the generic message.
                        showState(holder, true, true, false, host.getString(R.string.error_message));
                    }
                });
    }

    public void bindPrices(FuelPriceHolder holder, FuelPricesResponse response) {
        // Only a 200 response with data fills the card; anything else, a null response included,
        // shows the error state.
        if (response != null
                && response.getStatusCode() == 200
                && response.getData() != null) {

            // Prices go through the format_price string, while the diff text is shown exactly as
            // received.
            holder.petrolPriceText.setText(host.getString(R.string.format_price,
                    response.getData().getPetrol()));
            holder.dieselPriceText.setText(host.getString(R.string.format_price,
                    response.getData().getDiesel()));

            // An empty diff hides the text and both icons.
            if (AppUtils.isEmpty(response.getData().getPetrolPriceDiff())) {
                holder.petrolDiffText.setVisibility(View.GONE);
                holder.petrolGreenIcon.setVisibility(View.GONE);
                holder.petrolRedIcon.setVisibility(View.GONE);
            } else {
                holder.petrolDiffText.setText(response.getData().getPetrolPriceDiff());
                // A rise, diff text containing "+" (e.g. "+0.45" or "+1.20"), turns red with the
                // red icon. Any other text, such as "-0.30", is green. Both icons are set in each
                // branch so a recycled row keeps no stale icon.
                if (response.getData().getPetrolPriceDiff().contains("+")) {
                    holder.petrolDiffText.setTextColor(ContextCompat.getColor(host, R.color.red));
                    holder.petrolGreenIcon.setVisibility(View.GONE);
                    holder.petrolRedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.petrolDiffText.setTextColor(ContextCompat.getColor(host, R.color.green));
                    holder.petrolGreenIcon.setVisibility(View.VISIBLE);
                    holder.petrolRedIcon.setVisibility(View.GONE);
                }
                holder.petrolDiffText.setVisibility(View.VISIBLE);
            }

            // The diesel diff follows the same empty, rise and fall rules as petrol.
            if (AppUtils.isEmpty(response.getData().getDieselPriceDiff())) {
                holder.dieselDiffText.setVisibility(View.GONE);
                holder.dieselGreenIcon.setVisibility(View.GONE);
                holder.dieselRedIcon.setVisibility(View.GONE);
            } else {
                holder.dieselDiffText.setText(response.getData().getDieselPriceDiff());
                if (response.getData().getDieselPriceDiff().contains("+")) {
                    holder.dieselDiffText.setTextColor(ContextCompat.getColor(host, R.color.red));
                    holder.dieselGreenIcon.setVisibility(View.GONE);
                    holder.dieselRedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.dieselDiffText.setTextColor(ContextCompat.getColor(host, R.color.green));
                    holder.dieselGreenIcon.setVisibility(View.VISIBLE);
                    holder.dieselRedIcon.setVisibility(View.GONE);
                }
                holder.dieselDiffText.setVisibility(View.VISIBLE);
            }

            holder.cityNameText.setText(host.getString(R.string.format_fuel_city_name,
                    response.getData().getCity(),
                    response.getData().getState()));
            // fuelVisible with no error and no loading shows only the price container.
            showState(holder, true, false, false, "");
        } else {
            showState(holder, true, true, false, host.getString(R.string.error_message));
        }
    }

    public final FuelCity pickRandomCity() {
        // A saved city, whether from the picker or an earlier random pick, always wins.
        FuelCity cityItem = FuelPrefs.getSelectedCity();
        if (cityItem != null) {
            return cityItem;
        }

        String json = AppUtils.readRawResource(host, R.raw.popularfuelcities);
        FuelCityResponse cityList = new Gson().fromJson(json, FuelCityResponse.class);
        List<FuelStateCities> states = cityList.getData();

        if (states != null && states.size() > 0) {
            // Shuffling the parsed list picks a random state, but the city is always the first one
            // in that state's list.
            Collections.shuffle(states);
            FuelStateCities stateCities = states.get(0);

            if (stateCities != null
                    && stateCities.getCityList() != null
                    && stateCities.getCityList().size() > 0) {

                FuelCity randomCity = stateCities.getCityList().get(0);
                // Saving the pick keeps the same city on later loads until the user changes it.
                FuelPrefs.saveSelectedCity(randomCity);
                return randomCity;
            }
        }

        // Reached when the resource has no states or the chosen state has no cities; no other
        // state is tried, and loadPrices then shows the error state.
        return null;
    }


    /**
     * Maps three flags onto three areas. The error layout shows when fuelVisible is false or
     * isError is true, the loader when isLoading is true, and prices only when fuelVisible is true
     * and the other two are false. The loading call (true, false, true) shows just the loader, and
     * (true, true, false) shows the error layout. An empty message sets the generic error text, so
     * errorText always has text even while it is hidden.
     */
    public void showState(FuelPriceHolder holder, boolean fuelVisible,
                           boolean isError, boolean isLoading, String errorMsg) {

        holder.noInternetLayout.setVisibility((!fuelVisible || isError) ? View.VISIBLE : View.GONE);
        holder.loader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        holder.priceContainer.setVisibility((fuelVisible && !isError && !isLoading) ? View.VISIBLE : View.GONE);

        if (AppUtils.isEmpty(errorMsg)) {
            holder.errorText.setText(host.getString(R.string.error_message));
        } else {
            holder.errorText.setText(errorMsg);
        }
    }

    public static class TrendingHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public TrendingHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Views of the fuel card, looked up once so bindPrices and showState can toggle them on every
     * load.
     */
    public static class FuelPriceHolder extends RecyclerView.ViewHolder {
        public ProgressBar loader;
        public LinearLayout priceContainer;
        public LinearLayout noInternetLayout;
        public TextView errorText;
        public TextView petrolPriceText;
        public TextView dieselPriceText;
        public TextView petrolDiffText;
        public TextView dieselDiffText;
        public TextView cityNameText;
        public TextView changeCityText;
        public AppCompatButton retryButton;
        public ImageView petrolGreenIcon;
        public ImageView petrolRedIcon;
        public ImageView dieselGreenIcon;
        public ImageView dieselRedIcon;

        public FuelPriceHolder(View view) {
            super(view);
            loader = view.findViewById(R.id.pb_loader);
            priceContainer = view.findViewById(R.id.ll_fuel_price_container);
            noInternetLayout = view.findViewById(R.id.ll_no_internet);
            errorText = view.findViewById(R.id.txvErrorMessage);
            petrolPriceText = view.findViewById(R.id.tv_petrol_price);
            dieselPriceText = view.findViewById(R.id.tv_diesel_price);
            petrolDiffText = view.findViewById(R.id.tv_petrol_price_diff);
            dieselDiffText = view.findViewById(R.id.tv_diesel_price_diff);
            cityNameText = view.findViewById(R.id.tv_city_name);
            changeCityText = view.findViewById(R.id.txvChangeCity);
            retryButton = view.findViewById(R.id.btn_retry);
            petrolGreenIcon = view.findViewById(R.id.iv_petrol_green);
            petrolRedIcon = view.findViewById(R.id.iv_petrol_rad);
            dieselGreenIcon = view.findViewById(R.id.iv_diesel_green);
            dieselRedIcon = view.findViewById(R.id.iv_diesel_rad);
        }
    }

    public static class TopCategoriesHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public TopCategoriesHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }

    public static class BottomCategoriesHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public BottomCategoriesHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Serves both ad view types, 2 and 5.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {
        public RelativeLayout nativeAdLayout;
        public ImageView spaceStartImage;

        public AdHolder(View view) {
            super(view);
            spaceStartImage = view.findViewById(R.id.space_start);
            nativeAdLayout = view.findViewById(R.id.native_start);
        }
    }
}
