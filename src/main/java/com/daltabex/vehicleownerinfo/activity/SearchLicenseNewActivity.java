/*
 * Lets the user enter a driving licence number by typing or by speech, checks it, and opens
 * SearchLicenseDetailsLoaderActivity with it. The screen also shows recent searches, which can be
 * run again or deleted, and a banner ad. onCreate wires up the views and listeners, and onResume
 * reloads the history list that the click callbacks index into. Typed input, the search button,
 * the Enter key and history taps all go through searchLicense, so every search gets the same
 * network and format checks. A speech result only fills the field; the user still has to start the
 * search.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.SearchLicenseHistory;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import adapters.LicenseHistoryAdapter;

import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;

import app.db.LicenseDetailsHistoryStore;
import app.db.SearchLicenseHistoryStore;

import app.license.ToastHelper;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listeners.ActionListener;
import listeners.ItemClickListener;

import utils.AppUtils;

/**
 * The activity is given to LicenseHistoryAdapter in all three constructor slots, and the adapter's
 * item taps and long presses come back to onItemClick and onItemLongClick below.
 */
public class SearchLicenseNewActivity extends BaseActivity implements ItemClickListener, ActionListener {

    public EditText etDlNumber;
    public ImageView iv_clear, iv_voice;
    public Button btnSearchDetails;

    /**
     * onActivityResult matches this code to tell the recogniser's reply apart from any other
     * result.
     */
    private static final int SPEECH_REQUEST_CODE = 1001;
    public RelativeLayout cvRecentSearches;

    /**
     * Adapter positions are used as indexes into this list, so it must hold the same items in the
     * same order as the adapter shows. loadSearchHistory replaces it and onItemLongClick removes
     * from it.
     */
    public List<SearchLicenseHistory> searchLicenseHistoryList;
    public LicenseHistoryAdapter historyAdapter;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_license_new);
        // This runs right after setContentView because loadBannerAd looks up ad_view_container in
        // the inflated layout.
        loadBannerAd();
        Toolbar mNewSearchToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mNewSearchToolbar);
        if (getSupportActionBar() != null) {
            // The title is shown through the custom action_bar_title view instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView mTitle = findViewById(R.id.action_bar_title);
        mTitle.setText(R.string.activity_search_license);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // onCreate runs again whenever the activity is recreated, so each recreation also adds one
        // to this counter.
        MyApplication.licenseNewScreenCount++;

        etDlNumber = findViewById(R.id.etDlNumber);
        etDlNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int key, KeyEvent keyEvent) {
                // Acting only on ACTION_DOWN stops Enter from firing twice, once on key down and
                // once on key up. Returning true consumes the key, so no line break reaches the
                // field.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (key) {
                        case KeyEvent.KEYCODE_ENTER:
                            if (isDlNumberInvalid()) {
                                ToastHelper.showToast(SearchLicenseNewActivity.this, "Please enter driving license or DL number", false);
                                return true;
                            }
                            searchLicense(etDlNumber.getText().toString());
                            return true;
                        case KeyEvent.KEYCODE_DEL:
                            if (etDlNumber.getText().length() == 0) {
                                etDlNumber.requestFocus();
                            }
                            // Returning false lets the EditText still carry out the deletion
                            // itself.
                            return false;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // setFilters replaces the whole filter array, so after this only AllCaps applies. For
        // example, typed "ab12" is stored as "AB12".
        applyUppercaseFilter();

        iv_clear = findViewById(R.id.iv_clear);
        iv_voice = findViewById(R.id.iv_voice);

        btnSearchDetails = findViewById(R.id.btnSearchDetails);

        cvRecentSearches = findViewById(R.id.cvRecentSearches);
        RecyclerView recyclerViewSearchHistories = findViewById(R.id.recyclerViewSearchHistories);
        searchLicenseHistoryList = new ArrayList<>();
        historyAdapter = new LicenseHistoryAdapter(this, this, this);
        historyAdapter.setHasStableIds(true);
        recyclerViewSearchHistories.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSearchHistories.setAdapter(historyAdapter);
        recyclerViewSearchHistories.setNestedScrollingEnabled(false);

        etDlNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows the microphone and hides the clear icon; any text does the
                // reverse.
                if (AppUtils.isEmpty(s.toString()) || s.toString().length() == 0) {
                    iv_clear.setVisibility(View.GONE);
                    iv_voice.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                    iv_voice.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Setting the text to "" fires onTextChanged, which swaps the microphone icon back in.
        iv_clear.setOnClickListener(view -> etDlNumber.setText(""));

        iv_voice.setOnClickListener(view -> startVoiceRecognition());

        btnSearchDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here only emptiness is checked. searchLicense then rejects numbers that are too
                // short or badly formed.
                if (isDlNumberInvalid()) {
                    ToastHelper.showToast(SearchLicenseNewActivity.this, "Please provide valid driving license or DL Number", false);
                } else {
                    searchLicense(etDlNumber.getText().toString());
                }
            }
        });

    }

    public final void applyUppercaseFilter() {
        etDlNumber.setFilters(new InputFilter[]{
                new InputFilter.AllCaps()
        });
    }

    //1. Search the driving license details
    public void searchLicense(String dlNumber) {
        // Any view attached to the window can supply the token, and the button's token is used to
        // hide the keyboard before leaving.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(btnSearchDetails.getWindowToken(), 0);
        }
        // The network check runs before validation, so an offline user sees the internet message
        // even when the number is bad.
        if(!AppUtils.isNetworkAvailable(this)){
            ToastHelper.showToast(SearchLicenseNewActivity.this,getString(R.string.app_internet_msg),true);
            return;
        }

        // A length under 10 also covers the empty case. For example, a 9-character input is
        // rejected before AppUtils.isValidDlNumber is called.
        if (dlNumber.isEmpty() || dlNumber.length() < 10 || !AppUtils.isValidDlNumber(dlNumber)) {
            ToastHelper.showToast(SearchLicenseNewActivity.this, "Please enter the valid driving license no!", true);
            return;
        }
        Bundle pBundle = new Bundle();
        pBundle.putString("DL_NO", dlNumber);
        pBundle.putString("DOB", "");
        pBundle.putString("content_type", "BUTTON");
        // The loader gets the number as the DL_NO extra with ACTION set to SAVE. History taps send
        // the same extras because they also come through here.
        Intent nIntent = new Intent(SearchLicenseNewActivity.this, SearchLicenseDetailsLoaderActivity.class);
        nIntent.putExtra("DL_NO", dlNumber);
        nIntent.putExtra("ACTION", "SAVE");
        startActivity(nIntent);
    }

    /**
     * Only emptiness, as AppUtils.isEmpty defines it, counts as invalid here. The format checks
     * are done in searchLicense.
     */
    public final boolean isDlNumberInvalid() {
        return AppUtils.isEmpty(etDlNumber.getText().toString());
    }

    //2. To get speech input of dl number from user : START
    public final void startVoiceRecognition() {

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName());

        // The free-form model is used with the device's default locale as a language tag, for
        // example "en-US", so the spoken number is not limited to a fixed grammar.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.placeholder_speech_prompt_add_dl_no));
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());

        // startActivityForResult throws when no app can handle ACTION_RECOGNIZE_SPEECH. The catch
        // turns that into a toast.
        try {
            startActivityForResult(intent, SPEECH_REQUEST_CODE);
        } catch (Exception e) {
            ToastHelper.showToast(SearchLicenseNewActivity.this, getString(R.string.txt_device_no_speech_recognition), true);
        }
        // The field is cleared as soon as the recogniser is launched, even if the launch failed.
        // The spoken text arrives later in onActivityResult.
        etDlNumber.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recognition or any other request code leaves the field untouched.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (results != null && !results.isEmpty()) {
                    String dlNo = "";
                    // The recogniser lists its alternatives with the most confident one first. The
                    // first one from which AppUtils.extractDlNumber gets a non-empty number wins.
                    // If none gives a number, dlNo keeps the empty result of the last try and the
                    // toast is shown.
                    for (String result : results) {
                        dlNo = AppUtils.extractDlNumber(result);
                        if (!AppUtils.isEmpty(dlNo)) {
                            break;
                        }
                    }

                    if (!AppUtils.isEmpty(dlNo)) {
                        // Setting the text fires the watcher, which shows the clear icon. No
                        // search is started until the user presses search or Enter.
                        etDlNumber.setText(dlNo);
                    } else {
                        ToastHelper.showToast(SearchLicenseNewActivity.this, "Invalid driving license or DL no.", true);
                    }
                }
            }
        }
    }
    //To get speech input of dl number from user : END

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * The stored banner setting defaults to "0". The value "off", in any case, hides the
     * container. With bannerMethod "0", a new AdBannerView is built for this screen; otherwise the
     * shared bannerAd held by MyApplication supplies the view. Any exception is printed and the
     * rest of the screen still loads.
     */
    public void loadBannerAd() {
        try {
            adContainer = findViewById(R.id.ad_view_container);
            String bannerSetting = IkhedutPrefReader.open(this).readString("tag_i_khedut_bnr", "0");
            if (!bannerSetting.equalsIgnoreCase("off")) {
                AdBannerView adBannerView = null;
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    adBannerView = new AdBannerView(this, getString(R.string.admob_adptive_bnr_id_for_all), getString(R.string.fb_banner_ad_id), bannerSetting);
                    View adView = adBannerView.detachRootView();
                    // A null view returns early and leaves the container as it was.
                    if (adView == null) return;
                    // Emptying the container first keeps it to a single ad view if this runs
                    // again.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                } else if (!MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    View adView = MyApplication.getInstance().bannerAd.detachRootView();
                    if (adView == null) return;
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadSearchHistory() {
        // The field now points to a new list from the store. The adapter only receives it when it
        // is non-empty.
        searchLicenseHistoryList = new SearchLicenseHistoryStore(SearchLicenseNewActivity.this).getHistoryList(true, 15);
        Bundle pBundle = new Bundle();
        pBundle.putString("item_name", "License search histories loaded");
        pBundle.putString("item_list", searchLicenseHistoryList == null ? "0" : String.valueOf(searchLicenseHistoryList.size()));
        pBundle.putString("content_type", "BUTTON");
        // The card is only made visible here. Hiding it after deletions happens in
        // onItemLongClick.
        if (searchLicenseHistoryList != null && searchLicenseHistoryList.size() > 0) {
            setHistoryVisible(true);
            historyAdapter.setLicenses(searchLicenseHistoryList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded on every resume, so the list reflects changes made while another
        // screen was in front.
        loadSearchHistory();
    }

    public void setHistoryVisible(boolean isVisible) {
        cvRecentSearches.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    //Called when user clicks on license history item
    @Override
    public void onItemClick(int position) {
        // This bounds check stops a stale or out-of-range position from the adapter from throwing.
        if (searchLicenseHistoryList == null || searchLicenseHistoryList.size() <= 0 || position < 0 || position >= searchLicenseHistoryList.size()) {
            return;
        }

        SearchLicenseHistory history = searchLicenseHistoryList.get(position);
        if (history == null) {
            return;
        }
        // The saved number is run through searchLicense, so it is checked again exactly like typed
        // input.
        searchLicense(history.getDlNo());

    }

    //Called when user deletes license history item
    @Override
    public void onItemLongClick(int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SearchLicenseNewActivity.this);
        alertDialog.setMessage(R.string.txt_confirm_delete_search_history);
        alertDialog.setPositiveButton(R.string.txt_yes, (dialog, which) -> {

            // The checks run again when Yes is pressed, because onResume may have replaced the
            // list while the dialog was open.
            if (searchLicenseHistoryList == null || searchLicenseHistoryList.size() <= 0 || position < 0 || position >= searchLicenseHistoryList.size()) {
                return;
            }

            SearchLicenseHistory history = searchLicenseHistoryList.get(position);
            if (history == null) {
                return;
            }

            //Delete from History
            try {
                // The row is deleted from the search history by its id and from the licence
                // details store by its number. Any exception is ignored, so the item still leaves
                // the screen.
                new SearchLicenseHistoryStore(SearchLicenseNewActivity.this).deleteHistory(String.valueOf(history.getId()), true);
                new LicenseDetailsHistoryStore(SearchLicenseNewActivity.this).deleteHistory(history.getDlNo());
            } catch (Exception e) {

            }
            searchLicenseHistoryList.remove(position);
            historyAdapter.notifyDataSetChanged();
            // The card is hidden once the last entry is removed, for example when going from 1
            // item to 0.
            setHistoryVisible(searchLicenseHistoryList.size() > 0);

        });
        // A null listener means No just closes the dialog.
        alertDialog.setNegativeButton(R.string.txt_no, null).show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home item goes back, every other item shares the app, and true is returned in both
        // cases to mark the selection as handled.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        else{
            AppUtils.shareApp(this);
        }

        return true;
    }
}
