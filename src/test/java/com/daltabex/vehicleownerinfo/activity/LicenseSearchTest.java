/*
 * Licence search end to end against a local backend and its portal. Each search form builds a
 * loader intent with DL_NO, DOB and ACTION; the loader answers from the local cache, the backend
 * or the portal scraper. It then starts LicenseDetailsActivity with a data_fetch_status extra,
 * which picks the content or an error screen. loadDetails runs that loader and details pair, and
 * every test builds on it. State shared between steps includes the static ApiUrls settings, reset
 * before each test, and the local stores the loader reads first and the history screen lists.
 */
package com.daltabex.vehicleownerinfo.activity;

import static com.daltabex.vehicleownerinfo.TestLooper.awaitNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.daltabex.vehicleownerinfo.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.DatabaseHelper;
import app.db.LicenseDetailsHistoryStore;
import app.db.SearchLicenseHistoryStore;
import backend.BackendServer;
import utils.ApiUrls;

/**
 * Licence search end to end against the backend stand-in and its portal: both search forms, the
 * loader (cache, backend, portal scraper), the details screen, history, the error screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseSearchTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.ensureStarted();
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * One test changes licenseApiMode, and static fields outlive a single test, so each test
     * starts from the same mode.
     */
    @Before
    public void backendMode() {
        // The status call's settings: the backend first, what is found pushed back.
        ApiUrls.licenseApiMode = "NEW";
        ApiUrls.licenseLoggingEnabled = true;
    }

    /** Runs the loader for the intent and opens the details screen that it hands its result to. */
    private static LicenseDetailsActivity loadDetails(Intent loaderIntent) throws InterruptedException {
        // A wrong intent fails here with a clear message, not later inside the loader.
        assertEquals(SearchLicenseDetailsLoaderActivity.class.getName(), loaderIntent.getComponent().getClassName());
        Activity loader = Robolectric.buildActivity(SearchLicenseDetailsLoaderActivity.class, loaderIntent).setup().get();
        // The loader starts the details screen only after its source answers, so the test waits
        // for that intent.
        return Robolectric.buildActivity(LicenseDetailsActivity.class, awaitNext(loader)).setup().get();
    }

    /**
     * ACTION SAVE makes the loader store the result in the history and details stores, which later
     * checks and the history screen read.
     */
    private Intent loaderIntent(String dlNo, String dob) {
        return new Intent(context, SearchLicenseDetailsLoaderActivity.class)
                .putExtra("DL_NO", dlNo).putExtra("DOB", dob).putExtra("ACTION", "SAVE");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void oldFormSearchShowsTheLicence() throws Exception {
        SearchLicenseActivity search = Robolectric.buildActivity(SearchLicenseActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.etDlNumber)).setText("MH1220190001234");
        ((EditText) search.findViewById(R.id.etDob)).setText("15-08-1990");
        search.findViewById(R.id.btnSearchDetails).performClick();

        LicenseDetailsActivity details = loadDetails(awaitNext(search));
        assertEquals(View.VISIBLE, details.findViewById(R.id.contentLayout).getVisibility());
        assertEquals("Amit Verma", text(details, R.id.holderNameValue));
        // The licence's vehicle classes are joined with ", ".
        assertEquals("MCWG, LMV", text(details, R.id.vehicleClassValue));
    }

    @Test
    public void newFormSearchShowsTheLicenceAndTheSecondComesFromTheCache() throws Exception {
        SearchLicenseNewActivity search = Robolectric.buildActivity(SearchLicenseNewActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.etDlNumber)).setText("DL0420110012345");
        search.findViewById(R.id.btnSearchDetails).performClick();
        Intent loaderIntent = awaitNext(search);

        LicenseDetailsActivity details = loadDetails(loaderIntent);
        assertEquals("Neha Gupta", text(details, R.id.holderNameValue));
        // The saved history entry carries the holder name the details screen showed.
        assertEquals("Neha Gupta", new SearchLicenseHistoryStore(context).getHistoryByDlNo("DL0420110012345", true).getName());

        // The second search answers from the local cache at once, before any call could.
        SearchLicenseDetailsLoaderActivity loader = Robolectric.buildActivity(SearchLicenseDetailsLoaderActivity.class, loaderIntent).setup().get();
        // The cache answer finishes the loader inside setup itself, before any looper runs.
        assertTrue(loader.isFinishing());
        Intent result = shadowOf(loader).getNextStartedActivity();
        // A cache hit still goes to the details screen with the data_available status.
        assertEquals("data_available", result.getStringExtra("data_fetch_status"));
        details = Robolectric.buildActivity(LicenseDetailsActivity.class, result).setup().get();
        assertEquals("Neha Gupta", text(details, R.id.holderNameValue));
    }

    @Test
    public void licenceKnownOnlyToThePortalIsScrapedAndPushed() throws Exception {
        // With an empty mode the backend is not asked, so the licence has to come from the portal
        // scraper.
        ApiUrls.licenseApiMode = "";
        LicenseDetailsActivity details = loadDetails(loaderIntent("KA0120150054321", "21-03-1995"));
        assertEquals("Karthik Reddy", text(details, R.id.holderNameValue));
        // The RTO code shown is the first four characters of the DL number.
        assertEquals("KA01", text(details, R.id.rtoCodeValue));

        // LicenseLogger pushed it: with the cache cleared, the backend now answers for it.
        new LicenseDetailsHistoryStore(context).deleteHistory("KA0120150054321");
        ApiUrls.licenseApiMode = "NEW";
        // About one second of looper runs and real sleeps (50 x 20 ms), so the background push can
        // reach the backend before the next load.
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        details = loadDetails(loaderIntent("KA0120150054321", ""));
        assertEquals("Karthik Reddy", text(details, R.id.holderNameValue));

        // Both sources now know it. With every save failing, backend and portal take turns until
        // the third portal run, then the error screen shows.
        new LicenseDetailsHistoryStore(context).deleteHistory("KA0120150054321");
        // DatabaseHelper is a single instance, so this drops the table in the same database the
        // loader writes to.
        DatabaseHelper.getInstance(context).getWritableDatabase().execSQL("DROP TABLE SearchLicenseHistory");
        details = loadDetails(loaderIntent("KA0120150054321", "21-03-1995"));
        assertEquals("error", details.getIntent().getStringExtra("data_fetch_status"));
    }

    @Test
    public void unknownLicenceShowsNotFound() throws Exception {
        // A null DOB. The loader still reports no_data_available for a number neither source
        // knows.
        LicenseDetailsActivity details = loadDetails(loaderIntent("UP3219990000001", null));
        assertEquals("no_data_available", details.getIntent().getStringExtra("data_fetch_status"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.errorContainer).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.contentLayout).getVisibility());
        assertEquals(details.getString(R.string.no_result_found_license_info), text(details, R.id.subtitleTextView));
    }

    @Test
    public void invalidDlNumberIsRefused() {
        SearchLicenseNewActivity search = Robolectric.buildActivity(SearchLicenseNewActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.etDlNumber)).setText("MH12AB1234");
        search.findViewById(R.id.btnSearchDetails).performClick();

        assertEquals("Please enter the valid driving license no!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void newFormToolbarMenuSharesTheApp() {
        SearchLicenseNewActivity search = Robolectric.buildActivity(SearchLicenseNewActivity.class).setup().get();
        // Idling lets the toolbar's menu be inflated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = search.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_share));

        // true means the activity handled the item, and the share goes out as an ACTION_SEND
        // intent.
        assertTrue(shadowOf(search).clickMenuItem(R.id.action_share));
        assertEquals(Intent.ACTION_SEND, shadowOf(search).getNextStartedActivity().getAction());
    }

    @Test
    public void historyIsDeletedWithItsCachedDetails() throws Exception {
        // One saved search fills both the history and the details cache for this licence.
        loadDetails(loaderIntent("MH1220190001234", "15-08-1990"));
        ActivityController<SearchLicenseActivity> controller = Robolectric.buildActivity(SearchLicenseActivity.class).setup();
        SearchLicenseActivity search = controller.get();
        RecyclerView list = search.findViewById(R.id.recyclerViewSearchHistories);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // History rows show the holder name, not only the number.
        assertEquals("Amit Verma", ((TextView) row.findViewById(R.id.txvName)).getText().toString());

        row.performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new SearchLicenseHistoryStore(context).getHistoryList(true, 0).isEmpty());
        // The details record stays but its data is null, so the cached licence is gone with the
        // history row.
        assertNull(new LicenseDetailsHistoryStore(context).getLatestByDlNo("MH1220190001234").getData());
        assertEquals(View.GONE, search.findViewById(R.id.cvRecentSearches).getVisibility());
    }

    @Test
    public void offlineShowsTheConnectionErrorAndRetryReloads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the test can come back online later with the same network info.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        LicenseDetailsActivity details = loadDetails(loaderIntent("MH1220190001234", "15-08-1990"));
        // Offline, the loader passes no_internet, and the details screen shows retry instead of
        // the licence.
        assertEquals("no_internet", details.getIntent().getStringExtra("data_fetch_status"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.errorContainer).getVisibility());
        assertEquals(details.getString(R.string.btn_retry), text(details, R.id.actionButton));

        // Back online, retry opens the loader again, which finds the licence.
        shadowOf(cm).setActiveNetworkInfo(online);
        details.findViewById(R.id.actionButton).performClick();
        // Retry closes the details screen and starts the loader again; loadDetails checks that
        // intent points at the loader.
        assertTrue(details.isFinishing());
        details = loadDetails(shadowOf(details).getNextStartedActivity());
        assertEquals("Amit Verma", text(details, R.id.holderNameValue));
    }
}
