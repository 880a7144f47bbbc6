/*
 * Takes a registration number from typing, voice input or the recent-search list and opens the
 * vehicle details loader for it. Every route ends in search, which checks the input and the
 * network and passes a normalised number on. The loader, not this screen, saves the search, and
 * onResume reloads the history so the new entry appears on return. The history list is shared with
 * the adapter callbacks, which index into it by position, and a banner is placed at the bottom
 * when the stored setting allows.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.datamodels.SearchVehicleHistory;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import adapters.VehicleHistoryAdapter;

import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;

import app.db.SearchVehicleHistoryStore;

import app.license.ToastHelper;

import ads.AdManager;

import listeners.ActionListener;
import listeners.ItemClickListener;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search screen for a vehicle by registration number (TYPE = RC, INSURANCE or FINANCE). It lists
 * recent searches, reloaded on every resume: a tap searches again, a long press deletes.
 */
public class SearchVehicleActivity extends AppCompatActivity implements ItemClickListener, ActionListener {

    /**
     * The TYPE extra, handed to the history adapter and forwarded to the loader unchanged; it is
     * null when the extra is missing.
     */
    public String searchType;
    public EditText registrationInput;
    public ImageView clearIcon, voiceIcon;
    public Button searchButton;
    public RelativeLayout recentSearchesLayout;
    public VehicleHistoryAdapter historyAdapter;
    /**
     * Starts empty and is replaced by loadHistory; the click handlers read whichever list was
     * loaded last.
     */
    public List<SearchVehicleHistory> historyList;
    /**
     * Shows an ad before a search started from the button; the search runs in its callback.
     */
    public AdManager adManager;
    // Ad container for banner ads
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_vehicle);
        searchType = getIntent().getStringExtra("TYPE");

        ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.activity_search_vehicle);
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());

        // The banner is set up before the rest of the screen, and its failures are caught inside
        // loadAd, so they never stop onCreate.
        loadAd();
        adManager = new AdManager(this);

        registrationInput = findViewById(R.id.first_part);
        registrationInput.setOnKeyListener((v, keyCode, event) -> {
            // Enter on key-down starts one search; the key is consumed either way.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter calls search directly, without going through the ad gate that the search
                // button uses.
                search(registrationInput.getText().toString());
                return true;
            }
            return false;
        });
        // Upper-cases typed and pasted text and drops anything past 20 characters.
        registrationInput.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(20)});

        clearIcon = findViewById(R.id.iv_clear);
        voiceIcon = findViewById(R.id.iv_voice);
        searchButton = findViewById(R.id.btnSearchDetails);
        recentSearchesLayout = findViewById(R.id.cvRecentSearches);
        RecyclerView recyclerViewSearchHistories = findViewById(R.id.recyclerViewSearchHistories);
        historyList = new ArrayList<>();
        // This activity serves as both the click listener and the action listener of the adapter.
        historyAdapter = new VehicleHistoryAdapter(this, searchType, this, this);
        recyclerViewSearchHistories.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSearchHistories.setAdapter(historyAdapter);
        recyclerViewSearchHistories.setNestedScrollingEnabled(false);

        registrationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank text shows the voice icon, any other text the clear icon.
                boolean blank = AppUtils.isBlank(s.toString());
                clearIcon.setVisibility(blank ? View.GONE : View.VISIBLE);
                voiceIcon.setVisibility(blank ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Clearing the text fires the watcher, which brings the voice icon back.
        clearIcon.setOnClickListener(v -> registrationInput.setText(""));
        voiceIcon.setOnClickListener(v -> launchSpeechRecognizer());

        // The search runs once the ad gate calls back.
        searchButton.setOnClickListener(v -> adManager.showAd(adShown -> search(registrationInput.getText().toString())));
    }

    /**
     * Request code 1001 must match the check in onActivityResult.
     */
    public final void launchSpeechRecognizer() {
        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.placeholder_speech_prompt_add_vehicle_no));
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        try {
            startActivityForResult(speechIntent, 1001);
        } catch (Exception e) {
            // Devices without a speech recognizer get a toast instead.
            ToastHelper.showToast(this, getString(R.string.txt_device_no_speech_recognition), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 that carries data is used; a cancelled
        // recognition changes nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The most confident result that still has content after normalising wins.
            if (results != null) {
                for (String result : results) {
                    result = AppUtils.normalizeNumber(result);
                    if (!AppUtils.isBlank(result)) {
                        // The recognised number only fills the input; the user still has to start
                        // the search.
                        registrationInput.setText(result);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Blank input, no network and a normalised number shorter than 5 characters each end with a
     * toast. Otherwise the loader opens with the normalised number, ACTION SAVE and this TYPE; the
     * loader records the search.
     */
    public void search(String vehicleNo) {
        // The keyboard is hidden first, so it goes away even when the checks below refuse the
        // search.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);

        if (AppUtils.isBlank(vehicleNo)) {
            ToastHelper.showToast(this, "Please enter the vehicle no!", true);
            return;
        }
        // The network is checked before normalising, so an offline search of any text gets the
        // internet toast rather than the format toast.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastHelper.showToast(this, getString(R.string.app_internet_msg), true);
            return;
        }
        // Length is judged after normalising, so a number of four characters once normalised is
        // refused, while one of five goes on to the loader.
        String formattedNo = AppUtils.normalizeNumber(vehicleNo);
        if (AppUtils.isBlank(formattedNo) || formattedNo.length() < 5) {
            ToastHelper.showToast(this, "Please enter the correct vehicle no!", true);
            return;
        }

        Intent intent = new Intent(this, SearchVehicleDetailsLoaderActivity.class);
        intent.putExtra("REGISTRATION_NO", formattedNo);
        // ACTION SAVE tells the loader to record this number in the search history before it
        // fetches.
        intent.putExtra("ACTION", "SAVE");
        intent.putExtra("TYPE", searchType);
        startActivity(intent);
    }

    /**
     * A stored banner value of "off" hides the container; bannerMethod "0" builds a banner for this
     * screen, any other value moves the application-wide banner here.
     */
    public void loadAd() {
        try {
            adContainer = findViewById(R.id.ad_view_container);
            // The stored value defaults to "0" when nothing is saved, which leaves the banner on;
            // the value is passed to the banner view as it is.
            String showBottomBanner = IkhedutPrefReader.open(this).readString("tag_i_khedut_bnr", "0");
            if (showBottomBanner.equalsIgnoreCase("off")) {
                adContainer.setVisibility(View.GONE);
                return;
            }
            View rootView;
            // MyApplication.bannerMethod is read on each call and not cached here.
            if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                rootView = new AdBannerView(this, getString(R.string.admob_adptive_bnr_id_for_all), getString(R.string.fb_banner_ad_id), showBottomBanner).detachRootView();
            } else {
                rootView = MyApplication.getInstance().bannerAd.detachRootView();
            }
            // When there is no banner view, the container is left as it was.
            if (rootView == null)
                return;
            // Any earlier banner is removed first, so calling loadAd again does not stack banners.
            adContainer.removeAllViews();
            adContainer.addView(rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadHistory() {
        // The latest 20 searches; the adapter adds its ad rows into this list.
        historyList = new SearchVehicleHistoryStore(this).getHistoryList(true, 20);
        // The recent-search card is hidden when nothing is stored and shown again once a search is
        // saved.
        setHistoryVisible(historyList.size() > 0);
        historyAdapter.setVehicles(historyList);
    }

    /**
     * Only the card's visibility changes; the adapter keeps whatever list it was given.
     */
    public void setHistoryVisible(boolean visible) {
        recentSearchesLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        // Positions index the adapter's list, which is historyList with its ad rows.
        if (historyList != null && position >= 0 && position < historyList.size()) {
            SearchVehicleHistory vehicle = historyList.get(position);
            if (vehicle != null && vehicle.getRegistrationNo() != null) {
                search(vehicle.getRegistrationNo());
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.txt_confirm_delete_search_history);
        // The position was captured at the long press, so it is checked again when Yes is tapped,
        // against the list loaded at that moment.
        builder.setPositiveButton(R.string.txt_yes, (dialog, id) -> {
            if (historyList != null && position >= 0 && position < historyList.size()) {
                SearchVehicleHistory vehicle = historyList.get(position);
                if (vehicle != null && vehicle.getRegistrationNo() != null) {
                    // The entry is deleted by its id, converted to a string.
                    new SearchVehicleHistoryStore(this).deleteHistory(String.valueOf(vehicle.getId()), true);
                    // Reloading rebuilds the list and its ad rows without the deleted entry.
                    loadHistory();
                }
            }
        });
        // No just closes the dialog.
        builder.setNegativeButton(R.string.txt_no, null).show();
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so this is also the first load of the list.
        super.onResume();
        // Reloading on each resume brings in the searches saved by the loader.
        loadHistory();
    }
}
