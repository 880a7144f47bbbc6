/*
 * Takes a DL number and a date of birth picked from a calendar dialog. After checking the network
 * and the DL format, it opens SearchLicenseDetailsLoaderActivity with both values and ACTION
 * "SAVE". The search button runs the check and search only from the AdManager callback; tapping a
 * history row calls search directly. Each onResume reloads SearchLicenseHistoryStore into
 * historyAdapter. A confirmed long press deletes the entry from both SearchLicenseHistoryStore and
 * LicenseDetailsHistoryStore. This screen reads and deletes history entries but never writes any
 * itself.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.SearchLicenseHistory;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import adapters.LicenseHistoryAdapter;

import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;

import app.db.LicenseDetailsHistoryStore;
import app.db.SearchLicenseHistoryStore;

import app.license.ToastHelper;

import ads.AdManager;

import listeners.ActionListener;
import listeners.ItemClickListener;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class SearchLicenseActivity extends AppCompatActivity implements ItemClickListener, ActionListener {

    public EditText dlNumberInput;
    public EditText dobInput;
    public Button searchButton;
    public RelativeLayout recentSearchesLayout;
    public LicenseHistoryAdapter historyAdapter;
    public List<SearchLicenseHistory> historyList;
    /**
     * Starts at the current time, so the first picker opens on today's date. Later pickers open on
     * the last date chosen.
     */
    public Calendar dobCalendar = Calendar.getInstance();
    public AdManager adManager;
    // Ad container for banner ads
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_license);

        ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.activity_search_license);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadAd();

        adManager = new AdManager(this);
        MyApplication.licenseScreenCount += 1;

        dlNumberInput = findViewById(R.id.etDlNumber);
        dobInput = findViewById(R.id.etDob);
        applyInputFilters();

        dobInput.setOnClickListener(v -> {
            DatePickerDialog.OnDateSetListener dp = (view, year, monthOfYear, dayOfMonth) -> {
                // GregorianCalendar months are zero-based. For example, year 1990, monthOfYear 4
                // and dayOfMonth 7 mean 7 May and are shown as "07-05-1990".
                Calendar selectedCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);

                // Only year, month and day are copied into dobCalendar, so the next picker reopens
                // on the same date.
                dobCalendar.set(Calendar.YEAR, year);
                dobCalendar.set(Calendar.MONTH, monthOfYear);
                dobCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                dobInput.setText(AppUtils.formatDate("dd-MM-yyyy", selectedCalendar.getTime()));
            };
            new DatePickerDialog(SearchLicenseActivity.this, dp, dobCalendar.get(Calendar.YEAR), dobCalendar.get(Calendar.MONTH), dobCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });

        searchButton = findViewById(R.id.btnSearchDetails);
        recentSearchesLayout = findViewById(R.id.cvRecentSearches);
        RecyclerView recyclerViewSearchHistories = findViewById(R.id.recyclerViewSearchHistories);
        historyList = new ArrayList<>();
        historyAdapter = new LicenseHistoryAdapter(this, this, this);
        recyclerViewSearchHistories.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSearchHistories.setAdapter(historyAdapter);
        recyclerViewSearchHistories.setNestedScrollingEnabled(false);
        searchButton.setOnClickListener(v -> {
            adManager.showAd(new AdManager.AdCallback() {
                @Override
                public void onAdComplete(boolean success) {
                    // Unlike the challan screen, this toast is shown with false.
                    if (checkInputInvalid()) {
                        ToastHelper.showToast(SearchLicenseActivity.this, "Please provide valid DL Number and Date of Birth" ,false);
                    } else {
                        search(dlNumberInput.getText().toString(), dobInput.getText().toString());
                    }
                }
            });
        });
    }

    /**
     * Returns true when either field is blank. The DL format is checked later, in search.
     */
    public final boolean checkInputInvalid() {
        return AppUtils.isBlank(dlNumberInput.getText().toString()) || AppUtils.isBlank(dobInput.getText().toString());
    }

    public final void applyInputFilters() {
        // Both fields share this one-element array. Neither field has a length limit.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.AllCaps();
        dlNumberInput.setFilters(filters);
        dobInput.setFilters(filters);
    }

    public void search(String dlNo, String dob) {
        Bundle b = new Bundle();
        b.putString("DL_NO", dlNo);
        b.putString("DOB", dob);
        b.putString("content_type", "BUTTON");

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);

        String message;
        // Checks run in this order: network first, then the DL number. The dob value is passed on
        // as given.
        if (!AppUtils.isNetworkAvailable(this)) {
            message = getString(R.string.app_internet_msg);
        } else if (dlNo.isEmpty() || dlNo.length() < 10 || !AppUtils.isValidDlNumber(dlNo)) {
            message = "Please enter the valid driving license no!";
        } else {
            // The return below skips the toast, so only the two failure branches reach it.
            Intent intent = new Intent(SearchLicenseActivity.this, SearchLicenseDetailsLoaderActivity.class);
            intent.putExtra("DL_NO", dlNo);
            intent.putExtra("DOB", dob);
            intent.putExtra("ACTION", "SAVE");
            startActivity(intent);
            return;
        }

        ToastHelper.showToast(SearchLicenseActivity.this, message ,true);
    }

    /**
     * Same banner logic as the challan screen: "off" hides the container, and bannerMethod picks a
     * new AdBannerView or the shared bannerAd.
     */
    public void loadAd() {
        try {
            adContainer = findViewById(R.id.ad_view_container);
            IkhedutPrefReader mPrefs = IkhedutPrefReader.open(SearchLicenseActivity.this);
            String showBottomBanner = mPrefs.readString("tag_i_khedut_bnr", "0");
            if (!showBottomBanner.equalsIgnoreCase("off")) {
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    AdBannerView mBannerView = new AdBannerView(SearchLicenseActivity.this, getString(R.string.admob_adptive_bnr_id_for_all), getString(R.string.fb_banner_ad_id), showBottomBanner);
                    View rootView = mBannerView.detachRootView();
                    if (rootView == null)
                        return;
                    adContainer.removeAllViews();
                    adContainer.addView(rootView);
                } else if (!MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    View rootView = MyApplication.getInstance().bannerAd.detachRootView();
                    if (rootView == null)
                        return;
                    adContainer.removeAllViews();
                    adContainer.addView(rootView);
                }
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadHistory() {
        // Replaces historyList with the store's result, which may be null.
        historyList = (new SearchLicenseHistoryStore(this)).getHistoryList(true, 15);

        Bundle bs = new Bundle();
        bs.putString("item_list_name", "License search histories loaded");
        bs.putString("item_list", historyList == null ? "0" : String.valueOf(historyList.size()));
        bs.putString("content_type", "BUTTON");

        // A null or empty result leaves the adapter contents and the section visibility as they
        // were.
        if (historyList != null && historyList.size() > 0) {
            setHistoryVisible(true);
            historyAdapter.setLicenses(historyList);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setHistoryVisible(boolean visible) {
        recentSearchesLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        // Guards against positions that no longer fit historyList.
        if (historyList != null && historyList.size() > 0 && position >= 0 && position < historyList.size()) {
            SearchLicenseHistory license = historyList.get(position);
            if (license != null) {
                // Re-runs search with the stored number and date. That path does not re-check that
                // the date is non-blank.
                search(license.getDlNo(), license.getDob());
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.txt_confirm_delete_search_history);
        builder.setPositiveButton(R.string.txt_yes, (dialog, id) -> {
            // Checked again when Yes is tapped, since the list may have been reloaded while the
            // dialog was open.
            if (historyList != null && historyList.size() > 0 && position < historyList.size()) {
                SearchLicenseHistory license = historyList.get(position);
                if (license != null) {
                    try {
                        (new SearchLicenseHistoryStore(this)).deleteHistory(String.valueOf(license.getId()), true);
                        (new LicenseDetailsHistoryStore(this)).deleteHistory(license.getDlNo());
                    } catch (Exception e) {
                    }
                    // The row is removed from the list even if either store delete threw.
                    historyList.remove(position);
                    historyAdapter.notifyHistoryChanged();
                    // The recent-searches section is hidden once no entries remain.
                    setHistoryVisible(historyList.size() > 0);
                }
            }
        });
        builder.setNegativeButton(R.string.txt_no, null).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes back. Every other item shares the app.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        AppUtils.shareApp(this);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on each resume, so changes made while on another screen show up on return.
        loadHistory();
    }
}
