/*
 * Displays one driving-licence lookup result handed over in the launching Intent: a status string,
 * an optional message and an optional serialized response holding the details. onCreate reads
 * these extras, starts the banner and native ads, looks up every view, then calls updateViewState,
 * which picks a single screen state. That state is either a filled details card or an error panel
 * whose image, texts and action button depend on the status. Retrying never fetches data here:
 * relaunchLoader restarts the loader activity with the same number, birth date and action, then
 * closes this screen.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.example.datamodels.LicenseDetails;
import com.example.datamodels.LicenseDetailsResponse;
import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.application.MyApplication;

import app.ads.AdBannerView;
import app.ads.IkhedutPrefReader;

import base.BaseActivity;

import ads.AdLoader;
import ads.AdManager;

import utils.ApiUrls;
import utils.AppUtils;

public class LicenseDetailsActivity extends BaseActivity {

    public View errorContainer;
    public LinearLayout contentLayout;
    public ImageView errorImageView, spaceStartAd, spaceStartAd1;
    public TextView titleTextView, subtitleTextView;
    public Button actionButton;
    /**
     * All of these are copied from Intent extras in onCreate and may be null; dataFetchStatus is
     * the only one changed later, when relaunchLoader clears it.
     */
    public String dataFetchStatus, dataFetchStatusMessage, licenseNumber, dateOfBirth, actionType;
    public LicenseDetailsResponse licenseDetailsResponse;

    public LinearLayout validFromLayout, validToLayout, vehicleClassLayout, challanLayout, genderLayout, rtoCodeLayout;

    public CardView challanCard;
    public AdManager adManager;

    public TextView licenseNoValue, dobValue, holderNameValue, dateOfIssueValue,
            currentStatusValue, lastTransactionAtValue, validFromValue, validToValue,
            vehicleClassValue, rtoCodeValue, genderValue;

    private Handler handler = new Handler();
    public FrameLayout adViewContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_details);

        // The extra keys must match those the launching activity uses; relaunchLoader sends the
        // same three keys back to the loader.
        licenseNumber = getIntent().getStringExtra("DL_NO");
        dateOfBirth = getIntent().getStringExtra("DOB");
        actionType = getIntent().getStringExtra("ACTION");

        dataFetchStatus = getIntent().getStringExtra("data_fetch_status");
        dataFetchStatusMessage = getIntent().getStringExtra("data_fetch_status_message");
        // Null when the launching activity attached no response; updateViewState then falls
        // through to the error panel.
        licenseDetailsResponse = (LicenseDetailsResponse) getIntent().getSerializableExtra("LICENSE_DETAILS_DATA");

        TextView toolbarTitle = findViewById(R.id.action_bar_title);
        // A missing licence number gives a blank title rather than the text "null".
        toolbarTitle.setText(AppUtils.isEmpty(licenseNumber) ? "" : licenseNumber);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adManager = new AdManager(this);

        loadBannerAd();

        spaceStartAd = findViewById(R.id.space_start);
        AdLoader.loadAd(this, findViewById(R.id.native_start), spaceStartAd);
        spaceStartAd1 = findViewById(R.id.space_start1);
        AdLoader.loadAd(this, findViewById(R.id.native_start1), spaceStartAd1);
        // Counts every onCreate, including recreation of this screen after a configuration change.
        MyApplication.licenseDetailsOpenCount++;

        // Initialize the views
        errorContainer = findViewById(R.id.errorContainer);
        contentLayout = findViewById(R.id.contentLayout);
        errorImageView = findViewById(R.id.errorImageView);
        titleTextView = findViewById(R.id.titleTextView);
        subtitleTextView = findViewById(R.id.subtitleTextView);
        actionButton = findViewById(R.id.actionButton);

        validFromLayout = findViewById(R.id.cvValidFrom);
        validToLayout = findViewById(R.id.cvValidTo);
        vehicleClassLayout = findViewById(R.id.cvVehicleClass);
        challanLayout = findViewById(R.id.cvChallan);
        challanCard = findViewById(R.id.btnCheckChallan);
        genderLayout = findViewById(R.id.cvGender);
        rtoCodeLayout = findViewById(R.id.cvRtoCode);

        licenseNoValue = findViewById(R.id.licenseNoValue);
        dobValue = findViewById(R.id.dobValue);
        holderNameValue = findViewById(R.id.holderNameValue);
        dateOfIssueValue = findViewById(R.id.dateOfIssueValue);
        currentStatusValue = findViewById(R.id.currentStatusValue);
        lastTransactionAtValue = findViewById(R.id.lastTransactionAtValue);
        validFromValue = findViewById(R.id.validFromValue);
        validToValue = findViewById(R.id.validToValue);
        vehicleClassValue = findViewById(R.id.vehicleClassValue);
        genderValue = findViewById(R.id.genderValue);
        rtoCodeValue = findViewById(R.id.rtoCodeValue);

        // Must run after all the findViewById calls above, because each branch writes straight
        // into these views.
        updateViewState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so only the toolbar's home item can reach onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();  // Back button action
            return true;
        } else {
            // Any other item shares the details
            shareDetails();
            return true;
        }
    }

    /**
     * The status is compared without regard to case and checked in this order, so a known error
     * status wins even when a response is present. For example, "NO_DATA_AVAILABLE" gives the
     * empty-folder panel whose button goes back to the search screen.
     */
    public final void updateViewState() {
        if (AppUtils.isEmpty(dataFetchStatus)) {
            // With no status at all there is nothing to show, so the lookup is restarted at once,
            // or the error panel appears if offline.
            relaunchLoader();
        } else if (dataFetchStatus.equalsIgnoreCase("no_internet")) {
            toggleContentVisibility(false, false, getString(R.string.app_internet_msg));
            errorImageView.setImageResource(R.drawable.wifi);
            titleTextView.setText(getString(R.string.txt_connection_error_title));
            subtitleTextView.setText(getString(R.string.no_network_message));
            actionButton.setText(getString(R.string.btn_retry));
            actionButton.setVisibility(View.VISIBLE);
            // Retry goes through relaunchLoader, which checks the network again before leaving
            // this screen.
            actionButton.setOnClickListener(v -> relaunchLoader());
        } else if (dataFetchStatus.equalsIgnoreCase("no_data_available")) {
            toggleContentVisibility(true, false, dataFetchStatusMessage);
            errorImageView.setImageResource(R.drawable.empty_folder);
            titleTextView.setText(getString(R.string.oops));
            subtitleTextView.setText(getString(R.string.no_result_found_license_info));
            actionButton.setText(getString(R.string.btn_go_back_search_again));
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(v -> onBackPressed());
        } else if (dataFetchStatus.equalsIgnoreCase("error") ) {
            toggleContentVisibility(true, false, dataFetchStatusMessage);
            titleTextView.setText(getString(R.string.oops));
            // An empty server message falls back to the generic no-licence-info text.
            subtitleTextView.setText(AppUtils.isEmpty(dataFetchStatusMessage) ?
                    getString(R.string.no_license_info) : dataFetchStatusMessage);
            errorImageView.setImageResource(R.drawable.bug);
            actionButton.setText(getString(R.string.btn_try_again));
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(v -> relaunchLoader());
        } else if (licenseDetailsResponse != null && licenseDetailsResponse.getDetails() != null){
            // Show details of the resource when data is available
            showDetails(licenseDetailsResponse.getDetails());
            toggleContentVisibility(true, true, "");
        } else {
            // Covers any other status, such as a success value whose response carries no details.
            // The error panel then keeps whatever image and texts the layout or an earlier branch
            // set.
            toggleContentVisibility(true, false, dataFetchStatusMessage);
        }
    }

    public final void showDetails(LicenseDetails details) {
        // Reached only if called directly with null, since updateViewState checks getDetails()
        // before calling.
        if (details == null) {
            toggleContentVisibility(true, false, getString(R.string.error_message));
            return;
        }

        licenseNoValue.setText(details.getLicenseNo());
        dobValue.setText(details.getDob());
        holderNameValue.setText(details.getHolderName());
        dateOfIssueValue.setText(details.getDateOfIssue());
        currentStatusValue.setText(details.getCurrentStatus());
        lastTransactionAtValue.setText(details.getLastTransactionAt());

        // Each optional row collapses when its value is empty. For example, a record with no
        // validTo hides the whole valid-to row instead of showing a blank label.
        if (AppUtils.isEmpty(details.getValidFrom())) {
            validFromLayout.setVisibility(View.GONE);
        } else {
            validFromLayout.setVisibility(View.VISIBLE);
            validFromValue.setText(details.getValidFrom());
        }
        if (AppUtils.isEmpty(details.getValidTo())) {
            validToLayout.setVisibility(View.GONE);
        } else {
            validToLayout.setVisibility(View.VISIBLE);
            validToValue.setText(details.getValidTo());
        }
        if (AppUtils.isEmpty(details.getVehicleClass())) {
            vehicleClassLayout.setVisibility(View.GONE);
        } else {
            vehicleClassLayout.setVisibility(View.VISIBLE);
            vehicleClassValue.setText(details.getVehicleClass());
        }
        if (AppUtils.isEmpty(details.getRtoCode())) {
            rtoCodeLayout.setVisibility(View.GONE);
        } else {
            rtoCodeLayout.setVisibility(View.VISIBLE);
            rtoCodeValue.setText(details.getRtoCode());
        }
        if (AppUtils.isEmpty(details.getGender())) {
            genderLayout.setVisibility(View.GONE);
        } else {
            genderLayout.setVisibility(View.VISIBLE);
            genderValue.setText(details.getGender());
        }
        // A global switch; when it is off the challan row stays hidden and its card gets no click
        // listener.
        if (ApiUrls.challanEnabled) {
            challanLayout.setVisibility(View.VISIBLE);
            challanCard.setOnClickListener(v -> {
                // The next screen starts from the ad callback whether or not an ad was actually
                // shown.
                adManager.showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdComplete(boolean adShown) {
                        Intent intent = new Intent(LicenseDetailsActivity.this, SearchResultLoaderActivity.class);
                        // The licence number is passed in as the registration number, and AppUtils
                        // derives the search type from that same string.
                        intent.putExtra("REGISTRATION_NO", licenseNumber);
                        intent.putExtra("SEARCH_TYPE", AppUtils.getSearchType(licenseNumber));
                        intent.putExtra("ACTION", "SAVE");
                        startActivity(intent);
                    }
                });
            });
        } else {
            challanLayout.setVisibility(View.GONE);
        }

        // The rate and share rows get their listeners only here, so they do nothing while the
        // error panel is showing.
        findViewById(R.id.ll_rate_us).setOnClickListener(v -> {
            showRatingDialog();
        });

        findViewById(R.id.ll_share).setOnClickListener(v -> {
            shareDetails();
        });

        toggleContentVisibility(true, true, "");
    }

    /**
     * A stored value of "off" hides the container. A missing value reads as "0" and still shows a
     * banner. With bannerMethod "0" a new banner is built for this screen. Otherwise the
     * application-wide banner view is detached and moved here. Any exception is swallowed, so ad
     * problems never stop the screen from opening.
     */
    public void loadBannerAd() {
        try {
            adViewContainer = findViewById(R.id.ad_view_container);
            // "0" is the fallback when no setting is stored; only "off", in any case, hides the
            // banner.
            String bannerSetting = IkhedutPrefReader.open(this).readString("tag_i_khedut_bnr", "0");
            if (!bannerSetting.equalsIgnoreCase("off")) {
                View adView = null;
                if (MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    adView = new AdBannerView(this, getString(R.string.admob_adptive_bnr_id_for_all),
                            getString(R.string.fb_banner_ad_id), bannerSetting).detachRootView();
                } else if (!MyApplication.bannerMethod.equalsIgnoreCase("0")) {
                    // Reuse the banner already loaded by the application
                    adView = MyApplication.getInstance().bannerAd.detachRootView();
                }
                if (adView == null) {
                    return;
                } else {
                    // Clears any earlier banner so the container holds exactly one ad view.
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(adView);
                }
            } else {
                adViewContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showRatingDialog() {
        // Skips the dialog once the activity is finishing, since a dialog cannot be shown on a
        // closing window.
        if (!isFinishing()) {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

            alertDialog.setTitle("Loving our App?");
            alertDialog.setMessage(
                    "Hope we helped you out with getting accurate driving license " +
                            "information, provided great look and feel of the app?");

            // The user must choose a button; tapping outside the dialog does not close it.
            alertDialog.setCanceledOnTouchOutside(false);

            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new
                    DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "RATE US 5 STAR",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Tries the store app's market URI first and falls back to the web
                            // page only if no app handles it.
                            try {
                                Toast.makeText(LicenseDetailsActivity.this,
                                        LicenseDetailsActivity.this.getString(R.string.rating_redirect_toast_message), Toast.LENGTH_LONG).show();
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.example.ratedapp")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.listedapp"));
                                // Checks for a browser first, so a missing handler does not throw
                                // a second ActivityNotFoundException.
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        }
                    });
            alertDialog.show();
        }

    }

    public void shareDetails() {
        if (licenseDetailsResponse != null && licenseDetailsResponse.getDetails() != null) {
            LicenseDetails details = licenseDetailsResponse.getDetails();
            // The arguments fill the share_license_detail placeholders in this exact order:
            // number, name, birth date, issue date, last transaction, status, valid-from,
            // valid-to. The resource must keep the same order.
            String shareText = String.format(
                    getString(R.string.share_license_detail),
                    details.getLicenseNo(),
                    details.getHolderName(),
                    details.getDob(),
                    details.getDateOfIssue(),
                    details.getLastTransactionAt(),
                    details.getCurrentStatus(),
                    details.getValidFrom(),
                    details.getValidTo()
            );

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            // The chooser lets the user pick the target app each time instead of using a default.
            startActivity(Intent.createChooser(shareIntent, "Share with"));
        } else {
            Toast.makeText(LicenseDetailsActivity.this, getString(R.string.share_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loaded with data shows the content. Anything else, not loaded (no internet) included, shows
     * the error container, as VehicleDetailsActivity does.
     */
    public final void toggleContentVisibility(boolean isContentLoaded, boolean isDataAvailable,
                                         String errorMessage) {
        // Only (true, true) shows the content. Both (false, false) and (true, false) show the
        // error panel, and errorMessage is not used here.
        errorContainer.setVisibility(isContentLoaded && isDataAvailable ? View.GONE : View.VISIBLE);
        contentLayout.setVisibility(isContentLoaded && isDataAvailable ? View.VISIBLE : View.GONE);
    }

    public final void relaunchLoader() {
        // Cleared so an empty status is what remains if this instance is shown again before it
        // finishes.
        dataFetchStatus = "";
        if (AppUtils.isNetworkAvailable(this)) {
            Intent intent = new Intent(this, SearchLicenseDetailsLoaderActivity.class);
            intent.putExtra("DL_NO", licenseNumber);
            intent.putExtra("DOB", dateOfBirth);
            intent.putExtra("ACTION", actionType);
            startActivity(intent);
            // Finishing removes this stale result, so pressing back from the loader does not
            // return to it.
            finish();
        } else {
            // Offline, only visibility changes; the panel keeps the image and texts it already
            // had.
            toggleContentVisibility(false, false, getString(R.string.app_internet_msg));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
