/*
 * Drives the challan screens under Robolectric against a local backend: the search screen turns
 * typed text into a loader intent, the loader is run until its call answers, and the list, the
 * empty state or the history card is checked. Every result test goes through load, which waits on
 * the main looper and then lays the list out by hand. Robolectric draws nothing, so view holders
 * exist only after that layout. The history test depends on order: the loader must record the
 * search before the search screen is created.
 */
package com.daltabex.vehicleownerinfo.activity;

import static com.daltabex.vehicleownerinfo.TestLooper.awaitNext;
import static com.daltabex.vehicleownerinfo.TestLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltabex.vehicleownerinfo.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.ChallanHistoryStore;
import backend.BackendServer;

/**
 * Challan search end to end against the backend stand-in: search screen, loader with the challan
 * list or the no-challan state, history, the blank-input check.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallanSearchTest {

    /**
     * Runs once before the first test, so every loader started in this class has a backend to
     * reach.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.ensureStarted();
    }

    /**
     * The application context builds loader intents directly, which skips the search screen when
     * only the result matters.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the challan loader until its loader screen is gone (the call has answered). */
    private static SearchResultLoaderActivity load(Intent intent) throws InterruptedException {
        // setup() takes the loader through to visible; from then on its call is in flight and
        // loaderScreen is showing.
        SearchResultLoaderActivity loader = Robolectric.buildActivity(SearchResultLoaderActivity.class, intent).setup().get();
        // Reading the list before loaderScreen is dismissed would see it still empty.
        idleUntil(() -> !loader.loaderScreen.isShowing());
        RecyclerView list = loader.findViewById(R.id.recyclerViewChallans);
        // A RecyclerView binds view holders only during layout, so without this measure and
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return loader;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsTheChallansOfTheNumber() throws Exception {
        SearchChallanActivity search = Robolectric.buildActivity(SearchChallanActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.first_part)).setText("dl 3c ab 1234");
        search.findViewById(R.id.btnSearchDetails).performClick();

        // The search trims and upper-cases the input and drops its spaces: "dl 3c ab 1234" arrives
        // as "DL3CAB1234".
        Intent intent = awaitNext(search);
        assertEquals("DL3CAB1234", intent.getStringExtra("REGISTRATION_NO"));
        SearchResultLoaderActivity loader = load(intent);
        RecyclerView list = loader.findViewById(R.id.recyclerViewChallans);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The number is shown through a format string, so the expected text is built from the same
        // resource.
        assertEquals(loader.getString(R.string.format_challan_no, "DL11223344556677"), text(first, R.id.txvChallanNoValue));
        assertEquals("Pending", text(first, R.id.txvChallanStatus));
        // The first challan is pending and hides its payment-date row; the second has a date and
        // shows it.
        assertEquals(View.GONE, first.findViewById(R.id.layoutPaymentDate).getVisibility());
        assertEquals("20-11-2023", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.txvPaymentDate));
    }

    @Test
    public void numberWithNoChallansShowsTheEmptyState() throws Exception {
        // The intent is built directly. The backend has no challans for this number, so the error
        // container replaces the list.
        SearchResultLoaderActivity loader = load(new Intent(context, SearchResultLoaderActivity.class)
                .putExtra("REGISTRATION_NO", "UP32XY0001").putExtra("SEARCH_TYPE", "RC"));
        assertEquals(View.VISIBLE, loader.findViewById(R.id.errorContainer).getVisibility());
        assertEquals(View.GONE, loader.findViewById(R.id.recyclerViewChallans).getVisibility());
        // The subtitle is read from the decor view because the text helper takes a View, not an
        // Activity.
        assertEquals(loader.getString(R.string.no_challan_found), text(loader.getWindow().getDecorView(), R.id.subtitleTextView));
    }

    @Test
    public void historyIsSavedAndDeleted() throws Exception {
        // A detail screen's SAVE records the number; the search screen lists it on resume.
        load(new Intent(context, SearchResultLoaderActivity.class)
                .putExtra("REGISTRATION_NO", "MH12DE1433").putExtra("SEARCH_TYPE", "RC").putExtra("ACTION", "SAVE"));
        ActivityController<SearchChallanActivity> controller = Robolectric.buildActivity(SearchChallanActivity.class).setup();
        SearchChallanActivity search = controller.get();
        // The recent-searches card shows only while history is non-empty; the end of the test
        // checks that it hides again.
        assertEquals(View.VISIBLE, search.findViewById(R.id.cvRecentSearches).getVisibility());
        RecyclerView list = search.findViewById(R.id.recyclerViewSearchHistories);
        // AT_MOST lets the list size itself to its rows rather than fill the height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("MH12DE1433", text(row, R.id.txvRegNo));
        assertEquals("RC", text(row, R.id.txvSearchType));

        // The long click opens a confirm dialog, and its positive button performs the delete.
        row.performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the delete and the refresh of the screen before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        // The history is read from the store itself, not the list, so the row must be gone from
        // the database too.
        assertTrue(new ChallanHistoryStore(search).getHistories(true, 0).isEmpty());
        assertEquals(View.GONE, search.findViewById(R.id.cvRecentSearches).getVisibility());
    }

    @Test
    public void blankInputIsRefused() throws Exception {
        SearchChallanActivity search = Robolectric.buildActivity(SearchChallanActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.first_part)).setText("   ");
        search.findViewById(R.id.btnSearchDetails).performClick();
        // Runs the main looper so the posted toast is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please enter valid RC/DL No. to get challan details", ShadowToast.getTextOfLatestToast());
        // A null next activity shows the refused input started no loader.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
