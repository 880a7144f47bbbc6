/*
 * Runs the vehicle search flow under Robolectric against BackendServer's HTTP backend. Each test
 * builds the screen that starts a lookup and takes the Intent it launches. It then runs
 * SearchVehicleDetailsLoaderActivity on that Intent and builds VehicleDetailsActivity from
 * whatever the loader launches in turn, before checking the shown views. fetchStatus loads the
 * status settings into ApiUrls where the outside source is needed. laidOut forces a RecyclerView
 * to bind rows so their views can be read.
 */
package com.daltabex.vehicleownerinfo.activity;

import static com.daltabex.vehicleownerinfo.TestLooper.awaitNext;
import static com.daltabex.vehicleownerinfo.TestLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import androidx.recyclerview.widget.RecyclerView;

import com.daltabex.vehicleownerinfo.R;
import com.example.datamodels.TrendingPersonList;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.db.SearchVehicleHistoryStore;
import backend.BackendServer;
import utils.ApiUrls;

/**
 * Vehicle search end to end against the backend stand-in: search screen, loader, details screen,
 * the outside source, history, the not-found and offline screens, trending persons.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleSearchTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.ensureStarted();
    }

    /**
     * The Robolectric application context, used to build Intents and to reach system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the loader for the intent and opens the details screen that it hands its result to. */
    private static VehicleDetailsActivity loadDetails(Intent loaderIntent) throws InterruptedException {
        // Fails early if the screen under test launched anything but the loader, rather than later
        // as a missing view.
        assertEquals(SearchVehicleDetailsLoaderActivity.class.getName(), loaderIntent.getComponent().getClassName());
        Activity loader = Robolectric.buildActivity(SearchVehicleDetailsLoaderActivity.class, loaderIntent).setup().get();
        Intent result = awaitNext(loader);
        return Robolectric.buildActivity(VehicleDetailsActivity.class, result).setup().get();
    }

    /**
     * These are the extras the loader reads. ACTION SAVE is the mode under which the history test
     * expects the search to be stored.
     */
    private Intent loaderIntent(String number) {
        return new Intent(context, SearchVehicleDetailsLoaderActivity.class)
                .putExtra("REGISTRATION_NO", number).putExtra("ACTION", "SAVE").putExtra("TYPE", "RC");
    }

    /** The status settings, as MainActivity fetches them: they carry the outside source's parameters. */
    private static void fetchStatus(Activity activity) throws InterruptedException {
        // Emptying externalVehicleParams first means the wait ends only once this checkStatus call
        // has filled it, not on a value left by an earlier test. The backend's status answer puts
        // status.json's settings, externalVehicleParams among them, at the top level beside
        // statusCode.
        ApiUrls.externalVehicleParams = new String[0];
        ApiUrls.checkStatus(activity);
        idleUntil(() -> ApiUrls.externalVehicleParams.length > 0);
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // RecyclerView creates view holders only in a layout pass. Measuring at exactly 1080 wide
        // and at most 1920 high, then laying out, lets findViewHolderForAdapterPosition return the
        // bound row instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void searchShowsTheOwnerAndModel() throws Exception {
        SearchVehicleActivity search = Robolectric.buildActivity(SearchVehicleActivity.class,
                new Intent(context, SearchVehicleActivity.class).putExtra("TYPE", "RC")).setup().get();
        ((EditText) search.findViewById(R.id.first_part)).setText("dl 3c ab 1234");
        // The number is typed with spaces and in lower case. The backend's norm upper-cases it and
        // keeps only letters and digits, so it still matches DL3CAB1234.
        search.findViewById(R.id.btnSearchDetails).performClick();

        VehicleDetailsActivity details = loadDetails(awaitNext(search));
        assertEquals(View.VISIBLE, details.findViewById(R.id.contentLayout).getVisibility());
        assertEquals("SURESH NAIR", text(details, R.id.ownerNameValue));
        assertEquals("MARUTI SUZUKI SWIFT ZXI PLUS AMT", text(details, R.id.makerModelValue));
        // no native ad fills the slot: the image held while it loads goes with it
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, details.spaceStartImage.getVisibility());
    }

    @Test
    public void numberKnownOnlyToTheOutsideSourceIsFound() throws Exception {
        SearchVehicleActivity search = Robolectric.buildActivity(SearchVehicleActivity.class).setup().get();
        // The status settings must reach ApiUrls first, because the backend's
        // external/vehicleDetails finds the number among the fields by the name that the settings'
        // parameter list maps to REG_NO.
        fetchStatus(search);

        // records/vehicleDetails looks only in pushedVehicles and in the backend list of
        // vehicles.json, while external/vehicleDetails searches the external list first. A record
        // compiled through compileVehicleDetails stays in pushedVehicles for the rest of the JVM's
        // life.
        VehicleDetailsActivity details = loadDetails(loaderIntent("GJ05RT7788"));
        assertEquals("HARSH PATEL", text(details, R.id.ownerNameValue));
        assertEquals("HYUNDAI MOTOR INDIA LTD I20 MAGNA", text(details, R.id.makerModelValue));
    }

    @Test
    public void historyIsSavedAndDeleted() throws Exception {
        ActivityController<SearchVehicleActivity> controller = Robolectric.buildActivity(SearchVehicleActivity.class).setup();
        // The search screen stays created while the details load and the search is saved; pause
        // then resume gives it the lifecycle calls through which it shows the new history.
        loadDetails(loaderIntent("KA01MJ2022"));
        controller.pause().resume();
        SearchVehicleActivity search = controller.get();

        assertEquals(View.VISIBLE, search.findViewById(R.id.cvRecentSearches).getVisibility());
        RecyclerView.ViewHolder row = laidOut(search, R.id.recyclerViewSearchHistories).findViewHolderForAdapterPosition(0);
        assertEquals("KA01MJ2022", ((TextView) row.itemView.findViewById(R.id.txvRegNo)).getText().toString());
        assertEquals("ROHAN BATRA", ((TextView) row.itemView.findViewById(R.id.txvName)).getText().toString());

        // The long press brings up the latest AlertDialog, and its positive button deletes the
        // entry. Idling the main looper lets the deletion run before both the store and the card
        // are checked.
        row.itemView.performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new SearchVehicleHistoryStore(search).getHistoryList(true, 0).isEmpty());
        assertEquals(View.GONE, search.findViewById(R.id.cvRecentSearches).getVisibility());
    }

    @Test
    public void unknownNumberShowsNotFound() throws Exception {
        fetchStatus(Robolectric.buildActivity(SearchVehicleActivity.class).setup().get());

        // A number that neither backend lookup finds gets statusCode 404 from
        // records/vehicleDetails and status 404 with a null result from the outside source. The
        // details screen must then show its error container with the not-found subtitle.
        VehicleDetailsActivity details = loadDetails(loaderIntent("KL07ZZ0001"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.errorContainer).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.contentLayout).getVisibility());
        assertEquals(details.getString(R.string.no_result_found_info), text(details, R.id.subtitleTextView));
    }

    @Test
    public void offlineShowsTheConnectionErrorWithRetry() throws Exception {
        // With no active network the loader still hands over to the details screen, whose Intent
        // must carry data_fetch_status no_internet.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        VehicleDetailsActivity details = loadDetails(loaderIntent("DL3CAB1234"));
        assertEquals("no_internet", details.getIntent().getStringExtra("data_fetch_status"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.errorContainer).getVisibility());
        assertEquals(details.getString(R.string.no_network_message), text(details, R.id.subtitleTextView));
        assertEquals(details.getString(R.string.btn_retry), text(details, R.id.actionButton));
        // Retry while still offline keeps the error screen.
        details.findViewById(R.id.actionButton).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.errorContainer).getVisibility());
    }

    @Test
    public void trendingPersonRowLeadsToTheVehicle() throws Exception {
        // Gson fills TrendingPersonList from the tag, description and data fields. The list then
        // goes to the screen as the DATA extra.
        TrendingPersonList persons = new Gson().fromJson("{\"tag\":\"ACTORS\",\"description\":\"Actors\",\"data\":"
                + "[{\"personName\":\"Arjun Kapoor Rao\",\"registrationNo\":\"MH02CB4545\"}]}", TrendingPersonList.class);
        TrendingPersonsVehiclesActivity trending = Robolectric.buildActivity(TrendingPersonsVehiclesActivity.class,
                new Intent(context, TrendingPersonsVehiclesActivity.class).putExtra("DATA", persons)).setup().get();

        RecyclerView.ViewHolder row = laidOut(trending, R.id.recyclerViewList).findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("Arjun Kapoor Rao", ((TextView) row.itemView.findViewById(R.id.txvPersonName)).getText().toString());
        // Tapping the row must launch the loader, which loadDetails checks through the launched
        // Intent's component.
        row.itemView.performClick();

        VehicleDetailsActivity details = loadDetails(awaitNext(trending));
        // The row shows personName as given, while the details screen shows the owner's name in
        // upper case.
        assertEquals("ARJUN KAPOOR RAO", text(details, R.id.ownerNameValue));
    }
}
