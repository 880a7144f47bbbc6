/*
 * Checks start-up and the home screen against a local backend. openHome follows the real chain:
 * launcher intent, SplashScreen, StartActivity once its init data has loaded, then MainActivity.
 * Robolectric starts none of these itself, so each next activity is built from the intent the
 * previous one recorded. The fuel test goes from the home card through FuelCitySearchingActivity
 * and hands the picker's result back to the card by hand. Other tests change state that later code
 * reads: the connectivity shadow, and the backend.url system property, which is put back in a
 * finally block.
 */
package com.daltabex.vehicleownerinfo.activity;

import static com.daltabex.vehicleownerinfo.TestLooper.awaitNext;
import static com.daltabex.vehicleownerinfo.TestLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltabex.vehicleownerinfo.R;
import com.example.datamodels.FuelCity;
import com.example.datamodels.FuelStateCities;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import utils.FuelPrefs;

/**
 * Start-up and home against the backend stand-in: launcher to the home list, the fuel card and
 * its city picker, a category tap, and StartActivity's offline and error branches.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.ensureStarted();
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private static void layout(View view) {
        // 4000 pixels tall, so all five home rows are laid out and get view holders, not only
        // those that fit one screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Launcher -> SplashScreen -> StartActivity (init data loaded) -> start button -> MainActivity. */
    private MainActivity openHome() throws InterruptedException {
        // The package manager's launch intent makes the test start at whatever the manifest
        // declares as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // The splash moves on only after its ad load and waiting time, so the test waits for the
        // intent instead of reading it at once.
        Intent toStart = awaitNext(splash);
        assertEquals(StartActivity.class.getName(), toStart.getComponent().getClassName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, toStart).setup().get();
        // Clicking start before dataLoaded only shows the loader dialog, as the offline test
        // checks, so the test waits for the flag first.
        idleUntil(() -> start.dataLoaded);
        start.findViewById(R.id.cv_start).performClick();
        // The click starts MainActivity at once, so no waiting is needed here.
        Intent toMain = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Runs work MainActivity posted during setup, such as binding the home list, before
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        layout(main.getWindow().getDecorView());
        return main;
    }

    @Test
    public void backOnTheSplashOpensNothingLater() {
        // back before the ad load answers (visible() would run the main looper)
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().start().resume().get();
        splash.onBackPressed();
        // past the failed ad load and the waiting time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // Null means back also cancelled the navigation the splash had pending, so nothing opened
        // after the wait.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void launcherLeadsToTheHomeListFromTheBackend() throws Exception {
        MainActivity main = openHome();
        RecyclerView widgets = main.findViewById(R.id.widgetsRecyclerView);
        // top categories, ad, fuel card, ad, trending persons
        assertEquals(5, widgets.getAdapter().getItemCount());
        // Each home row holds its own inner RecyclerView with the same id, reached through that
        // row's view holder.
        RecyclerView top = widgets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        // the init data has 8 top categories; the last two are not shown
        assertEquals(6, top.getAdapter().getItemCount());
        assertEquals("RC Details", text(top.findViewHolderForAdapterPosition(0).itemView, R.id.categoryName));
        // Position 4 is the trending row, the last in the order noted above.
        RecyclerView trending = widgets.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.recyclerView);
        assertEquals("Actors", text(trending.findViewHolderForAdapterPosition(0).itemView, R.id.txvName));
    }

    @Test
    public void categoryTapOpensItsScreen() throws Exception {
        MainActivity main = openHome();
        RecyclerView widgets = main.findViewById(R.id.widgetsRecyclerView);
        // The tile is found by its tag, so the test does not depend on where the category sits in
        // the row.
        widgets.findViewHolderForAdapterPosition(0).itemView.findViewWithTag("SEARCH_CHALLAN").performClick();
        assertEquals(SearchChallanActivity.class.getName(), awaitNext(main).getComponent().getClassName());
    }

    @Test
    public void fuelCardShowsPricesAndThoseOfTheCityPicked() throws Exception {
        // petrol prices of the backend's data for the cities of res/raw/popularfuelcities
        Map<Integer, String> petrol = new HashMap<>();
        // Keyed by FuelCity id, so the check below holds whichever of these cities FuelPrefs has
        // selected.
        petrol.put(1, "94.72");
        petrol.put(2, "103.44");
        petrol.put(4, "102.86");
        // without init data the home list is an ad row and the fuel card
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        layout(main.getWindow().getDecorView());
        RecyclerView widgets = main.findViewById(R.id.widgetsRecyclerView);
        // Position 1 is the fuel card; position 0 is the ad row.
        View card = widgets.findViewHolderForAdapterPosition(1).itemView;
        // Prices arrive from the backend after setup, so the test waits until the petrol price
        // text is filled.
        idleUntil(() -> text(card, R.id.tv_petrol_price).length() > 0);
        FuelCity city = FuelPrefs.getSelectedCity();
        // The card shows the selected city as "city, state".
        assertEquals(city.getCityName() + ", " + city.getStateName(), text(card, R.id.tv_city_name));
        assertEquals(main.getString(R.string.format_price, petrol.get(city.getId())), text(card, R.id.tv_petrol_price));

        // "change city" opens the picker for result 121
        card.findViewById(R.id.txvChangeCity).performClick();
        Intent toPicker = awaitNext(main);
        assertEquals(FuelCitySearchingActivity.class.getName(), toPicker.getComponent().getClassName());
        FuelCitySearchingActivity picker = Robolectric.buildActivity(FuelCitySearchingActivity.class, toPicker).setup().get();
        RecyclerView states = picker.findViewById(R.id.rvStates);
        // Six states mark the picker's load as done; the replacement list and the search below
        // need it loaded.
        idleUntil(() -> states.getAdapter().getItemCount() == 6);
        // a state given without its city list is passed over by the search
        picker.stateAdapter.setStateCities(new ArrayList<>(List.of(new FuelStateCities("Goa", null))));
        // the search keeps only Pune under Maharashtra
        ((EditText) picker.findViewById(R.id.edtSearchCity)).setText(" pun");
        // The count drops at once, so the filter runs as the text is set. " pun" still finds Pune:
        // the query is trimmed and matched regardless of case.
        assertEquals(1, states.getAdapter().getItemCount());
        layout(states);
        View state = states.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Maharashtra", text(state, R.id.txvStateName));
        RecyclerView cities = state.findViewById(R.id.ll_items);
        // The inner city list needs its own layout before its holders exist.
        layout(cities);
        cities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        assertTrue(picker.isFinishing());
        // Tapping a city finishes the picker with result code 100.
        assertEquals(100, shadowOf(picker).getResultCode());

        // the result reaches the card, which loads the new city's prices
        shadowOf(main).receiveResult(toPicker, 100, shadowOf(picker).getResultIntent());
        idleUntil(() -> text(card, R.id.tv_city_name).equals("Pune, Maharashtra"));
        // 104.04 is Pune's petrol price in the backend's data.
        assertEquals(main.getString(R.string.format_price, "104.04"), text(card, R.id.tv_petrol_price));
        // a rise of more than one rupee is red, a fall green
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_petrol_rad).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.iv_petrol_green).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_diesel_green).getVisibility());
        // The pick is kept in FuelPrefs as well as shown on the card.
        assertEquals("Pune", FuelPrefs.getSelectedCity().getCityName());
    }

    @Test
    public void startOfflineToastsAndKeepsTheLoader() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app treats itself as offline before any call.
        shadowOf(cm).setActiveNetworkInfo(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs the main looper so the offline toast is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.no_network_message), ShadowToast.getTextOfLatestToast());
        assertFalse(start.dataLoaded);
        // without data the start button only shows the loader dialog
        start.findViewById(R.id.cv_start).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No next activity: without data, start opens nothing.
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void startBackendErrorToasts() throws Exception {
        // Saved first so the finally block can put it back and later tests reach the running
        // backend again.
        String backend = System.getProperty("backend.url");
        // nothing listens on port 1
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            String error = context.getString(R.string.error_message);
            // The failed connection is reported later, so the test waits for the error toast
            // rather than checking at once.
            idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(start.dataLoaded);
            // The loader dialog was created even though the load failed.
            assertNotNull(start.loaderDialog);
        } finally {
            System.setProperty("backend.url", backend);
        }
    }
}
