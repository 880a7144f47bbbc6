/*
 * Lists the trending persons passed in as a serialized TrendingPersonList under "DATA". The title
 * comes from the list's description, or the app name when the extra is missing. onCreate sets up
 * the back button, ads, the open counter and the RecyclerView, then populateList copies the
 * persons into a local list and hands it to the adapter, or shows the empty layout. searchVehicle
 * checks a vehicle number and opens the details loader screen with it.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.TrendingPerson;
import com.example.datamodels.TrendingPersonList;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import adapters.TrendingPersonsAdapter;

import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;

import app.license.ToastHelper;

import ads.AdManager;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TrendingPersonsVehiclesActivity extends AppCompatActivity {

    /**
     * Local copy filled by populateList; it is what the adapter receives.
     */
    public List<TrendingPerson> persons;
    public TrendingPersonsAdapter adapter;
    public TrendingPersonList personList;
    public View emptyLayout;
    public RelativeLayout contentLayout;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_persons_vehicles);
        // Null when the intent has no "DATA" extra; the title and populateList both handle that
        // case.
        personList = (TrendingPersonList) getIntent().getSerializableExtra("DATA");
        TextView title = findViewById(R.id.action_bar_title);
        View backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        new AdManager(this);
        loadBannerAd();
        if (personList == null) {
            title.setText(R.string.app_name);
        } else {
            title.setText(personList.getDescription());
        }
        // Shared static counter, bumped on every onCreate, so a recreated activity counts again.
        MyApplication.trendingPersonsOpenCount = MyApplication.trendingPersonsOpenCount + 1;
        emptyLayout = findViewById(R.id.emptyLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewList);
        contentLayout = findViewById(R.id.cardView);
        persons = new ArrayList<>();
        adapter = new TrendingPersonsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Called last, because it needs the adapter, the empty layout and the content layout
        // assigned above.
        populateList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the action bar's up button, which behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Other items still report as handled whatever super returns.
        super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Appends to persons, so a second call would add every person again.
     */
    public final void populateList() {
        if (personList != null) {
            persons.addAll(personList.getData());
        }
        // An empty or missing list shows the empty layout instead of the list.
        if (persons != null && persons.size() > 0) {
            showList(true);
            adapter.setPersons(persons);
        } else {
            showList(false);
        }
    }

    // true shows the list, false shows the empty layout
    public final void showList(boolean show) {
        emptyLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        contentLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A blank id shows a toast, no network shows another, and otherwise the normalized number must
     * be non-blank and at least 5 characters long. A 4-character result, for example, is rejected
     * with a toast.
     */
    public void searchVehicle(String vehicleId) {
        if (AppUtils.isBlank(vehicleId)) {
            ToastHelper.showToast(this, getString(R.string.no_info), true);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("VEHICLE_NO", vehicleId);
        bundle.putString("content_type", "BUTTON");
        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.app_internet_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        // The length check applies to the normalized value, not to the raw input.
        String modifiedId = AppUtils.normalizeNumber(vehicleId);
        if (!AppUtils.isBlank(modifiedId) && modifiedId.length() >= 5) {
            Intent intent = new Intent(this, SearchVehicleDetailsLoaderActivity.class);
            intent.putExtra("REGISTRATION_NO", modifiedId);
            // "SAVE" is passed to the loader screen as its action.
            intent.putExtra("ACTION", "SAVE");
            startActivity(intent);
        } else {
            ToastHelper.showToast(this, "Please enter the correct vehicle no!", true);
        }
    }

    /**
     * Same banner choice as the start screen, but it returns after placing a banner, so only the
     * "off" value reaches the hiding step.
     */
    public void loadBannerAd() {
        try {
            adContainer = findViewById(R.id.ad_view_container);
            IkhedutPrefReader configReader = IkhedutPrefReader.open(this);
            String bannerOnOff = configReader.readString("tag_i_khedut_bnr", "0");
            if (!bannerOnOff.equalsIgnoreCase("off")) {
                View bannerView;
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    AdBannerView adBannerView = new AdBannerView(this, this.getString(R.string.admob_adptive_bnr_id_for_all), this.getString(R.string.fb_banner_ad_id), bannerOnOff);
                    bannerView = adBannerView.detachRootView();
                    // A null root view leaves the container visible and empty.
                    if (bannerView == null) {
                        return;
                    }
                    // Cleared first so only one banner is attached.
                    adContainer.removeAllViews();
                    adContainer.addView(bannerView);
                } else if (!MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    // The application's shared banner is moved into this screen's container.
                    bannerView = MyApplication.getInstance().bannerAd.detachRootView();
                    if (bannerView == null) {
                        return;
                    }
                    adContainer.removeAllViews();
                    adContainer.addView(bannerView);
                } else {
                    return;
                }
                // Returning here keeps the container visible whenever banners are not switched
                // off.
                return;
            }
            adContainer.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
