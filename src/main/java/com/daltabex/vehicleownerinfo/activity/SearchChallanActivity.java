/*
 * Lets the user type or speak an RC/DL number and opens SearchResultLoaderActivity for it. Each
 * search is first recorded in ChallanHistoryStore. The Enter key and the search button both go
 * through checkInputInvalid and then search, but the button does so only from the AdManager
 * callback. Voice input is requested with code 1001, and onActivityResult puts the first usable
 * result into the field. Each onResume reloads the stored history into historyAdapter. Tapping a
 * history row searches that number again, and a long press offers to delete the row.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.app.AlertDialog;
import android.content.Context;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.SearchChallanHistory;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import adapters.ChallanHistoryAdapter;

import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;

import app.db.ChallanHistoryStore;

import app.license.ToastHelper;

import ads.AdManager;

import listeners.ActionListener;
import listeners.ItemClickListener;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity is passed to ChallanHistoryAdapter as context and as both listener types, so
 * onItemClick and onItemLongClick receive row positions into historyList.
 */
public class SearchChallanActivity extends AppCompatActivity implements ItemClickListener, ActionListener {

    public EditText registrationInput;
    public ImageView clearIcon, voiceIcon;
    public Button searchButton;
    public RelativeLayout recentSearchesLayout;
    public ChallanHistoryAdapter historyAdapter;
    /**
     * loadHistory replaces this list on every resume. The click handlers index into it, so any
     * removal is followed by notifyHistoryChanged to keep the adapter's rows in step.
     */
    public List<SearchChallanHistory> historyList;
    /**
     * Gates the search button: the search runs only when showAd calls back.
     */
    public AdManager adManager;
    // Ad container for banner ads
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_challan);

        ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.activity_search_challan);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // loadAd runs before adManager exists because it only needs adContainer and the stored
        // preferences.
        loadAd();

        adManager = new AdManager(this);
        // This counter goes up every time onCreate runs, and that includes each recreation of the
        // activity, such as after a rotation.
        MyApplication.challanScreenCount += 1;

        registrationInput = findViewById(R.id.first_part);
        registrationInput.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is handled, so one Enter press triggers one search instead of one
            // on key-down and another on key-up.
            if (event.getAction() != KeyEvent.ACTION_DOWN)
                return false;

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (checkInputInvalid()) {
                    ToastHelper.showToast(SearchChallanActivity.this, "Please enter valid RC/DL No. to get challan details" ,true);
                } else {
                    search(registrationInput.getText().toString());
                }
                // Returning true consumes Enter, so the EditText does no further handling of that
                // key.
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (registrationInput.getText().length() == 0) {
                    registrationInput.requestFocus();
                }
            }
            return false;
        });
        // This replaces any filters the layout set on the field.
        applyInputFilters();



        clearIcon = findViewById(R.id.iv_clear);
        voiceIcon = findViewById(R.id.iv_voice);
        searchButton = findViewById(R.id.btnSearchDetails);
        recentSearchesLayout = findViewById(R.id.cvRecentSearches);
        RecyclerView recyclerViewSearchHistories = findViewById(R.id.recyclerViewSearchHistories);
        historyList = new ArrayList<>();
        historyAdapter = new ChallanHistoryAdapter(this, this, this);
        historyAdapter.setShowAds(true);
        recyclerViewSearchHistories.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSearchHistories.setAdapter(historyAdapter);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // inside it.
        recyclerViewSearchHistories.setNestedScrollingEnabled(false);

        registrationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank text shows the microphone and any other text shows the clear icon. After
                // each change, exactly one of the two is visible.
                if (AppUtils.isBlank(s.toString()) || s.toString().length() == 0) {
                    clearIcon.setVisibility(View.GONE);
                    voiceIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                    voiceIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Setting empty text fires onTextChanged, which brings the microphone icon back.
        clearIcon.setOnClickListener(v -> registrationInput.setText(""));

        voiceIcon.setOnClickListener(v -> {
            launchSpeechRecognizer();
        });

        searchButton.setOnClickListener(v -> {
            // Validation and search run only once showAd calls back, not directly on the
            // click.
            adManager.showAd(new AdManager.AdCallback() {
                @Override
                public void onAdComplete(boolean success) {
                    // The success flag is ignored. The field is checked as it stands when the
                    // callback runs, which may differ from when the button was pressed.
                    if (checkInputInvalid()) {
                        ToastHelper.showToast(SearchChallanActivity.this, "Please enter valid RC/DL No. to get challan details" ,true);
                    } else {
                        search(registrationInput.getText().toString());
                    }
                }
            });
        });
    }

    /**
     * This only rejects blank input. search checks the normalized form again, because normalizing
     * can empty a non-blank entry.
     */
    public final boolean checkInputInvalid() {
        return AppUtils.isBlank(registrationInput.getText().toString());
    }

    public final void applyInputFilters() {
        // These filters also apply to setText. A recognized number is therefore upper-cased and
        // cut to 20 characters just as typed input is.
        registrationInput.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(20)});
    }

    public final void launchSpeechRecognizer() {
        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.placeholder_speech_prompt_add_rc_dl_no));
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        try {
            // 1001 has to match the request code checked in onActivityResult.
            startActivityForResult(speechIntent, 1001);
        } catch (Exception e) {
            // If no installed activity can handle speech recognition, the launch throws, and a
            // toast is shown instead of crashing.
            ToastHelper.showToast(SearchChallanActivity.this, getString(R.string.txt_device_no_speech_recognition),true);
        }
        // This runs right after the launch, before any result arrives, so the field is empty
        // whether or not recognition starts.
        registrationInput.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled recognition and missing data are all ignored. The field
        // then stays empty from launchSpeechRecognizer.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                String recognizedRc = "";
                // Takes the first candidate whose normalized form is non-blank. For example, if
                // the first result normalizes to blank and the second does not, the second is
                // used.
                for (String result : results) {
                    result = AppUtils.normalizeNumber(result);
                    if (!AppUtils.isBlank(result)) {
                        recognizedRc = result;
                        break;
                    }
                }
                // A non-empty result list where every entry normalizes to blank gets this toast. A
                // null or empty list shows nothing.
                if (AppUtils.isBlank(recognizedRc)) {
                    ToastHelper.showToast(SearchChallanActivity.this, "Invalid RC/DL No." ,true);
                } else {
                    // This fills the field and shows the clear icon, but it does not start a
                    // search.
                    registrationInput.setText(recognizedRc);
                }
            }
        }
    }

    /**
     * Order: hide the keyboard, check the network, normalize the number, save it to history, then
     * start the loader. Stopping at either check means nothing is saved.
     */
    public void search(String rcNo) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);

        String message;
        if (!AppUtils.isNetworkAvailable(this)) {
            message = getString(R.string.app_internet_msg);
            ToastHelper.showToast(SearchChallanActivity.this, message,true);
            return;
        }

        // The stored history and the loader both receive this normalized form, never the raw text.
        String formattedNo = AppUtils.normalizeNumber(rcNo);
        if (AppUtils.isBlank(formattedNo)) {
            message = "Please enter valid RC/DL No. to get challan details";
            ToastHelper.showToast(SearchChallanActivity.this, message,true);
            return;
        }

        Bundle b = new Bundle();
        b.putString("CHALLAN_NO", formattedNo);
        b.putString("content_type", "BUTTON");

        // The search type comes from the normalized number, so the same value is stored here and
        // sent in the intent below.
        SearchChallanHistory challan = new SearchChallanHistory();
        challan.setRegistrationNo(formattedNo);
        challan.setSearchType(AppUtils.getSearchType(formattedNo));

        (new ChallanHistoryStore(this)).save(challan, true);

        // History is saved before navigating, so the new entry shows up when onResume reloads the
        // list on return.
        Intent intent = new Intent(SearchChallanActivity.this, SearchResultLoaderActivity.class);
        intent.putExtra("REGISTRATION_NO", formattedNo);
        intent.putExtra("SEARCH_TYPE", challan.getSearchType());
        startActivity(intent);
    }

    public void loadAd() {
        try {
            adContainer = findViewById(R.id.ad_view_container);
            IkhedutPrefReader mPrefs = IkhedutPrefReader.open(SearchChallanActivity.this);
            // A missing preference reads as "0". Only "off", in any letter case, hides the banner
            // container.
            String showBottomBanner = mPrefs.readString("tag_i_khedut_bnr", "0");
            if (!showBottomBanner.equalsIgnoreCase("off")) {
                // With bannerMethod "0", each screen builds its own AdBannerView. Any other value
                // reuses the root view of the application-wide bannerAd.
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    AdBannerView mBannerView = new AdBannerView(SearchChallanActivity.this, getString(R.string.admob_adptive_bnr_id_for_all), getString(R.string.fb_banner_ad_id), showBottomBanner);
                    View rootView = mBannerView.detachRootView();
                    // A null root view returns early and leaves the container as it is.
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
        // Replaces historyList with whatever the store returns, which may be null.
        historyList = (new ChallanHistoryStore(this)).getHistories(true, 20);

        Bundle bs = new Bundle();
        bs.putString("item_name", "Challan search histories loaded");
        bs.putString("item_list", historyList == null ? "0" : String.valueOf(historyList.size()));
        bs.putString("content_type", "BUTTON");

        // The section is shown only for a non-empty result. A null or empty result leaves the
        // adapter and the section visibility unchanged.
        if (historyList != null && historyList.size() > 0) {
            setHistoryVisible(true);
            historyAdapter.setChallans(historyList);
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
        // The bounds check stops a stale or out-of-range position from throwing when historyList
        // has changed.
        if (historyList != null && historyList.size() > 0 && position >= 0 && position < historyList.size()) {
            SearchChallanHistory challan = historyList.get(position);
            if (challan != null) {
                // Re-runs the full search flow, which normalizes the stored number and saves it to
                // the store again.
                search(challan.getRegistrationNo());
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.txt_confirm_delete_search_history);
        builder.setPositiveButton(R.string.txt_yes, (dialog, id) -> {
            // The position is checked again when Yes is tapped, because the list may have been
            // reloaded while the dialog was open.
            if (historyList != null && historyList.size() > 0 && position < historyList.size()) {
                SearchChallanHistory challan = historyList.get(position);
                if (challan != null) {
                    try {
                        (new ChallanHistoryStore(this)).delete(String.valueOf(challan.getId()), true);
                    } catch (Exception e) {
                    }
                    // The row is removed from the list even if the store delete threw. If the
                    // delete failed, it can reappear on the next loadHistory.
                    historyList.remove(position);
                    historyAdapter.notifyHistoryChanged();
                    // The recent-searches section is hidden once its last entry is gone.
                    setHistoryVisible(historyList.size() > 0);
                }
            }
        });
        builder.setNegativeButton(R.string.txt_no, null).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu items.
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
        // Reloads on each resume, so searches saved before leaving the screen are listed on
        // return.
        loadHistory();
    }
}
